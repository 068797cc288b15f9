/*
 * Bar with a draggable slider: an invisible touch area over the border turns the touch x position
 * into a 0 to 20 value, hands it to the abstract barTouchDragged and keeps the last accepted value
 * for callers to read. A marker sprite shows a separate proposed value set through refreshValues.
 * Subclasses may reject a value by throwing ValidationException.
 */
package com.quavolia.politics.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.util.MathUtils;
import com.dralania.util.exception.ValidationException;

public abstract class BarWithMarker extends Bar {

    private GameCoreActor proposedMarker;
    private GameCoreActor clicker;
    /**
     * Null until the first touch; afterwards the last value barTouchDragged accepted.
     */
    private Integer userSetSliderValue;

    public BarWithMarker(Assets assets, float width, float height, float xPosition) {
        super(assets, width, height, xPosition);

        proposedMarker = new GameCoreActor(100, 100, assets.getSprite(TextureEnum.SLIDER_BUTTON));
        addActor(proposedMarker);

        // Transparent hit area as wide as the border and 80 pixels taller, reaching 40 below and
        // 40 above it, so touches just off the bar still count.
        clicker = new GameCoreActor(getBarBack().getWidth(), getBarBack().getHeight() + 80, assets.getSprite(TextureEnum.SQUARE));
        clicker.setPosition(getBarBack().getX(), getBarBack().getY() - 40);
        clicker.setColor(0f, 0f, 0f, 0f);

        addActor(clicker);
        clicker.addListener(new InputListener() {

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // x is relative to the hit area, which starts at the border's x; with a width of
                // 800, x = 400 gives round(10.0) = 10 before MathUtils.cleanAttribute.
                int value = MathUtils.cleanAttribute(Math.round((x / getWidth()) * 20f));

                // Further drags within the same step do not call barTouchDragged again.
                if (userSetSliderValue == null || value != userSetSliderValue) {

                    // Stored before the callback, so the card it refreshes reads the new value; a
                    // rejected value restores the previous one and is tried again on the next drag.
                    Integer previous = userSetSliderValue;
                    userSetSliderValue = Integer.valueOf(value);
                    try {
                        barTouchDragged(event, x, y, pointer, value);

                    } catch (ValidationException e) {
                        userSetSliderValue = previous;
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                barTouchDown(event, x, y, pointer, button);
                // Running the drag logic on touch down lets a plain tap set a value; returning
                // true keeps touchDragged events coming for this pointer.
                touchDragged(event, x, y, pointer);
                Gdx.app.log(getClass().getName(), "touchDown()");
                return true;
            }
        });
    }

    public void refreshValues(int value, int proposedValue) {
        super.refresh(value);
        // Centres the marker on proposedValue/20 of the width and vertically on the bar;
        // proposedValue 5, width 800 and a 100-wide marker give x = 200 - 50 = 150.
        proposedMarker.setPosition(((float) proposedValue / 20f * getWidth()) - (proposedMarker.getWidth() / 2f), (getHeight() / 2f) - (proposedMarker.getHeight() / 2f));
        proposedMarker.setColor(Assets.BLUE_COLOUR);
    }

    /**
     * Reads the same field as getUserSetSliderValue; null means the user has not picked a value.
     */
    public Integer getProposedValueOverride() {
        return userSetSliderValue;
    }

    public Integer getUserSetSliderValue() {
        return userSetSliderValue;
    }

    public abstract void barTouchDown(InputEvent event, float x, float y, int pointer, int button);
    public abstract void barTouchDragged(InputEvent event, float x, float y, int pointer, int value) throws ValidationException;

}
