/*
 * A group wrapper around one GameCoreButton, built the same way as GameCoreActorGroup. Touches,
 * size, origin and colour go to the button, and the group's own onTouch is the hook to override.
 * act caps the frame delta at 1/30 s unless turnOffMaxActDeltaCap has been called.
 */
package com.quavolia.gamecore.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class GameCoreButtonGroup extends Group implements Refreshable {

    private GameCoreButton button;
    /**
     * When true, act clamps each delta to 1/30 s. It can only be switched off, never back on.
     */
    private boolean maxActDeltaCap = true;

    public GameCoreButtonGroup(TextButton.TextButtonStyle style, float width, float height) {
        setTransform(false);
        button = new GameCoreButton(style, width, height) {
             @Override
             public void onTouch() {
                 GameCoreButtonGroup.this.onTouch();
             }
        };
        addActor(this.button);
    }
  
    public GameCoreButtonGroup(TextButton.TextButtonStyle style, Sprite sprite, int scale){
        // The size is the sprite's size times the integer scale, so a 64 by 32 sprite at scale 2
        // gives a 128 by 64 button. The sprite is used only for its size and is not drawn.
        this(style, sprite.getWidth() * scale, sprite.getHeight() * scale);
    }

    public GameCoreButton getButton(){
        return button;
    }
    
    public void setOrigin(float originX, float originY) {
        button.setOrigin(originX, originY);
    }

    public float getWidth() {
        return button.getWidth();
    }

    @Override
    public void setHeight(float height) {
        // setWidth and setHeight resize only the button. The group's own bounds fields stay
        // unchanged, though the getters report the button's size.
        button.setHeight(height);
    }

    @Override
    public void setWidth(float width) {
        button.setWidth(width);
    }

    public float getHeight() {
        return button.getHeight();
    }

    public void addChildrenAction(Action action) {
        // Adds the same action to every child, including actors added after the button.
        for (Actor a : getChildren())
            a.addAction(action);
    }

    public void onTouch() {
    }

    @Override
    public Color getColor() {
        return button.getColor();
    }

    @Override
    public void setColor(Color color) {
        button.setColor(color);
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        button.setColor(r, g, b, a);
    }

    @Override
    public void refresh() {

    }
    
    public void turnOffMaxActDeltaCap(){
        maxActDeltaCap = false;
    }

    @Override
    public void act(float delta) {
        // With the cap on, a 0.1 s delta becomes about 0.033 s. With it off, the Integer.MAX_VALUE
        // bound leaves any real delta unchanged.
        super.act(Math.min(delta, maxActDeltaCap ? 1 / 30f : Integer.MAX_VALUE) );
    }
}
