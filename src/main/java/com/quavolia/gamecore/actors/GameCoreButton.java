/*
 * A text button that logs touch down and up with its checked state, calls an overridable onTouch
 * on every release, and then sizes itself to the given width and height. Both public constructors
 * funnel into one protected constructor, which takes the text before the style.
 */
package com.quavolia.gamecore.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class GameCoreButton extends TextButton {

    public GameCoreButton(TextButtonStyle style, float width, float height) {
        // The label text is empty.
        this(style, "", width, height);
    }

    public GameCoreButton(TextButtonStyle style, String text, float width, float height) {
        this(text, style, width, height);
    }

    protected GameCoreButton(String text, TextButtonStyle style, float width, float height) {
        super(text, style);

        addListener(new InputListener() {
            private float touchDownX;

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                Gdx.app.log(getClass().getName(), getText().toString() + " touchUp()" + ((isChecked()) ? " checked" : ""));

                // Unlike GameCoreActorButton, there is no drag test here, so onTouch runs on every
                // release.
                onTouch();

            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log(getClass().getName(), getText().toString() + " touchDown()" + ((isChecked()) ? " checked" : ""));
                touchDownX = x;
                // Returning true claims the touch, so the matching touchUp reaches this listener.
                return true;
            }
        });

        // Sets the actor size explicitly, after the label has been built from the style.
        setWidth(width);
        setHeight(height);

    }

    public void onTouch() {
    }
}
