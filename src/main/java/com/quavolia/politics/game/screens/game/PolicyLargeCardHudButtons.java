/*
 * An abstract HUD button bar whose constructor only passes its arguments to HudButtons.
 */
package com.quavolia.politics.game.screens.game;

import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.util.Assets;

public abstract class PolicyLargeCardHudButtons extends HudButtons {

	public PolicyLargeCardHudButtons(Assets assets, GameScreen screen, PoliticsGame game) {
		super(assets, screen, game);
	}

}
