/*
 * Card that nearly fills the game area: 80 pixels narrower and 430 shorter than the game, placed
 * at (40, 10) so a 40-pixel margin flanks each side.
 */
package com.quavolia.politics.game.screens;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.util.Assets;

public abstract class LargeCard extends Card {

    private Label nameText;

    public LargeCard(Assets assets, Sprite sprite) {
        super(assets, PoliticsGame.getWidth() - 80, PoliticsGame.getHeight() - 300 - 130, sprite);
        setPosition(40, 10);
    }


}
