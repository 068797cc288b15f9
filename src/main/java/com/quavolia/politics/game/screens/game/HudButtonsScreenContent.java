/*
 * Screen content holder typed to HudButtons, so getCurrentContent gives callers the tab bar
 * directly.
 */
package com.quavolia.politics.game.screens.game;

import com.quavolia.gamecore.screens.GameCoreScreenContent;

public class HudButtonsScreenContent extends GameCoreScreenContent<HudButtons> {

	@Override
	public HudButtons getCurrentContent() {
		return super.getCurrentContent();
	}
}
