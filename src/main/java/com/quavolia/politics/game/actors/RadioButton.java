/*
 * A 150-by-150 check box with no text, styled from the assets, that keeps a reference to the
 * labelled radio button it belongs to and reports each release through the overridable onTouch
 * hook.
 */
package com.quavolia.politics.game.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.quavolia.politics.util.Assets;

class RadioButton extends CheckBox {

    private LabelledRadioButton labelledRadioButton;


    public RadioButton(Assets assets, LabelledRadioButton labelledRadioButton) {
        super("", assets.getCheckBoxStyle(assets));
        this.labelledRadioButton = labelledRadioButton;

        // touchDown returns true so scene2d keeps routing this touch to the listener; without that
        // the touchUp handler would never run.
        addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                onTouch();
                setChecked(isChecked());
                Gdx.app.log(getClass().getName(), "touchUp() " + isChecked());
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log(getClass().getName(), "touchDown()");
                return true;
            }

        });

        setWidth(150);
        setHeight(150);
    }


    public LabelledRadioButton getLabelledRadioButton() {
        return labelledRadioButton;
    }

    /**
     * Empty hook run on every release before the checked state is read; override it to react to a
     * tap.
     */
    public void onTouch() {};

    /**
     * Always true here; override to report whether the button should be shown.
     */
    public boolean showButton() {
        return true;
    }
}
