/*
 * Shows a full-screen loading cover: a square sprite stretched to the game size and tinted black
 * at 80% opacity, with a white "LOADING..." label at double font scale centred on top. Everything
 * is built in the constructor from the game's assets, and refresh has nothing to update.
 */
package com.quavolia.politics.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.TextureEnum;

public class LoadingOverlay extends GameCoreGroup {

    private Assets assets;

    private GameCoreActor background;

    private Label text;

    public LoadingOverlay(PoliticsGame game) {
        assets = game.getAssets();
        background = new GameCoreActor(PoliticsGame.getWidth(), PoliticsGame.getHeight(), game.getAssets().getSprite
                (TextureEnum.SQUARE));
        background.setColor(new Color(0, 0, 0, 0.8f));
        addActor(background);
        text = new Label("LOADING...", assets.getSkin());
        text.setFontScale(2);
        // Sizing the label to its preferred size before positioning lets Align.center put the
        // text's middle, not its corner, at the screen centre.
        text.setSize(text.getPrefWidth(), text.getPrefHeight());
        text.setPosition(PoliticsGame.getWidth() / 2, PoliticsGame.getHeight() / 2, Align.center);
        text.setColor(new Color(1, 1, 1, 1));
        addActor(text);
    }

    @Override
    public void refresh() {

    }
}
