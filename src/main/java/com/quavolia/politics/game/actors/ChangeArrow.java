/*
 * A 50-by-50 arrow that ignores touches; directionUp(true) tints it with fraction colour 1 and
 * turns it 180 degrees, and false gives colour 0 and no turn.
 */
package com.quavolia.politics.game.actors;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.TextureEnum;

public class ChangeArrow extends GameCoreActor {

    public ChangeArrow(Assets assets) {
        super(50, 50, assets.getSprite(TextureEnum.ARROW));

        setTouchable(Touchable.disabled);
        // A centred origin makes the 180-degree turn flip the arrow in place.
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    public void directionUp(boolean up) {
        setColor(Assets.getFractionColor(up?1:0));
        setRotation(up?180:0);
    }
}
