/*
 * Toggle button whose label is its original text plus " on" or " off"; a touch runs the base
 * handling and then flips the state, and setOn always rewrites the label.
 */
package com.quavolia.politics.game.screens.game;

import com.quavolia.politics.game.actors.GameButton;
import com.quavolia.politics.util.Assets;

public class GameButtonOnOff extends GameButton {

	private boolean on;
	private String event;

	public GameButtonOnOff(Assets assets, String text, int width, int height, boolean on) {
		super(assets, text, width, height);
		this.event = text;
		setOn(on);
	}

	@Override
	public void onTouch() {
		super.onTouch();
		setOn(!isOn());
	}

	protected void refresh() {
		if (on) {
			setText(event + " on");
		} else {
			setText(event + " off");
		}

	}

	public boolean isOn() {
		return on;
	}

	public void setOn(boolean pref) {
		this.on = pref;
		refresh();
	}

}
