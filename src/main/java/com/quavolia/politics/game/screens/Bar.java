/*
 * Horizontal gauge built from three stacked squares: a full-size border, an inner panel inset by 4
 * pixels, and a fill drawn last whose width tracks a 0 to 20 value. refresh(int) turns the value
 * into a fraction, tints the border from red toward green, and sizes and colours the fill through
 * the two protected hooks, which subclasses can override. The group reports the border's size as
 * its own.
 */
package com.quavolia.politics.game.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.TextureEnum;

public class Bar extends GameCoreGroup {

    private GameCoreActor rectangleBorder;
    private Actor rectangleBackInner;
    private GameCoreActor rectangle;
    private float boxWidth;

    public Bar(Assets assets, float width, float height, float xPosition) {
        setTransform(false);

        boxWidth = width;

        rectangleBorder = new GameCoreActor(boxWidth, height, assets.getSprite(TextureEnum.SQUARE));
        rectangleBorder.setColor(Color.BLACK);
        rectangleBorder.setPosition(xPosition, 0);
        addActor(rectangleBorder);

        rectangleBackInner = new GameCoreActor(boxWidth-8, height-8, assets.getSprite(TextureEnum.SQUARE));
        // Must come after rectangleBackInner is assigned, since setBackgroundColor tints that
        // actor.
        setBackgroundColor(Color.BLACK);
        rectangleBackInner.setPosition(xPosition+4, 4);
        addActor(rectangleBackInner);

        // Starts at zero width, so the bar shows empty until the first refresh(int).
        rectangle = new GameCoreActor(0, height, assets.getSprite(TextureEnum.SQUARE));
        rectangle.setPosition(xPosition, 0);
        addActor(rectangle);
    }

    public void setBackgroundColor(Color color) {
        rectangleBackInner.setColor(color);
    }

    public void refresh(int value) {
        // Example: value 10 gives rating 0.5, so the fill is half of boxWidth and the border
        // becomes (0.45, 0.45, 0.3, 0.5); value 20 gives (0, 0.9, 0.3, 0.5).
        float rating = (float) value / 20f;

        rectangleBorder.setColor((1f - rating) * 0.9f, 0.9f * rating, 0.3f, 0.5f);
        rectangle.setWidth(getRectangleWidth(boxWidth, rating));
        rectangle.setColor(getRectangleColor(rating));
    }

    protected void setRectangleX(float x) {
        rectangle.setX(x);
    }

    protected float getRectangleWidth(float width, float value) {
        return width * value;
    }

    protected Color getRectangleColor(float value) {
        return Assets.getFractionColor(value);
    }

    @Override
    public void refresh() {
        /* Unused: the bar is refreshed through refresh(int) with a value */
    }

    @Override
    public float getWidth() {
        return rectangleBorder.getWidth();
    }

    @Override
    public float getHeight() {
        return rectangleBorder.getHeight();
    }

    protected Actor getBarBack() {
        return rectangleBorder;
    }


}
