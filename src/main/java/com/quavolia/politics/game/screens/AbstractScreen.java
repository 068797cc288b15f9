/*
 * Base screen that keeps the PoliticsGame instance and routes refresh and back navigation to the
 * screen content.
 */
package com.quavolia.politics.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavolia.gamecore.screens.GameCoreScreen;
import com.quavolia.politics.PoliticsGame;

public abstract class AbstractScreen extends GameCoreScreen {
    private PoliticsGame politicsGame;

    public AbstractScreen(PoliticsGame politicsGame, Viewport viewport) {
        super(viewport);
        this.politicsGame = politicsGame;
    }

    public PoliticsGame getPoliticsGame() {
        return this.politicsGame;
    }

    @Override
    public void refresh() {
        getScreenContent().refresh();
    }

    public void back() {
        Gdx.app.log(getClass().getName(), "keyDown() BACK");
        // Back first asks the content to step to its previous screen; only when that reports false
        // does onBackNoPreviousScreen run.
        if (!getScreenContent().setPreviousScreen()) {
            onBackNoPreviousScreen();
        }
    }

}
