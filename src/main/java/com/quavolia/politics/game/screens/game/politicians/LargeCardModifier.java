/*
 * Draws one modifier row. A 150 by 100 square is tinted green for positive modifier types and red
 * otherwise, with the type's icon laid over it. To its right go a "Rep" feed modifier, then a
 * label naming the turn the modifier began, its type and its turns left.
 */
package com.quavolia.politics.game.screens.game.politicians;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.game.home.FeedModifier;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.gamemodel.modifiers.Modifier;
import com.dralania.util.NameUtils;

public class LargeCardModifier extends GameCoreActorGroup {

    private FeedModifier feedModifier;
    private Label name;
    private GameCoreActor icon;

    public LargeCardModifier(Assets assets, Modifier modifier) {
        super(150f, 100f, assets.getSprite(TextureEnum.SQUARE));
        if (modifier.getType().isPositive()) {
            getSprite().setColor(Assets.getGreenColor());
        } else {
            getSprite().setColor(Assets.getRedColor());
        }
        addActor(getSprite());
        // Only the sign of the reputation offset is shown: any offset above zero gives 1, and zero
        // or below gives -1.
        int finalResult = modifier.getReputationOffset() > 0 ? 1 : -1;
        // The icon is 90% of the card height, so 90 by 90 on the 100-high card, centred and tinted
        // black at half alpha.
        icon = new GameCoreActor(getHeight() * 0.9f, getHeight() * 0.9f, assets.getSprite(modifier.getType().getTextureEnum()));
        icon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        icon.setColor(0, 0, 0, 0.5f);
        addActor(icon);

        FeedModifier feedModifierReputation = new FeedModifier(assets, 200, 100, "Rep", finalResult, true);
        feedModifier = feedModifierReputation;
        // Sits 15 units past the square's right edge, at x 165, level with its bottom.
        feedModifier.setPosition(getWidth() + 15, 0);
        addActor(feedModifier);

        // Names the turn the modifier started, its current turn minus turns passed: on turn 10
        // with 3 turns passed, turn 7's name is shown.
        name = new Label(
                NameUtils.getTurnName(PoliticsGame.getGameModel(), PoliticsGame.getGameModel().getTurn() - modifier.getTurnsPassed()) + " - " +
                        modifier.getType().getName() + " (" + modifier.getTurnsLeft() + " turns)", assets.getSkin());
        name.setFontScale(0.8f);
        // Placed 20 units past the feed modifier's right edge, so its x follows that actor's
        // width.
        name.setPosition(feedModifier.getX() + feedModifier.getWidth() + 20, 0);
        addActor(name);
    }
}
