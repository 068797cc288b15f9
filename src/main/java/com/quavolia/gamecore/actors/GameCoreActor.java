/*
 * Thin subclass of BeelineActor that only forwards its constructors. The sized constructor takes
 * width and height first, but passes the sprite first to the parent.
 */
package com.quavolia.gamecore.actors;

import com.badlogic.gdx.graphics.g2d.Sprite;

import org.beelinelibgdx.actors.BeelineActor;

/**
 * A sprite drawn at the actor's size, colour, scale and rotation.
 */
public class GameCoreActor extends BeelineActor {

    public GameCoreActor(float width, float height, Sprite sprite) {
        super(sprite, width, height);
    }

    public GameCoreActor(Sprite sprite) {
        super(sprite);
    }
}
