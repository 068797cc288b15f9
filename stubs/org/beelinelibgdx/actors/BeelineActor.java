/*
 * The batch colour is reset to white after drawing, so later draws are not left tinted by this
 * actor.
 */
package org.beelinelibgdx.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Stand-in for the outside beelinelibgdx library: draws a sprite at the actor's size, colour,
 * scale and rotation. The sprite's own colour tints it too.
 */
public class BeelineActor extends Actor {

    private final Sprite sprite;

    public BeelineActor(Sprite sprite, float width, float height) {
        this.sprite = sprite;
        setSize(width, height);
    }

    public BeelineActor(Sprite sprite) {
        this(sprite, sprite.getWidth(), sprite.getHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color actor = getColor();
        Color own = sprite.getColor();
        batch.setColor(actor.r * own.r, actor.g * own.g, actor.b * own.b, actor.a * own.a * parentAlpha);
        batch.draw(sprite, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation());
        batch.setColor(Color.WHITE);
    }
}
