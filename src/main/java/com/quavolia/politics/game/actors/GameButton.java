/*
 * A text button that counts a release as a tap only when it lands within 50 pixels horizontally of
 * the press. Each tap calls onTouch, which subclasses override, and logs an analytics event. The
 * base onTouch stops running actions, such as the flashing loop, and plays a click sound unless
 * sound was turned off.
 */
package com.quavolia.politics.game.actors;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.color;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.util.Assets;

public class GameButton extends TextButton {
    private Assets assets;

    private boolean soundOn = true;

    private GameButton(String string, TextButtonStyle textButtonStyle, int w, int h) {

        super(string, textButtonStyle);

        addListener(new InputListener() {

            // The x of the last press, kept per listener, so each button compares a release only
            // with its own press.
            float touchDownX;

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // small horizontal drags still count as a tap
                if (Math.abs(x - touchDownX) < 50) {
                    GameButton.this.onTouch();
                    // Logs the category "Buttons", the class's simple name (empty for an anonymous
                    // subclass) and the label text.
                    PoliticsGame.getAnalytics()
                            .logEvent("Buttons"
                                    , GameButton.this.getClass().getSimpleName()
                                    , GameButton.this.getLabel().getText().toString()
                            );
                }
                Gdx.app.log(this.getClass().getName(), "touchUp()");
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                touchDownX = x;
                Gdx.app.log(this.getClass().getName(), "touchDown()");
                // Returning true claims the press, which is what makes touchUp reach this
                // listener.
                return true;
            }

        });

        setWidth(w);
        setHeight(h);

        getLabel().setSize(getLabel().getPrefWidth(), getLabel().getPrefHeight());
        // Align.top makes the given point the label's top centre, so the text sits just below the
        // middle of the button.
        getLabel().setPosition(getWidth() / 2.0f, getHeight() / 2.0f, Align.top);

    }

    public GameButton(Assets assets, TextButtonStyle style, String labelText, int w, int h) {
        this(labelText, style, w, h);
        this.assets = assets;
    }

    public GameButton(Assets assets, String labelText, int w, int h) {
        this(labelText, assets.getButtonStyle(assets), w, h);
        this.assets = assets;
    }

    public void onTouch() {
        // This clears the forever loop from setFlashing, so the first tap ends the flashing.
        if (getActions().size > 0) {
            clearActions();
        }
        if (soundOn) {
            assets.playClick();
        }

    }

    public boolean showButton() {
        return true;
    }

    public void setSound(boolean soundOn) {
        this.soundOn = soundOn;
    }

    protected boolean isSoundOn() {
        return soundOn;
    }

    public void setFlashing() {
        // Turns yellow over 0.5 seconds, then back to white over 0.5 seconds, and repeats until
        // onTouch clears actions.
        addAction(forever(sequence(color(Color.YELLOW, 0.5f), sequence(color(Color.WHITE, 0.5f)))));
    }
}
