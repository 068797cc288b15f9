/*
 * A 20-pixel-wide bar that reaches from the start point to the desired point and grows out from
 * the start. Both times are given in frames at 60 per second.
 */
package com.quavolia.politics.game.actors;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.TextureEnum;

public class Line extends GameCoreActorGroup {

    public Line(Assets assets, float startX, float startY, float desiredX, float desiredY, int constantChange, int changeDuration) {
        super(20, 10, assets.getSprite(TextureEnum.SQUARE));

        float dx = desiredX - startX;
        float dy = desiredY - startY;
        // The height is the distance between the points; a dx of 30 and a dy of 40 give 50.
        double d = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
        getSprite().setHeight((float) d);
        // The bottom-centre origin makes the rotation and the growth both pivot at the start
        // point.
        getSprite().setOrigin(10, 0);
        getSprite().setPosition(startX - 10, startY);

        // Angle from vertical. dx = dy gives 45°; atan2 keeps the quadrant, so a target to the left
        // gives -90°.
        double degrees = 90 - Math.toDegrees(Math.atan2(dy, dx));
        getSprite().setRotation((float) -degrees);

        // The bar starts at zero height, waits constantChange frames (30 gives 0.5 seconds), and
        // then grows to full length over changeDuration frames.
        getSprite().addAction(Actions.sequence(Actions.scaleTo(1, 0), Actions.delay(constantChange / 60f), Actions.scaleTo(1, 1, changeDuration / 60f)));
    }
}
