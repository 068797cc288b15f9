/*
 * A non-transforming group that wraps one sprite button and stands in for it. Touches on the
 * button are forwarded to the group's overridable onTouch, and size, origin and colour calls are
 * delegated to the button. act clamps the frame delta before children and actions advance.
 */
package com.quavolia.gamecore.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class GameCoreActorGroup extends Group implements Refreshable {

    private GameCoreActorButton sprite;

    public GameCoreActorGroup(float width, float height, Sprite sprite) {
        // With transform off, children draw without the group pushing its own matrix, so group
        // rotation and scale are not applied.
        setTransform(false);
        // An anonymous subclass routes the button's onTouch to this group's onTouch.
        this.sprite = new GameCoreActorButton(width, height, sprite) {
            @Override
            public void onTouch() {
                GameCoreActorGroup.this.onTouch();
            }
        };
        addActor(this.sprite);
    }
    
    public GameCoreActorGroup(Sprite sprite){
        // Uses the sprite's own size.
        this(sprite.getWidth(), sprite.getHeight(), sprite);
    }

    public GameCoreActorButton getSprite(){
        return sprite;
    }
    
    public void setOrigin(float originX, float originY) {
        sprite.setOrigin(originX, originY);
    }

    /**
     * Reports the button's size rather than the group's own width and height fields.
     */
    public float getWidth() {
        return sprite.getWidth();
    }
    
    public float getHeight() {
        return sprite.getHeight();
    }

    public void addChildrenAction(Action action) {
        // Reaches every child, including any actors added to the group after the button.
        for (Actor a : getChildren())
            a.addAction(action);
    }

    public void onTouch() {
    }

    @Override
    public Color getColor() {
        return sprite.getColor();
    }

    @Override
    public void setColor(Color color) {
        sprite.setColor(color);
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        sprite.setColor(r, g, b, a);
    }

    @Override
    public void refresh() {

    }

    /**
     * At 10 fps a 0.1 s delta is cut to about 0.033 s, so children's actions run slower instead of
     * skipping ahead.
     */
    @Override
    public void act(float delta) {
        // cap the step so long frames don't make actions jump
        super.act(Math.min(delta, 1 / 30f) );
    }
}
