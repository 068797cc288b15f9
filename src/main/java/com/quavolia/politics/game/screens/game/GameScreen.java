/*
 * In-game screen stacking, bottom to top, the HUD's background and settings controls, the content
 * area raised 300 pixels, and the HUD itself. Back presses run the base screen handling and then
 * step the HUD button bar to its previous content; when there is nothing to return to, a quit
 * dialog offers the main menu. Left and right key releases are forwarded to the current content.
 */
package com.quavolia.politics.game.screens.game;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.quavolia.gamecore.screens.GameCoreScreenContent;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.MyDialog;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.dralania.gamemodel.GameModel;

public class GameScreen extends AbstractScreen {

	private GameCoreScreenContent gameHomeScreenGroup;
	private GameScreenHud gameHomeScreenHud;

	public GameScreen(PoliticsGame politicsGame, Viewport viewport, GameModel gameModel) {
		super(politicsGame, viewport);
		gameHomeScreenGroup = new GameCoreScreenContent();
		gameHomeScreenGroup.setPosition(0, 300);

		gameHomeScreenHud = new GameScreenHud(getPoliticsGame().getAssets(), this, politicsGame);

		// Added before the content so they draw beneath it; the HUD is added last so it stays on
		// top.
		for (Actor a : gameHomeScreenHud.getBehindActors()) {
			addActor(a);
		}
		addActor(gameHomeScreenGroup);
		addActor(gameHomeScreenHud);
	}

	@Override
	public void show() {
		super.show();
	}

	public GameCoreScreenContent getScreenContent() {
		return gameHomeScreenGroup;
	}

	@Override
	public void refresh() {
		super.refresh();
		refreshHud();
	}

	@Override
	public boolean keyUp(int keycode) {
		// Arrow keys reach the current content's keyDown on release; any other key returns false
		// so other input handlers can take it.
		if (keycode == Keys.BACK || keycode == 67) {
			back();
			return true;
		} else if (keycode == Keys.LEFT) {
			getScreenContent().getCurrentContent().keyDown(keycode);
			return true;
		} else if (keycode == Keys.RIGHT) {
			getScreenContent().getCurrentContent().keyDown(keycode);
			return true;
		}
		return false;
	}

	public void refreshHud() {
		if (gameHomeScreenHud != null) {
			gameHomeScreenHud.refresh();
		}
	}

	public GameScreenHud getGameScreenHud() {
		return gameHomeScreenHud;
	}

	@Override
	public void back() {
		super.back();
		getHudButtonsScreenContent().setPreviousScreen();
	}

	public HudButtonsScreenContent getHudButtonsScreenContent() {
		return gameHomeScreenHud.getHudButtons();
	}

	@Override
	public void onBackNoPreviousScreen() {
		super.onBackNoPreviousScreen();
		MyDialog dialog = new MyDialog("Quit?", getPoliticsGame().getAssets().getWindowStyle(getPoliticsGame().getAssets())) {
			@Override
			public void result(Object obj) {
				super.result(obj);
				// Both Ok and Enter pass TRUE; Cancel passes false and only closes the dialog.
				if (obj == Boolean.TRUE) {
					GameScreen.this.getPoliticsGame().setHomeScreen();
				}
			}
		};
		dialog.addLabelText(getPoliticsGame().getAssets(), "Quit this game and return to the Main Menu?");
		dialog.button("Ok", true);
		dialog.button("Cancel", false);
		dialog.key(Keys.ENTER, true);
		dialog.show(this);
	}
}
