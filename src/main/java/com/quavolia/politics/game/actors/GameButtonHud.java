/*
 * A HUD button that toggles its checked state when tapped. It places its group, if it has one, in
 * the screen's content area, and its HudButtons set, if it has one, in the HUD. By default it is
 * 350 by 250.
 */
package com.quavolia.politics.game.actors;

import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.game.screens.game.GameScreen;
import com.quavolia.politics.game.screens.game.HudButtons;
import com.quavolia.politics.util.Assets;

public class GameButtonHud extends GameButton {
    private GameScreen gameScreen;
    private GameCoreGroup group;
    private HudButtons hudButtons;

    public GameButtonHud(Assets assets, String text, GameScreen gameScreen, GameCoreGroup group) {
        this(assets, text, gameScreen, group, 350, 250);
    }

    public GameButtonHud(Assets assets, String text, GameScreen gameScreen, GameCoreGroup group, int w, int h) {
        // This form has no HudButtons, so a tap changes only the screen content.
        this(assets, text, gameScreen, null, group, w, h);
    }

    public GameButtonHud(Assets assets, String text, GameScreen gameScreen, HudButtons hudButtons, GameCoreGroup group, int w, int h) {
        super(assets, text, w, h);
        this.gameScreen = gameScreen;
        this.hudButtons = hudButtons;
        this.group = group;
        getLabel().setFontScale(0.9f);
        // The label goes 100 pixels lower than GameButton puts it, to leave the upper area of the
        // taller button clear.
        getLabel().setPosition(getLabel().getX(), getLabel().getY() - 100);
    }

    @Override
    public void onTouch() {
        super.onTouch();
        toggle();
        if (group != null) {
            gameScreen.getScreenContent().setContent(group);
        }
        if (hudButtons != null) {
            gameScreen.getGameScreenHud().getHudButtons().setContent(hudButtons);
        }
    }

    /**
     * Taps without a click sound by turning sound off for the one call and then putting back the
     * setting it had before.
     */
    public void onTouchNoSound() {
        boolean soundOn = isSoundOn();
        setSound(false);
        onTouch();
        setSound(soundOn);
    }
}
