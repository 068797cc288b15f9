/*
 * Combines a Bar2 with one or two name labels above it, for values on the 0 to 20 scale around the
 * neutral 10. With two different names, the negative name sits left of centre in orange and the
 * positive one right of centre in blue. A single name is centred instead. The value is fixed at
 * construction: fadeText dims or recolours the labels once, and refresh pushes that same value
 * into the bar.
 */
package com.quavolia.politics.game.screens.game.politicians;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Attribute;

public class CardAttribute2 extends GameCoreGroup {

  private Bar2 bar;
  private int value;
  private Label textNeg;
  private Label textPos;
  private boolean showText;
  private boolean oneName;

  public CardAttribute2(final Assets assets, final Attribute attribute, final Card card) {
    // The bar is the card's width less 100.
    this(assets, attribute, card.getWidth() - 100, true);
  }

  public CardAttribute2(final Assets assets, final Attribute attribute, final float width) {
    this(assets, attribute, width, true);
  }

  public CardAttribute2(final Assets assets, final Attribute attribute, final float width, final boolean showText) {
    // The anti name and the name come from the attribute type, and the value is read for the
    // current nation from the static game model.
    this(assets, attribute.getType().getAntiName(), attribute.getType().getName(), attribute.getIntValue(PoliticsGame.getGameModel().getNation()), width, showText, 0.75f);
  }

  public CardAttribute2(final Assets assets, final String antiName, final String name, final Card card, final int value) {
    this(assets, antiName, name, value, card.getWidth() - 100, true, 0.75f);
  }

  public CardAttribute2(final Assets assets, final String antiName, final String name, final float width, final int value) {
    this(assets, antiName, name, value, width, true, 0.75f);
  }

  public CardAttribute2(final Assets assets, final String antiName, final String name, final int value, final float width, final boolean showText, final float scale) {
    this.showText = showText;
    // Built before the labels because getWidth returns the bar's width, which the label positions
    // depend on.
    this.bar = new Bar2(assets, width, 30);
    this.addActor(bar);
    this.value = value;
    if (showText) {

      // If the attribute names are the same then just put at the top in the middle

      if (antiName.equals(name)) {
        oneName = true;
        textPos = new Label(name, assets.getSkin());
        textPos.setFontScale(scale);
        textPos.setSize(textPos.getPrefWidth(), textPos.getPrefHeight());
        // Centred over the bar at y 70, above the 30 px tall bar.
        textPos.setPosition(this.getWidth() / 2f, 70, Align.center);
        this.addActor(textPos);
      } else {

        // Create label with negative name
        textNeg = new Label(antiName, assets.getSkin());
        textNeg.setFontScale(scale);
        textNeg.setSize(textNeg.getPrefWidth(), textNeg.getPrefHeight());
        // The 10 px gap on each side of centre keeps the two names apart; on a 600-wide bar the
        // negative name ends at x 290 and the positive one starts at x 310.
        textNeg.setPosition((this.getWidth() / 2f) - 10, 70, Align.right);
        textNeg.setColor(Assets.ATT_ORANGE_COLOUR);
        this.addActor(textNeg);

        // Create label with positive name
        textPos = new Label(name, assets.getSkin());
        textPos.setFontScale(scale);
        textPos.setSize(textPos.getPrefWidth(), textPos.getPrefHeight());
        textPos.setPosition((this.getWidth() / 2f) + 10, 70, Align.left);
        textPos.setColor(Assets.ATT_BLUE_COLOUR);
        this.addActor(textPos);
      }
    }
    fadeText();
    refresh();
  }

  private void fadeText() {
    if (showText) {
      if (oneName) {
        // Single name: 9 or less turns it red, and 10 or more turns it green, matching the
        // reputation bar's colours.
        if (value <= 9) {
          textPos.setColor(Assets.ATT_RED_COLOUR);
        } else if (value == 10) {
          textPos.setColor(Assets.ATT_GREEN_COLOUR);
        } else {
          textPos.setColor(Assets.ATT_GREEN_COLOUR);
        }
      } else {
        // Two names: the side the value leans away from is dimmed to 25% alpha, so value 7 dims
        // the positive name; at 10 both stay at full alpha.
        if (value <= 9) {
          textPos.getColor().a = 0.25f;
        } else if (value == 10) {
          textPos.getColor().a = 1;
          textNeg.getColor().a = 1;
        } else {
          textNeg.getColor().a = 0.25f;
        }
      }
    }
  }

  public Bar2 getBar() {
    return bar;
  }

  @Override
  public float getWidth() {
    return bar.getWidth();
  }

  @Override
  public float getHeight() {
    return bar.getHeight();
  }

  public CardAttribute2 shiftTextY(final int number) {
    // Moves only the negative label, which exists only when showText is true and the two names
    // differ.
    textNeg.setY(textNeg.getY() + number);
    return this;
  }

  @Override
  public void refresh() {
    bar.refresh(value);
  }

  public void setBackgroundColor(final Color color) {
    bar.setBackgroundColor(color);
  }

}
