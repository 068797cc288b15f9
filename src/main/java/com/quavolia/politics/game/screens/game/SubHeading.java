/*
 * Draws a heading bar: a sprite background with the given size, an icon at its bottom-left corner
 * and a scaled label to the icon's right. Callers set the text and colours after construction.
 * setBackgroundColor picks a readable text colour and darkens the bar's tint.
 */
package com.quavolia.politics.game.screens.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.TextureEnum;

public class SubHeading extends GameCoreActorGroup {

	private Actor icon;
	private GameCoreActor back;
	private Label text;

	public SubHeading(Assets assets, Actor icon, Sprite sprite, float width, float height) {
		super(width, height, sprite);

		this.icon = icon;
		this.icon.setPosition(0, 0);
		back = new GameCoreActor(0, 0, assets.getSprite(TextureEnum.SQUARE));
		back.setPosition(icon.getX(), icon.getY());
		back.setWidth(getWidth());
		back.setHeight(icon.getHeight());
		addActor(icon);

		text = new Label("", assets.getSkin());
		text.setFontScale(0.75f);
		// The text starts 20 pixels right of the icon and 110 above the icon's base, drawn at
		// three-quarter scale.
		text.setPosition(this.icon.getX() + this.icon.getWidth() + 20, this.icon.getY() + 110);
		addActor(text);
	}

	public void setText(String text) {
		this.text.setText(text);
	}

	public void setTextColor(Color color) {
		this.text.setColor(color);
	}

	public void setBackgroundColor(Color color) {
		// Dark backgrounds get white text and light ones get the dark text colour.
		if (Assets.isColorDark(color)) {
			setTextColor(Assets.WHITE);
		} else {
			setTextColor(Assets.DARK);
		}

		// Copies the colour before blending it 20% toward black, so the caller's Color is left
		// unchanged.
		Color col = new Color(color).lerp(Color.BLACK, 0.2f);
		getSprite().setColor(col);
	}

	public void setAlpha(float a) {
		getSprite().getColor().a = a;
	}

	public void setIconAlpha(float a) {
		// Keeps the icon's current RGB and replaces only its alpha.
		icon.setColor(icon.getColor().r, icon.getColor().g, icon.getColor().b, a);
	}
}
