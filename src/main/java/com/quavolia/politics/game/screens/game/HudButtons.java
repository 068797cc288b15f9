/*
 * Abstract bottom tab bar: subclasses supply buttons through createButtons, which runs inside this
 * constructor before any subclass fields are initialised, and the buttons go into a ButtonGroup
 * allowing exactly one checked tab. Buttons are laid out left to right, the saved tab index for
 * the concrete class is checked again, and afterButtonsAdded runs last as a hook. shiftButtonsDown
 * and shiftButtonsUp slide the bar off and back on screen over one second, switching touch off and
 * on with it.
 */
package com.quavolia.politics.game.screens.game;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.GameButton;
import com.quavolia.politics.game.actors.GameButtonHud;
import com.quavolia.politics.util.Assets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class HudButtons extends GameCoreGroup {

	private Assets assets;
	private GameScreen gameScreen;
	private PoliticsGame politicsGame;
	public static final int BUTTON_WIDTH = 350;
	public static final int BUTTON_HEIGHT = 250;
	private List<GameButtonHud> buttons;
	private ButtonGroup<GameButtonHud> buttonGroup;

	public HudButtons(Assets assets, final GameScreen gameScreen, PoliticsGame politicsGame) {
		this.assets = assets;
		this.gameScreen = gameScreen;
		this.politicsGame = politicsGame;
		buttons = new ArrayList<>();
		buttons.addAll(createButtons(assets, gameScreen, politicsGame));
		buttonGroup = new ButtonGroup<>();
		for (GameButtonHud b : buttons) {
			buttonGroup.add(b);
		}
		buttonGroup.setMaxCheckCount(1);
		buttonGroup.setMinCheckCount(1);
		// Checking another tab unchecks the previous one instead of refusing the new check.
		buttonGroup.setUncheckLast(true);
		int c = 0;
		for (int i = 0; i < buttonGroup.getButtons().size; i++) {
			GameButtonHud gameButtonHud = buttonGroup.getButtons().get(i);
			float x;
			// Slots are 360 apart (350 wide plus a gap of 10) and index 7 is pinned to the right
			// edge. The button labelled "President" goes one button height up, at y 250, and does
			// not use up its slot: at index 2 it sits at (720, 250) and the button at index 3
			// takes (720, 0).
			if (i == 7) {
				x = PoliticsGame.getWidth() - gameButtonHud.getWidth();
			} else {
				x = c * 360;
			}

			if(gameButtonHud.getText().toString().equals("President")){
				gameButtonHud.setPosition(x, gameButtonHud.getHeight());
			}else{
				gameButtonHud.setPosition(x, 0);
				c++;
			}
			addActor(gameButtonHud);
		}
		// The key uses the concrete class's simple name so each subclass keeps its own tab; a
		// non-numeric value makes Integer.valueOf throw, and an index past the last button is
		// ignored.
		String hudTab = PoliticsGame.getGameModel().getSavePreferences().getPref(this.getClass().getSimpleName() + ".tabIndex");
		if (hudTab != null) {
			int hudTabIndex = Integer.valueOf(hudTab);
			if (hudTabIndex < buttonGroup.getButtons().size) {
				buttonGroup.getButtons().get(hudTabIndex).setChecked(true);
			}
		}
		afterButtonsAdded();
	}

	public List<GameButtonHud> getButtons() {
		return buttons;
	}

	protected void afterButtonsAdded() {

	}

	public GameScreen getGameScreen() {
		return gameScreen;
	}

	@Override
	public void refresh() {

	}

	protected abstract Collection<? extends GameButtonHud> createButtons(Assets assets, GameScreen gameScreen, PoliticsGame politicsGame);

	private void addMoveToActionToButtons(int y) {
		for (GameButtonHud b : buttons) {
			// Keeps each button's current x and animates it to y over one second.
			b.addAction(Actions.moveTo(b.getX(), y, 1));
		}
	}

	public void shiftButtonsDown() {
		addMoveToActionToButtons(-400);
		setButtonsEnabled(false);
	}

	public void shiftButtonsUp() {
		addMoveToActionToButtons(0);
		setButtonsEnabled(true);
	}

	private void setButtonsEnabled(boolean enabled) {
		for (GameButtonHud b : buttons) {
			b.setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
		}
	}

	/**
	 * A touch on this button only calls back on the game screen.
	 */
	public GameButtonHud createBackbutton() {
		return new GameButtonHud(assets, "Back", gameScreen, null, null, BUTTON_WIDTH, BUTTON_HEIGHT) {
			@Override
			public void onTouch() {
				super.onTouch();
				HudButtons.this.gameScreen.back();
			}
		};
	}

	protected GameButton getSelectedButton() {
		// Relies on exactly one tab being checked; getCheckedIndex gives -1 when none is.
		return buttonGroup.getButtons().get(buttonGroup.getCheckedIndex());
	}
}
