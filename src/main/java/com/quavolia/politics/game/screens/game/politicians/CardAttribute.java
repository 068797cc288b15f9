/*
 * Pairs a name label with an attribute bar drawn by Bar. The value is given either directly or
 * through an Attribute, which is read once for the current nation from the game's static model.
 * Because the number is stored, refresh redraws that same number and does not read the attribute
 * again.
 */
package com.quavolia.politics.game.screens.game.politicians;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.Bar;
import com.quavolia.politics.util.Assets;
import com.quavolia.politics.util.StringUtils;
import com.dralania.gamemodel.Attribute;

public class CardAttribute extends GameCoreGroup {

  private Bar bar;
  private int value;
  private GameCoreActor rectangle;
  private GameCoreActor rectangleBack;
  private String        name;
  private Label text;

  public CardAttribute(final Assets assets, final Attribute attribute) {
    // Passes the enum constant's name, which the main constructor capitalises.
    this(assets, attribute.getType().name(), attribute.getIntValue(PoliticsGame.getGameModel().getNation()));
  }

  public CardAttribute(final Assets assets, final Attribute attribute, final int width, final int height, final int x,
      final boolean showText) {
    this(assets, attribute.getType().name(), attribute.getIntValue(PoliticsGame.getGameModel().getNation()), width,
        height, x, showText);
  }

  public CardAttribute(final Assets assets, final String name, final int value) {
    // Defaults: a bar 416 by 64 at x 480, with the label shown.
    this(assets, name, value, 416, 64, 480, true);
  }

  public CardAttribute(final Assets assets, final String name, final int value, final int width, final int height,
      final int x, final boolean showText) {
    this.name = StringUtils.capitalise(name);
    this.value = value;
    if (showText) {
      this.text = new Label(this.name, assets.getSkin());
      this.text.setFontScale(0.75f);
      this.text.setSize(this.text.getPrefWidth(), this.text.getPrefHeight());
      // The label's right edge sits at x 460, just left of the bar's default x of 480.
      this.text.setPosition(460, 50, Align.right);
      this.addActor(this.text);
    }
    bar = new Bar(assets, width, height, x);
    this.addActor(bar);
    refresh();
  }

  public CardAttribute shiftTextY(final int number) {
    // Needs the label, so it is only valid on an instance built with showText true.
    text.setY(text.getY() + number);
    return this;
  }

  @Override
  public float getHeight() {
    // Reports only the bar's height, so anything stacking these rows ignores the label.
    return bar.getHeight();
  }

  @Override
  public void refresh() {
    bar.refresh(this.value);
  }

  public void setBackgroundColor(final Color color) {
    bar.setBackgroundColor(color);
  }

}
