/*
 * Card button built from a text and a sprite, adding nothing to CardButton beyond its own type.
 */
package com.quavolia.politics.game.screens.game.politicians;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.quavolia.politics.game.screens.game.CardButton;
import com.quavolia.politics.util.Assets;

public class SelectButton extends CardButton {
    public SelectButton(Assets assets, String text, Sprite sprite) {
        super(assets, text, sprite);
    }
}
