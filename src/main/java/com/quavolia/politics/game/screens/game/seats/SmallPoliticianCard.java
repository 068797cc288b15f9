/*
 * An empty BeelineGroup subclass with no fields or behaviour of its own.
 */
package com.quavolia.politics.game.screens.game.seats;

import org.beelinelibgdx.actors.BeelineGroup;

public class SmallPoliticianCard extends BeelineGroup{

}
