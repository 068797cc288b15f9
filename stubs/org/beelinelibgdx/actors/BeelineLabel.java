/*
 * Sizing comes first so that the alignment uses the fitted size.
 */
package org.beelinelibgdx.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Stand-in for the outside beelinelibgdx library: a label that sizes itself to its text.
 */
public class BeelineLabel extends Label {

    public BeelineLabel(CharSequence text, Skin skin) {
        super(text, skin);
    }

    public void setPositionAndResize(float x, float y, int alignment) {
        setSize(getPrefWidth(), getPrefHeight());
        setPosition(x, y, alignment);
    }
}
