/*
 * Base for card buttons: a group drawn from a background sprite, tinted blue, with a skin label
 * centred 20 pixels above its middle; every shorter constructor funnels into the five-argument
 * one, defaulting to 300 by 100 and an empty label.
 */
package com.quavolia.politics.game.screens.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.util.Assets;

public abstract class CardButton extends GameCoreActorGroup {
	private Label buttonLabel;

	public CardButton(Assets assets, String buttonName, Sprite background) {
		this(assets, 300, 100, buttonName, background);
	}

	@Deprecated
	public CardButton(Assets assets, Sprite background) {
		this(assets, "", background);
	}

	@Deprecated
	public CardButton(Assets assets, int width, int height, Sprite background) {
		this(assets, width, height, "", background);
	}

	public CardButton(Assets assets, int width, int height, String buttonName, Sprite background) {
		super(width, height, background);
		setColor(Color.BLUE);
		buttonLabel = new Label(buttonName, assets.getSkin());
		// The label ignores touches so taps on the text reach this group instead.
		buttonLabel.setTouchable(Touchable.disabled);
		buttonLabel.setPosition(getWidth() / 2, getHeight() / 2 + 20, Align.center);
		addActor(buttonLabel);
	}

	/**
	 * Returns true here; subclasses can override it to report that the button should not be shown.
	 */
	public boolean showButton() {
		return true;
	}
}
