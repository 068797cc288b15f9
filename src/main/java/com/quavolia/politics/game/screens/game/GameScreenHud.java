/*
 * Top bar of the game screen showing the user party's colour, logo, turn name, coins, power and
 * politicians against slots, plus the bottom tab bar, which starts with the main menu buttons.
 * refresh re-reads the user party from the game model on each call, so it must be called after
 * game state changes; the constructor calls it once so the labels are filled before the first
 * frame. The background and settings controls are built here but not added to this group;
 * getBehindActors hands them to GameScreen to place beneath the content.
 */
package com.quavolia.politics.game.screens.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.game.background.GameBackground;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.util.NameUtils;

import java.util.ArrayList;
import java.util.List;

public class GameScreenHud extends Group {

	private Assets assets;
	private PoliticsGame politicsGame;
	private GameScreen gameScreen;
	private GameModel gameModel;
	private HudButtonsScreenContent hudButtons;
	private GameBackground background;
	private GameCoreActor partyColour;
	private Label date;
	private GameCoreActor coin;
	private Label coinText;
	private GameCoreActor power;
	private Label powerText;
	private GameCoreActor politicians;
	private Label politiciansText;
	private GameCoreActor partyLogo;
	private Controls controls;


	public GameScreenHud(final Assets assets, final GameScreen gameScreen, PoliticsGame politicsGame) {
		this.assets = assets;
		this.politicsGame = politicsGame;
		setTransform(false);
		this.gameScreen = gameScreen;
		this.gameModel = PoliticsGame.getGameModel();

		hudButtons = new HudButtonsScreenContent();
		addActor(hudButtons);
		hudButtons.setContent(new MainMenuHudButtons(assets, gameScreen, politicsGame));

		background = new GameBackground(assets, gameScreen, gameModel);

		// A 100-pixel square in the party colour pinned to the top-left corner; alpha is forced to
		// 1 so the party colour cannot make it translucent.
		partyColour = new GameCoreActor(100, 100, assets.getSprite(TextureEnum.SQUARE));
		partyColour.setColor(Assets.convertColor(gameModel.getUserParty().getColor()));
		partyColour.getColor().a = 1;
		partyColour.setPosition(0, PoliticsGame.getHeight() - partyColour.getHeight());
		addActor(partyColour);

		// Full-width strip 10 pixels tall directly under the colour square.
		GameCoreActor colourBar = new GameCoreActor(PoliticsGame.getWidth(), 10, assets.getSprite(TextureEnum.SQUARE));
		colourBar.setColor(Assets.convertColor(gameModel.getUserParty().getColor()));
		colourBar.getColor().a = 1;
		colourBar.setPosition(0, partyColour.getY() - colourBar.getHeight());
		addActor(colourBar);

		partyLogo = new GameCoreActor(90, 90, Assets.getPartySprite(assets, gameModel.getUserParty()));
		// The 90-pixel logo sits 5 pixels in from the left, inside the square.
		partyLogo.setPosition(partyColour.getX() + 5, partyColour.getY());
		addActor(partyLogo);

		date = new Label("", assets.getSkin());
		addActor(date);
		date.setPosition(110, PoliticsGame.getHeight() - 40);

		// Each icon is 90 pixels, 10 pixels below the top edge, at fixed x 570, 970 and 1400; its
		// text sits 20 pixels to its right, so the coin text starts at 570 + 90 + 20 = 680.
		coin = new GameCoreActor(90, 90, assets.getSprite(TextureEnum.COIN));
		addActor(coin);
		{
			int margin = 10;
			coin.setPosition(570, PoliticsGame.getHeight() - margin - coin.getHeight());
		}

		coinText = new Label("", assets.getSkin());
		coinText.setColor(Assets.GOLD_COLOUR);
		addActor(coinText);
		coinText.setPosition(coin.getX() + coin.getWidth() + 20, PoliticsGame.getHeight() - 40);

		power = new GameCoreActor(90, 90, assets.getSprite(TextureEnum.POWER));
		addActor(power);
		{
			int margin = 10;
			power.setPosition(970, PoliticsGame.getHeight() - margin - power.getHeight());
		}

		powerText = new Label("", assets.getSkin());
		powerText.setColor(1, 0, 0, 1);
		addActor(powerText);
		powerText.setPosition(power.getX() + power.getWidth() + 20, PoliticsGame.getHeight() - 40);

		politicians = new GameCoreActor(90, 90, assets.getSprite(TextureEnum.FACE_ICON));
		addActor(politicians);
		{
			int margin = 10;
			politicians.setPosition(1400, PoliticsGame.getHeight() - margin - politicians.getHeight());
		}

		politiciansText = new Label("", assets.getSkin());
		politiciansText.setColor(0.75f, 0.75f, 0.75f, 1);
		addActor(politiciansText);
		politiciansText.setPosition(politicians.getX() + politicians.getWidth() + 20, PoliticsGame.getHeight() - 40);

		// False leaves out the music toggle, so only hints and sound appear.
		controls = new Controls(assets, gameScreen, false);

		refresh();
	}

	public Controls getControls() {
		return controls;
	}

	public void refresh() {
		Party party = gameModel.getUserParty();
		date.setText(NameUtils.getTurnName(gameModel, gameModel.getTurn()));
		coinText.setText(party.getCoins() + " Coins");
		powerText.setText(party.getPower() + " Power");
		// Politicians held over available slots, for example "3/5".
		politiciansText.setText(party.getPoliticians().size() + "/" + party.getSlots());
		hudButtons.refresh();
	}

	public List<Actor> getBehindActors() {
		List<Actor> actors = new ArrayList<>();
		// Background first, then controls, so the controls draw above the background.
		actors.add(background);
		actors.add(controls);
		return actors;
	}

	public GameBackground getBackground() {
		return background;
	}

	public HudButtonsScreenContent getHudButtons() {
		return hudButtons;
	}
}
