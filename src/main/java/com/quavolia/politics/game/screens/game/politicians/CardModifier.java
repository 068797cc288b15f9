/*
 * Draws a 150 by 100 tile for a modifier: a green background if its type is positive and a red one
 * otherwise, with the type's icon centred on top.
 */
package com.quavolia.politics.game.screens.game.politicians;

import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.gamemodel.modifiers.Modifier;

public class CardModifier extends GameCoreActorGroup {

  private GameCoreActor icon;

  public CardModifier(final Assets assets, final Modifier modifier) {
    super(150, 100, assets.getSprite(TextureEnum.SQUARE));
    if (modifier.getType().isPositive()) {
      getSprite().setColor(Assets.getGreenColor());
    } else {
      getSprite().setColor(Assets.getRedColor());
    }
    addActor(getSprite());
    // The icon is 90 px square, 90% of the tile's height, centred at (75, 50) and tinted black at
    // half alpha.
    icon = new GameCoreActor(getHeight() * 0.9f, getHeight() * 0.9f, assets.getSprite(modifier.getType().getTextureEnum()));
    icon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
    icon.setColor(0f, 0f, 0f, 0.5f);
    addActor(icon);

  }

}
