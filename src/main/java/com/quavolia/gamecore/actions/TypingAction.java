/*
 * A scene2d temporal action that reveals a label's text from the start, growing with the action's
 * progress so the text appears typed.
 */
package com.quavolia.gamecore.actions;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class TypingAction extends TemporalAction {
    private Label label;
    private String text;

    public TypingAction(Label label, String text) {
        // The default duration is one second per 50 characters, so a 100-character text types out
        // in 2 seconds and an empty text gets zero duration.
        this(label, text, text.length() / 50f);
    }

    public TypingAction(Label label, String text, float duration) {
        super(duration);
        this.label = label;
        this.text = text;
    }

    @Override
    protected void update(float percent) {
        // The cast rounds down, so at percent 0.5 of a 7-character text 3 characters show, and at
        // percent 1 the whole string shows.
        int length = (int) (text.length() * percent);
        label.setText(text.substring(0, length));
    }
}
