package org.beelinelibgdx.actors;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Stand-in for the outside beelinelibgdx library: a group that subclasses refresh.
 */
public class BeelineGroup extends Group {

    public void refresh() {
    }
}
