/*
 * Draws a horizontal bar centred on the neutral value 10. It has a framed dark background, a white
 * centre line shown only at exactly 10, a coloured box growing right or left from the middle, and
 * an arrow at the box's tip. refresh sets the box size, the colours and the arrow from a value,
 * and must be called after construction.
 */
package com.quavolia.politics.game.screens.game.politicians;

import com.badlogic.gdx.graphics.Color;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.TextureEnum;

/**
 * Represents an attribute value (between 0 (-10) and 20 (+10) as
 * a bar representing the difference from the neutral (10) with
 * a coloured section representing ranges nearer 0 or 20.
 * The colour is for values above or below 0.
 */
public class Bar2 extends GameCoreActorGroup {

  /**
   * The value minus 10; its sign picks both the colour and the direction.
   */
  private int                   offsetValue;
  /**
   * The orange and blue defaults match the label colours in CardAttribute2; callers can swap them,
   * as the reputation bar does.
   */
  private Color positiveColour = Assets.ATT_BLUE_COLOUR, negativeColour = Assets.ATT_ORANGE_COLOUR;
  private GameCoreActor innerBackground;
  private GameCoreActor innerCentre;
  private GameCoreActor valueBox;
  private GameCoreActor valueArrow;

  public Bar2(final Assets assets, final float width, final float height) {
    super(width, height, assets.getSprite(TextureEnum.SQUARE));
    // Grey outer frame; the inner background is inset 6 px on each side, so that frame stays
    // visible.
    setColor(0.25f, 0.25f, 0.25f, 1f);
    innerBackground = new GameCoreActor(getWidth() - 12f, getHeight() - 12f, assets.getSprite(TextureEnum.SQUARE));
    innerBackground.setPosition(6, 6);
    innerBackground.setColor(0.1f, 0.1f, 0.1f, 1f);
    addActor(innerBackground);
    this.innerCentre = new GameCoreActor(4f, getHeight(), assets.getSprite(TextureEnum.SQUARE));
    innerCentre.setX((getWidth() / 2f) - (innerCentre.getWidth() / 2f));
    innerCentre.setColor(1f, 1f, 1f, 1f);
    addActor(innerCentre);
    this.valueBox = new GameCoreActor(width, height, assets.getSprite(TextureEnum.SQUARE));
    // Origin at the left edge and x at the centre, so the box's width is measured out from the
    // middle.
    valueBox.setOrigin(0, 0);
    valueBox.setX(getWidth() / 2f);
    addActor(valueBox);
    this.valueArrow = new GameCoreActor(30f, 15f, assets.getSprite(TextureEnum.ARROW));
    addActor(this.valueArrow);
  }

  public Color getBarColour() {
    // An exactly neutral value gives light grey.
    if (offsetValue == 0) {
      return new Color(0.8f, 0.8f, 0.8f, 1f);
    }
    return (offsetValue > 0) ? positiveColour : negativeColour;
  }

  public void setPositiveColour(final Color c) {
    positiveColour = c;
  }

  public void setNegativeColour(final Color c) {
    negativeColour = c;
  }

  public void refresh(final int value) {
    this.offsetValue = value - 10;
    // Example on a 700-wide bar: value 15 gives offset 5, proportion 0.5 and width 175 starting at
    // x 350, while value 4 gives offset -6 and width -210.
    final float proportion = offsetValue / 10f;
    valueBox.setWidth((getWidth() / 2f) * proportion);
    valueBox.setColor(getBarColour());
    boolean atZero = offsetValue == 0;
    innerCentre.setVisible(atZero);
    if (atZero) {
      valueArrow.setVisible(false);
    } else {
      valueArrow.setVisible(true);
      if (offsetValue > 0) {
        valueBox.setWidth(valueBox.getWidth());
        valueArrow.setRotation(90f);
        // Arrow points right, 14 px past the tip: 350 + 175 + 14 = 539 in the example above.
        valueArrow.setPosition(valueBox.getX() + valueBox.getWidth() + 14f, valueBox.getY());
      } else {
        valueBox.setWidth(valueBox.getWidth());
        // Arrow points left, 14 px before the negative-width tip (350 - 210 - 14 = 126 above), and
        // is raised by twice its 15 px height.
        valueArrow.setRotation(270f);
        valueArrow.setPosition(
            valueBox.getX() + valueBox.getWidth() - 14f,
            valueBox.getY() + (valueArrow.getHeight() * 2f));
      }
    }
    this.valueArrow.setColor(getBarColour());
  }

  public void setBackgroundColor(final Color color) {
    innerBackground.setColor(color);
  }
}
