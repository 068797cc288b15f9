/*
 * Screen that hosts a single Parliament built from the game's assets and model; render and show
 * only defer to the base screen.
 */
package com.quavolia.politics.game.screens.parliament;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavolia.gamecore.screens.GameCoreScreenContent;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.dralania.gamemodel.GameModel;

public class ParliamentScreen extends AbstractScreen {

	private GameModel mGM;
	private PoliticsGame politicsGame;
	private Parliament parliament;

	public ParliamentScreen(PoliticsGame politicsGame, Viewport viewport,
			GameModel gm) {
		super(politicsGame, viewport);

		this.politicsGame = politicsGame;
		mGM = gm;

		parliament = new Parliament(politicsGame.getAssets(), politicsGame, mGM);
		// Runs before the first frame, so the seat icons start flying in and the tap layer exists.
		parliament.refresh();
		addActor(parliament);

	}

	@Override
	public void render(float delta) {
		super.render(delta);
	}

	@Override
	public GameCoreScreenContent getScreenContent() {
		return null;
	}

	@Override
	public void show() {
		super.show();
	}

}
