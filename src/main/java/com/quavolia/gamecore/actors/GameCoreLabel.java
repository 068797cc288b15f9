/*
 * A label that can shrink its font to fit a width and resizes itself to its preferred size
 * whenever it is positioned.
 */
package com.quavolia.gamecore.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class GameCoreLabel extends Label{

    public GameCoreLabel(CharSequence text, Skin skin) {
        super(text, skin);
    }
    
    public void setMaxWidth(float width) {
        if (getPrefWidth() > width) {
            // The scale is multiplied by the width ratio, so a preferred width of 200 with a
            // maximum of 100 halves the current scale. Labels already narrow enough are left
            // unchanged.
            setFontScale(getFontScaleX() * (width/getPrefWidth()));
            setSize(getPrefWidth(), getPrefHeight());
        }
    }
    
    public void setPositionAndResize(float x, float y, int alignment){
        setSize(getPrefWidth(), getPrefHeight());
        setPosition(x, y, alignment);
    }
    
    public void refreshPosition(){
        // Re-anchors the label at its current alignment point after resizing, for example after
        // its text has changed.
        setPositionAndResize(getX(getLabelAlign()), getY(getLabelAlign()), getLabelAlign());
    }
}
