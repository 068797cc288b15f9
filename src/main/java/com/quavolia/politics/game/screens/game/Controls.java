/*
 * Settings toggles for music, sound and hints, each backed by a boolean preference that defaults
 * to on and is written and flushed on every touch. The music button joins only when
 * showMusicButton is set; the buttons that join are collected in a list and placed by index
 * through setPosition, which overrides their earlier positions. With music hidden, the two-entry
 * list is reversed so hints takes the left slot and sound the right.
 */
package com.quavolia.politics.game.screens.game;

import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.GameButton;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.quavolia.politics.util.Assets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Controls extends GameCoreGroup {
	private final GameButtonOnOff musicButton;
	private final GameButtonOnOff soundButton;
	private final GameButtonOnOff hintsButton;

	public Controls(final Assets assets, final AbstractScreen screen, boolean showMusicButton) {
		List<GameButton> list = new ArrayList<>();

		// super.onTouch flips the state first, so isOn already gives the new value when it is
		// stored and acted on.
		musicButton = new GameButtonOnOff(assets, "Music", 400, 100, assets.getPreferences().getBoolean("music", true)) {
			@Override
			public void onTouch() {
				super.onTouch();
				assets.getPreferences().putBoolean("music", isOn());
				assets.getPreferences().flush();
				if (isOn()) {
					assets.playMusic();
				} else {
					assets.pauseMusic();
				}
			}
		};
		{
			int row = 0;
			int col = 0;
			musicButton.setPosition(PoliticsGame.getWidth() - 820 + col * (musicButton.getWidth() + 20), PoliticsGame.getHeight() - (row + 1) * musicButton.getHeight() - 20 * row);
		}
		if (showMusicButton) {
			list.add(musicButton);
			addActor(musicButton);
		}

		soundButton = new GameButtonOnOff(assets, "Sound", 400, 100, assets.getPreferences().getBoolean("sound", true)) {
			@Override
			public void onTouch() {
				super.onTouch();
				assets.getPreferences().putBoolean("sound", isOn());
				assets.getPreferences().flush();
				// Only switching sound off acts at once, pausing the protest sound; switching it
				// on just stores the preference.
				if (!isOn()) {
					assets.pauseProtest();
				}
			}
		};
		{
			soundButton.setPosition(musicButton.getX() + musicButton.getWidth() + 20, musicButton.getY());
		}

		list.add(soundButton);
		addActor(soundButton);

		hintsButton = new GameButtonOnOff(assets, "Hints", 400, 100, assets.getPreferences().getBoolean("hints", true)) {
			@Override
			public void onTouch() {
				super.onTouch();
				assets.getPreferences().putBoolean("hints", isOn());
				assets.getPreferences().flush();
				// Hint changes redraw the HUD and the current screen content, but only when the
				// owning screen is a GameScreen.
				if (screen instanceof GameScreen) {
					GameScreen gameScreen = (GameScreen) screen;
					gameScreen.refreshHud();
					gameScreen.getScreenContent().getCurrentContent().refresh();
				}
			}
		};
		{
			getHintsButton().setPosition(soundButton.getX(), soundButton.getY() - soundButton.getHeight() - 20);
		}

		list.add(getHintsButton());
		addActor(getHintsButton());
		if (list.size() == 2) {
			Collections.reverse(list);
		}

		for (int i = 0; i < list.size(); i++) {
			GameButton button = list.get(i);
			setPosition(button, i);
		}
	}

	/**
	 * Slot 0 sits 820 pixels in from the right edge on the top row, slot 1 one button width plus
	 * 20 further right, slot 2 directly under slot 1. For a 400 by 100 button on a 1920 by 1080
	 * screen: slot 0 at (1100, 980), slot 1 at (1520, 980), slot 2 at (1520, 880); other indexes
	 * leave the button where it is.
	 */
	public void setPosition(GameButton button, int i) {
		if (i == 0) {
			int row = 0;
			int col = 0;
			button.setPosition(PoliticsGame.getWidth() - 820 + col * (button.getWidth() + 20), PoliticsGame.getHeight() - (row + 1) * button.getHeight() - 20 * row);
		} else if (i == 1) {
			int row = 0;
			int col = 1;
			button.setPosition(PoliticsGame.getWidth() - 820 + col * (button.getWidth() + 20), PoliticsGame.getHeight() - (row + 1) * button.getHeight() - 20 * row);
		} else if (i == 2) {
			button.setPosition(PoliticsGame.getWidth() - 820 + 1 * (button.getWidth() + 20), PoliticsGame.getHeight() - button.getHeight() * 2);
		}
	}

	@Override
	public void refresh() {
	}

	public GameButtonOnOff getHintsButton() {
		return hintsButton;
	}
}
