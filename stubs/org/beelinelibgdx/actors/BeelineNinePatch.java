/*
 * The button's text is always empty.
 */
package org.beelinelibgdx.actors;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Stand-in for the outside beelinelibgdx library: a nine-patch of the given size behind a label.
 */
public class BeelineNinePatch extends TextButton {

    public BeelineNinePatch(TextButtonStyle style, float width, float height) {
        super("", style);
        setSize(width, height);
    }
}
