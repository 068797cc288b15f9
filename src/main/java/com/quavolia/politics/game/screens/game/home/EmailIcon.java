/*
 * Bare actor group sized to the given width and height and drawn with the given sprite.
 */
package com.quavolia.politics.game.screens.game.home;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.quavolia.gamecore.actors.GameCoreActorGroup;

public class EmailIcon extends GameCoreActorGroup {
    public EmailIcon(float width, float height, Sprite rectangle) {
        super(width, height, rectangle);
    }
}
