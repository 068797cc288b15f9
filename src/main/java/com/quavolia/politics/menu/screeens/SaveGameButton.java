/*
 * Shows one save slot as a card. refresh loads the slot's model and switches the card between
 * three states: a loaded game, an empty slot, and an unreadable file. The open button either
 * starts game creation for this slot or installs the loaded model, validates it and switches to
 * the game screen. The delete button asks for confirmation, removes the local save file, and calls
 * refresh so the card shows the slot as empty.
 */
package com.quavolia.politics.menu.screeens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.GameButton;
import com.quavolia.politics.game.actors.MyDialog;
import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.util.NameUtils;
import com.dralania.util.ValidationUtils;
import com.dralania.util.exception.InvalidGameException;

import org.beelinelibgdx.exception.BeelineLoadFileNotFoundException;

public class SaveGameButton extends Card {

	private GameModel gameModel;
	private GameButton openButton;
	private GameButton deleteButton;
	private Label gameText;
	private int index;
	private HomeScreen homeScreen;

	public SaveGameButton(final Assets assets, final HomeScreen homeScreen, final int gameNumber) {
		super(assets, 550, 850, assets.getSprite(TextureEnum.CURVED_SQUARE));
		
		this.homeScreen = homeScreen;
		this.index = gameNumber;
		
		gameText = new Label("", assets.getSkin());
		addActor(gameText);
		
		// The "Start" label is replaced by refresh with "Create" or "Load".
		openButton = new GameButton(assets, "Start", 300, 150) {
			public void onTouch() {
				super.onTouch();
				
				if (SaveGameButton.this.gameModel == null) {
					homeScreen.getScreenContent().setContent(new CreateGameGroup(assets, homeScreen, gameNumber), homeScreen);
				} else {
					try {
						// The model is installed before validation. An InvalidGameException
						// therefore leaves it set but skips the screen switch and shows the error
						// dialog instead.
						PoliticsGame.setGameModel(SaveGameButton.this.gameModel);
						ValidationUtils.isGameValid(SaveGameButton.this.gameModel);
						homeScreen.getPoliticsGame().setGameScreen(true);
					} catch (InvalidGameException e) {
						assets.showExceptionDialog(assets, homeScreen, e);
					}
				}
			}
		};
		// Align.bottom centres each button horizontally at the given bottom edge. Delete's bottom
		// is 310 - 150 - 32 = 128.
		openButton.setPosition(getWidth() / 2, 310, Align.bottom);
		addActor(openButton);
		
		deleteButton = new GameButton(assets, "Delete", 300, 150) {
			public void onTouch() {
				super.onTouch();
				
				MyDialog dialog = new MyDialog("Delete?", assets.getWindowStyle(assets)) {
		            public void result(Object object) {
		                super.result(object);

		                // Identity comparison works because the dialog button's autoboxed true is
		                // Boolean.TRUE. Cancel passes false and deletes nothing.
		                if(object == Boolean.TRUE) {
				            // The exists check makes a confirm on a slot without a file do
				            // nothing. The refresh below runs whether the user confirmed or
				            // cancelled.
				            FileHandle file = Gdx.files.local("savegames/" + gameNumber + ".txt");
				            if (file.exists()) {
				            	file.delete();
				            }
		                }

		                SaveGameButton.this.refresh();
		            }
				};
		        dialog.addLabelText(assets, "Delete this save game?");
		        dialog.button("Delete", true);
		        dialog.button("Cancel", false);
		        // Pressing Enter confirms the delete, the same as the Delete button.
		        dialog.key(Keys.ENTER, true);
		        dialog.show(homeScreen);
			}
		};
		deleteButton.setPosition(getWidth() / 2, openButton.getY() - deleteButton.getHeight() - 32, Align.bottom);
		addActor(deleteButton);
		
		// Called last so that the header text, label and buttons all exist before refresh fills
		// them in.
		refresh();
	}
	
	public GameButton getOpenButton() {
		return openButton;
	}
	
	public void refresh() {
		try {
			// Cleared first so that a failed load shows the slot as empty rather than keeping the
			// previous game.
			gameModel = null;
			
			try {
				gameModel = (GameModel) homeScreen.getPoliticsGame().loadObject(index + ".txt");
			} catch (BeelineLoadFileNotFoundException e) {
				e.printStackTrace();
			}

			getHeader().setColor(gameModel != null ? Assets.convertColor(gameModel.getUserParty().getColor()) : Color.GRAY);
			// The slot label counts from one, so index 0 reads "Save Game 1".
			getHeader().setText(gameModel != null ? gameModel.getUserParty().getName() : "Save Game " + (index + 1));
			
			deleteButton.setVisible(gameModel != null);
			// Two lines: the turn name, and the number of the user party's politicians seated at
			// assigned seats.
			gameText.setText(gameModel != null ? NameUtils.getTurnName(gameModel, gameModel.getTurn()) + "\n" + gameModel.getUserParty().getSeatedPoliticiansAtAssignedSeats(gameModel.getNation()).size() + " Seats" : "");
			gameText.setSize(gameText.getPrefWidth(), gameText.getPrefHeight());
			gameText.setAlignment(Align.center);
			// On the 550 by 850 card this centres the text at (275, 600).
			gameText.setPosition(getWidth() / 2, getHeight() - 250, Align.center);
	
			openButton.setText(gameModel == null ? "Create" : "Load");
			// Shows the open button again in case handleError hid it on an earlier refresh.
			openButton.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();

			handleError();
		} catch (StackOverflowError e) {
			e.printStackTrace();

			handleError();
		}
	}

	
	/**
	 * Hides the open button but shows delete, so an unreadable save can still be removed. "Not
	 * Valid" is placed where the game text normally sits.
	 */
	private void handleError() {
		openButton.setVisible(false);
		deleteButton.setVisible(true);
		gameText.setText("Not Valid");
		gameText.setSize(gameText.getPrefWidth(), gameText.getPrefHeight());
		gameText.setAlignment(Align.center);
		gameText.setPosition(getWidth() / 2, getHeight() - 250, Align.center);
		}
}
