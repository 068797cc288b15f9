/*
 * Stacks CardAttribute2 rows vertically in one group and refreshes them all together.
 */
package com.quavolia.politics.game.screens.game.politicians;

import com.quavolia.gamecore.actors.GameCoreGroup;

import java.util.ArrayList;

public class CardAttributeHolder extends GameCoreGroup {

  private ArrayList<CardAttribute2> cardAttributes;
  private float height;

  public CardAttributeHolder(final ArrayList<CardAttribute2> cardAttributes) {
    // Defaults to 115 px per row.
    this(cardAttributes.size() * 115, cardAttributes);
  }

  public CardAttributeHolder(final float height, final ArrayList<CardAttribute2> cardAttributes) {
    this.height = height;
    this.cardAttributes = cardAttributes;
    for (int i = 0; i < cardAttributes.size(); i++) {
      CardAttribute2 ca = cardAttributes.get(i);
      // Rows run top-down from y = height: with height 460 and four rows they land at 460, 345,
      // 230 and 115.
      ca.setPosition(0, height - (height / cardAttributes.size() * i));
      this.addActor(ca);
    }
  }

  @Override
  public void refresh() {
    for (CardAttribute2 cardAttribute : cardAttributes) {
      cardAttribute.refresh();
    }
  }

  @Override
  public float getHeight() {
    // Returns the height given at construction, not the extent of the children.
    return this.height;
  }

}
