/*
 * Builds the new-game setup panel, in which a party carousel and two radio groups all write into
 * one CreateGameOptions that the Start Game button reads back. The carousel receives the same
 * options object, so a card tap is seen by the button at once. Starting needs a chosen party.
 * Without one a dialog is shown instead; otherwise the game is started with the constructor's
 * index and the collected options.
 */
package com.quavolia.politics.menu.screeens;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.GameButton;
import com.quavolia.politics.game.actors.LabelledRadioButtonGroup;
import com.quavolia.politics.game.actors.MyDialog;
import com.quavolia.politics.game.screens.game.background.GameBackground;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.CreateGameOptions;

public class CreateGameGroup extends GameCoreGroup{

	private GameButton startGame;
	private CreateGameOptions createGameOptions;
	private Label pickPartyText;
	private PickPartyCarousel pickPartyCarousel;

	public CreateGameGroup(Assets assets, HomeScreen homeScreen, final int index) {
		GameBackground gameBackground = new GameBackground(assets, homeScreen, null);
		addActor(gameBackground);
		
		// The handler reads createGameOptions through the outer instance at tap time, so it sees
		// the object assigned further down even though the button is built first.
		startGame = new GameButton(assets, "Start Game", 400, 200){

			@Override
			public void onTouch() {
				super.onTouch();
				// A null user party means no card's tick has been tapped yet; the early return
				// keeps newGame from running.
				if(CreateGameGroup.this.createGameOptions.getUserParty() == null){
					MyDialog myDialog = new MyDialog("You must select a party", assets.getWindowStyle(assets)){
	
						@Override
						public void result(Object object) {
							super.result(object);
						}
						
					};
					myDialog.text("Select a party by tapping on the party you wish to start the game controlling.");
					myDialog.button("OK");
					myDialog.key(Keys.ENTER, true); //sends "true" when the ENTER key is pressed
					myDialog.show(homeScreen);
					return;
				}
				PoliticsGame game = homeScreen.getPoliticsGame();
				game.newGame(index, CreateGameGroup.this.createGameOptions);
			}
			
		};
		createGameOptions = new CreateGameOptions(homeScreen.getPoliticsGame().getGameFlavour());
		
		pickPartyText = new Label("Pick your Party", assets.getSkin());
		pickPartyText.setFontScale(1.5f);
		// Size is taken from the preferred size after scaling, so the centre alignment below uses
		// the scaled text bounds.
		pickPartyText.setSize(pickPartyText.getPrefWidth(), pickPartyText.getPrefHeight());
		pickPartyText.setPosition(PoliticsGame.getWidth()/2, PoliticsGame.getHeight() - 200, Align.center);
		addActor(pickPartyText);
		
		// Picking a card sets the user party on this same options object.
		pickPartyCarousel = new PickPartyCarousel(homeScreen, createGameOptions, 50);
		pickPartyCarousel.setPosition(5, 535);
		addActor(pickPartyCarousel);
		
		addActor(startGame);
		
		LabelledRadioButtonGroup voterDemographicsGroup = new LabelledRadioButtonGroup(assets, "Voter Demographics", 800){

			@Override
			public void onChecked(final String name) {
				// Any choice other than Realistic, here Random, stores false.
				CreateGameGroup.this.createGameOptions.setVoterDemographicsRealistic(name.equals("Realistic"));
			}
		
		};
		voterDemographicsGroup.addRadioButton("Realistic");
		voterDemographicsGroup.addRadioButton("Random");
		voterDemographicsGroup.setPosition(130, 100);
		addActor(voterDemographicsGroup);
		
		LabelledRadioButtonGroup startingPoliticianGroup = new LabelledRadioButtonGroup(assets, "Starting Politicians", 800){

			@Override
			public void onChecked(final String name) {
				// Only Existing turns the flag on; None stores false.
				CreateGameGroup.this.createGameOptions.setUseExistingPoliticians(name.equals("Existing"));	
			}
		
		};
		startingPoliticianGroup.addRadioButton("None");
		startingPoliticianGroup.addRadioButton("Existing");
		// Placed 100 px past the first group's sprite edge: with that sprite w wide, x = 130 + w +
		// 100.
		startingPoliticianGroup.setPosition(voterDemographicsGroup.getX() + voterDemographicsGroup.getSprite().getWidth() + 100, 100);
		addActor(startingPoliticianGroup);
		
		// Same 100 px gap after the second group, and 50 px higher than the groups.
		startGame.setPosition(startingPoliticianGroup.getX() + startingPoliticianGroup.getSprite().getWidth() + 100, 150);
	}

	public CreateGameOptions getCreateGameOptions() {
		return createGameOptions;
	}

	@Override
	public void refresh() {
		pickPartyCarousel.refresh();
	}

}
