/*
 * A Label that remembers the last position and alignment it was given, so setText resizes its
 * height to fit the new text and re-places it at the same anchor. For example, a label placed with
 * Align.topLeft keeps its top edge fixed as wrapped text grows downward.
 */
package com.quavolia.politics;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

public class GameLabel extends Label {
	private float lastX;
	private float lastY;
	private Integer lastAlign;
	private int defaultAlign = Align.left | Align.top;

	public GameLabel(CharSequence charSequence, Skin skin) {
		super(charSequence, skin);
	}

	@Override
	public void setPosition(float x, float y, int alignment) {
		super.setPosition(x, y, alignment);
		lastX = x;
		lastY = y;
		lastAlign = alignment;
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		lastX = x;
		lastY = y;
	}


	@Override
	public void setText(CharSequence newText) {
		super.setText(newText);
		refreshPosition();
	}

	private void refreshPosition() {
		this.setHeight(this.getPrefHeight());
		// With no remembered alignment, the stored point is reused through the plain two-argument
		// setPosition.
		if (lastAlign == null) {
			super.setPosition(lastX, lastY);
		} else {
			super.setPosition(lastX, lastY, lastAlign);
		}
	}
}
