/*
 * A sprite actor that calls onTouch when a touch is released close to where it went down, unless
 * touching has been turned off with setCanTouch. Overrides supply onTouch, which does nothing
 * here.
 */
package com.quavolia.gamecore.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class GameCoreActorButton extends GameCoreActor {
    /**
     * When false, releases are ignored. It starts true, so new buttons respond.
     */
    private boolean canTouch = true;

    public GameCoreActorButton(float width, float height, Sprite sprite) {
        super(width, height, sprite);
        init();
    }

    public GameCoreActorButton(Sprite sprite) {
        // The default size is 300 by 100 units.
        this(300, 100, sprite);
    }

    private void init() {
        addListener(new InputListener() {
            // The x of the last touch down on this listener, compared against the x on release.
            private float touchDownX;

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // only a tap counts, not a horizontal drag
                if (Math.abs(x - touchDownX) < 50 && canTouch())
                    onTouch();
                // Logs on every release, including ones where onTouch was skipped.
                Gdx.app.log(getClass().getName(), "onTouch()");
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                touchDownX = x;
                // Returning true claims the touch, so touchUp is delivered to this listener.
                return true;
            }
        });
    }

    public void onTouch() {

    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    private boolean canTouch() {
        return canTouch;
    }
}
