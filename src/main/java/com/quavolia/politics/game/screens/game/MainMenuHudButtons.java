/*
 * Builds the main game HUD: tab buttons that each open a content group on the game screen, a
 * next-turn button, a sliding autosave banner and five help tooltips that point at the tabs.
 * createButtons builds everything in one pass and stores the politicians, parties and email groups
 * and the tooltips in fields. afterButtonsAdded then adds the banner and tooltips as children, and
 * refresh and shiftButtonsDown update or hide them. Touching a tab hides the tooltips tied to it.
 * The next-turn button checks party slot limits and outstanding actions, then advances the shared
 * game model and switches to the election, parliament or donations view.
 */
package com.quavolia.politics.game.screens.game;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.google.common.collect.Lists;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.GameButtonHud;
import com.quavolia.politics.game.actors.Help;
import com.quavolia.politics.game.actors.MyDialog;
import com.quavolia.politics.game.screens.game.donations.GameDonationsGroup;
import com.quavolia.politics.game.screens.game.home.GameEmailGroup;
import com.quavolia.politics.game.screens.game.home.GameHomeGroup;
import com.quavolia.politics.game.screens.game.parties.GamePartiesGroup;
import com.quavolia.politics.game.screens.game.policies.GamePoliciesGroup;
import com.quavolia.politics.game.screens.game.politicians.GamePoliticiansGroup;
import com.quavolia.politics.game.screens.game.seats.GameSeatsGroup;
import com.quavolia.politics.util.Assets;
import com.quavolia.politics.util.HelpUtils;
import com.quavolia.politics.util.UICheats;
import com.dralania.flavour.GameFlavour;
import com.dralania.gamemodel.Constants;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.util.NameUtils;
import com.dralania.util.PartyUtils;

import java.util.Collection;
import java.util.List;

public class MainMenuHudButtons extends HudButtons {

	/**
	 * Each tooltip is assigned at the end of createButtons with a shouldShow rule taken from
	 * HelpUtils.
	 */
	private Help hirePolHelp;
	private Help policyHelp;
	private Help coinHelp;
	private Help assignPolHelp;
	private Help leaderHelp;

	private GameButtonHud emailButton;
	private GameButtonHud politiciansButton;
	/**
	 * Held in fields so the next-turn handler can call eachTurn on the politicians and parties
	 * views after the model advances.
	 */
	private GamePoliticiansGroup gamePoliticiansGroup;
	private GameButtonHud partiesButton;
	private GameEmailGroup emailGroup;

	private GamePartiesGroup partyPoliticiansGroup;

	/**
	 * Slide-in banner that save plays after writing the game.
	 */
	private SaveGame saveGame;

	public MainMenuHudButtons(final Assets assets,
							  GameScreen gameScreen, PoliticsGame game) {
		super(assets, gameScreen, game);
	}

	@Override
	protected Collection<? extends GameButtonHud> createButtons(Assets assets, GameScreen screen, PoliticsGame game) {

		// The next-turn handler later advances this model and writes preferences through it.
		final GameModel gameModel = PoliticsGame.getGameModel();

		// Order in this list matters, because the next-turn handler stores the selected tab as its
		// index here.
		List<GameButtonHud> buttons = Lists.newArrayList();
		GameButtonHud homeButton = new GameButtonHud(assets, "Home", screen, new GameHomeGroup(screen), 350, 250);
		buttons.add(homeButton);

		emailGroup = new GameEmailGroup(screen, game);
		emailButton = new GameButtonHud(assets, "Emails", screen, emailGroup, 350, 250);
		buttons.add(emailButton);

		partyPoliticiansGroup = new GamePartiesGroup(screen, game);
		partiesButton = new GameButtonHud(assets, "Parties", screen, partyPoliticiansGroup, 350, 250) {
			@Override
			public void onTouch() {
				super.onTouch();
				// The help fields are assigned only near the end of createButtons, so a touch
				// before that finds them null.
				if (leaderHelp != null) {
					leaderHelp.hide();
				}
			}
		};
		buttons.add(partiesButton);

		gamePoliticiansGroup = new GamePoliticiansGroup(screen, game, SeatType.ASSIGNABLE);
		politiciansButton = new GameButtonHud(assets, "Politicians", screen, gamePoliticiansGroup, 350, 250) {
			@Override
			public void onTouch() {
				super.onTouch();
				if (hirePolHelp != null) {
					hirePolHelp.hide();
				}
			}
		};
		buttons.add(getPoliticiansButton());

		// Height of the seats button: the full 250, unless a president button takes the upper
		// half.
		int height = 250;

		GameFlavour flavour = PoliticsGame.getGameModel().getNation().getCreateGameOptions().getGameFlavour();

		if (flavour.hasPresident()) {

			GameButtonHud president = new GameButtonHud(assets, "President", screen, new GameSeatsGroup(screen, game, true), 350, 125) {
				@Override
				public void onTouch() {
					super.onTouch();
					if (assignPolHelp != null) {
						assignPolHelp.hide();
					}
					if (coinHelp != null) {
						coinHelp.hide();
					}
				}
			};
			// Raising it by its own height (125) stacks it above the 125-high seats button, so the
			// two share one 250-high slot.
			president.setY(president.getHeight());

			buttons.add(president);

			height = 125;
		}

		String text;
		// With a president, the lower button is named after the flavour's elected house, for
		// example the chamber beside the presidency; otherwise it reads "Seats".
		if (flavour.hasPresident()) {
			text = flavour.getElectedHouseName();
		} else {
			text = "Seats";
		}
		GameButtonHud seatsButton = new GameButtonHud(assets, text, screen, new GameSeatsGroup(screen, game, false), 350, height) {
			@Override
			public void onTouch() {
				super.onTouch();

				if (assignPolHelp != null) {
					assignPolHelp.hide();
				}
				if (coinHelp != null) {
					coinHelp.hide();
				}
			}
		};
		buttons.add(seatsButton);

		GameButtonHud policiesButton = new GameButtonHud(assets, "Policies", screen, new GamePoliciesGroup(screen), 350, 250) {
			@Override
			public void onTouch() {
				super.onTouch();
				if (policyHelp != null) {
					policyHelp.hide();
				}
			}
		};
		buttons.add(policiesButton);

		// Length of an election cycle in turns, read from the start position chosen when the game
		// was created.
		int electionTurns = PoliticsGame.getGameModel().getNation().getCreateGameOptions().getGameStartPosition().getTurnsPerElection();
		// Turns left after this one before an election. With 4 turns per election at turn 5: 4 -
		// (5 % 4) - 1 = 2, giving "Election in 2 Turns". At turn 3: 4 - 3 - 1 = 0, giving
		// "Election Today". The label is set only when the buttons are built.
		int remainingTurns = electionTurns - (PoliticsGame.getGameModel().getTurn() % electionTurns) - 1;

		if (remainingTurns == 0) {
			text = "Election\nToday";
		} else if (remainingTurns == 1) {
			text = "Next Turn\nElection in\n" + remainingTurns + " Turn";
		} else {
			// On turn 0 with more than one turn left, the countdown is left off and the label
			// reads just "Next Turn".
			if (PoliticsGame.getGameModel().getTurn() == 0) {
				text = "Next Turn";
			} else {
				text = "Next Turn\nElection in\n" + remainingTurns + " Turns";
			}
		}

		GameButtonHud nextTurnButton = new GameButtonHud(assets, text, screen, null, 350, 250) {
			@Override
			public void onTouch() {
				super.onTouch();
				Party party = PoliticsGame.getGameModel().getUserParty();
				List<String> errors = party.nextTurnValidation();
				// Too many politicians is checked before outstanding actions, so a party over its
				// slot limit sees only the sack dialog even when validation errors exist too.
				if (party.getPoliticians().size() > party.getSlots()) {

					// to many politicians, must sack!
					int pos = PoliticsGame.getGameModel().getNation().getParties().indexOf(PoliticsGame.getGameModel().getUserParty());


					// pos is the user party's index in the nation's party list, which ranks
					// parties, with 0 as the biggest.
					int slotsLimit = PartyUtils.getSlotsLimit(game.getGameFlavour(), pos);

					String message;
					if (pos == 0) {
						message = "You are already the biggest Party in the country and have reached the maximum number of " + slotsLimit + " Politicians.  You will need to sack a Politician to make room for another.";
					} else {
						// pos is 0-based, so the party reads as rank pos + 1. Only reached when pos is
						// not 0, so pos - 1 is always a valid, higher rank.
						message = "As the " + (pos + 1) + NameUtils.getNumberSuffix(pos + 1)+ " biggest party you cannot hire more than " + slotsLimit + " Politicians.  Become the " + pos + NameUtils.getNumberSuffix(pos) + " biggest party and your new limit will be " + PartyUtils.getSlotsLimit(game.getGameFlavour(), pos - 1) + " Politicians.\n\nPress OK to see a list of your Politicians.";
					}

					// Title counts the excess. For example, 7 politicians with 5 slots reads "Sack
					// 2 Politicians to continue".
					MyDialog dialog = new MyDialog("Sack " + (party.getPoliticians().size() - party.getSlots()) + " Politicians to continue", assets.getWindowStyle(assets)) {
						@Override
						public void result(Object obj) {
							super.result(obj);
							System.out.println("result " + obj);
							// OK shows the party's own politicians, as Parties > Open does.
							if (pos != 0) {
								screen.getScreenContent().setContent(new GamePoliticiansGroup(screen, game, SeatType.ASSIGNABLE) {
									@Override
									public boolean addCardCondition(Politician p) {
										return party.equals(p.getParty());
									}
								}, screen);
							}
						}
					};
					dialog.addLabelText(assets, message);
					dialog.button("OK", Boolean.TRUE);

					dialog.show(screen);

				} else if (errors.size() > 0) {
					MyDialog dialog = new MyDialog("Outstanding Actions", assets.getWindowStyle(assets)) {
						@Override
						public void result(Object obj) {
							super.result(obj);
							System.out.println("result " + obj);
						}
					};
					// Joins each validation message as a " - message" line, one per error.
					String tail = "";
					for (String string : errors) {
						tail += " - " + string + "\n";
					}
					dialog.text("You must complete the following actions before you can move to the next turn:\n\n" + tail);
					dialog.button("Ok", Boolean.TRUE);
					dialog.key(Input.Keys.ENTER, Boolean.TRUE);
					dialog.show(screen);
				} else {

					// Stores the selected tab's position in the button list under "<simple class
					// name>.tabIndex", before the turn advances.
					gameModel.getSavePreferences().savePref(MainMenuHudButtons.this.getClass().getSimpleName() + ".tabIndex", String.valueOf(buttons.indexOf(MainMenuHudButtons.this.getSelectedButton())));


					// The model advances first, so the screen and the two cached views refresh
					// from the new turn's state.
					gameModel.eachTurn();
					screen.refresh();
					gamePoliticiansGroup.eachTurn();
					partyPoliticiansGroup.eachTurn();
					// After eachTurn, an election runs when the model's turn is a multiple of
					// electionTurns, or on every turn when the constant forces it. Otherwise the
					// parliament screen takes precedence over donations when the nation asks for
					// it.
					if (Constants.ELECTION_EVERY_TURN || gameModel.getTurn() % electionTurns == 0) {
						screen.getPoliticsGame().setElectionScreen();
					} else if (gameModel.getNation().shouldShowParliamentScreen()) {
						screen.getPoliticsGame().setParliamentScreen();
					} else {
						// The donations view follows every successful turn; the election and
						// parliament screens show it on a new game screen when they end.
						screen.getScreenContent().setContent(new GameDonationsGroup(screen, MainMenuHudButtons.this));
					}
				}
			}
		};
		// Pins the 350-wide next-turn button to the bottom-right corner of the game width.
		nextTurnButton.setPosition(PoliticsGame.getWidth() - 350, 0);
		buttons.add(nextTurnButton);

		// Debug flags that open a tab, or press next turn, as soon as the buttons are built.
		// Because this happens before the help fields are set, the tooltip hides in onTouch are
		// skipped.
		if (UICheats.SEATS_SCREEN_SWITCH) {
			seatsButton.onTouchNoSound();
		}
		if (UICheats.POLITICIAN_SCREEN_SWITCH) {
			getPoliticiansButton().onTouchNoSound();
		}
		if (UICheats.PARTY_SCREEN_SWITCH) {
			partiesButton.onTouchNoSound();
		}
		if (UICheats.HOME_SCREEN_SWITCH) {
			homeButton.onTouchNoSound();
		}
		if (UICheats.POLICY_SCREEN_SWITCH) {
			policiesButton.onTouchNoSound();
		}
		if (UICheats.NEXT_TURN_SWITCH) {
			nextTurnButton.onTouchNoSound();
		}

		// The banner is built here but added as a child only in afterButtonsAdded.
		saveGame = new SaveGame(assets);

		hirePolHelp = new Help(assets, Help.DOWN, politiciansButton, "Hire your Parties first Politician!", screen, "Hire Politician", "Click Politicians to see a list of Politicians you can hire for your party.") {
			@Override
			public boolean shouldShow() {
				return HelpUtils.showHirePoliticianHelp();
			}
		};

		assignPolHelp = new Help(assets, Help.DOWN, seatsButton, "Time to contest your first Seat!", screen, "Contest a Seat", "You have Politicians, now you must find the right Seat for them.  Click on Seats to view all available Seats you can contest.") {
			@Override
			public boolean shouldShow() {
				return HelpUtils.showAssignPoliticianHelp();
			}
		};

		// The coin count in this heading is read once, when the tooltip is built.
		coinHelp = new Help(assets, Help.DOWN, seatsButton, "You earned " + PoliticsGame.getGameModel().getUserParty().getCoins() + " Coins, spend them!", screen, "Spend Coins on a campaign", "You generate coins from donations.  When you spend Coins on a campaign you can increase your Vote there.  Very useful if the race is close.\n\nJust make sure you win though, as you won't get your coins back after the Election!") {
			@Override
			public boolean shouldShow() {
				return HelpUtils.showCoinHelp();
			}
		};

		// The power value in the heading is likewise read once, at construction.
		policyHelp = new Help(assets, Help.DOWN, policiesButton, "You have " + PoliticsGame.getGameModel().getUserParty().getPower() + " Power, make a Vote!", screen, "Create a Vote on a Policy", "Open the Policies screen and find a Policy you wish to change.") {
			@Override
			public boolean shouldShow() {
				return HelpUtils.showPolicyHelp();
			}
		};

		leaderHelp = new Help(assets, Help.DOWN, partiesButton, "Open Parties and pick your Leader!", screen, "Find your Party and pick your Leader!", "You must open the Parties tab.") {
			@Override
			public boolean shouldShow() {
				return HelpUtils.showLeaderHelp();
			}
		};

		return buttons;
	}

	@Override
	protected void afterButtonsAdded() {
		addActor(saveGame);
		addActor(hirePolHelp);
		addActor(assignPolHelp);
		addActor(coinHelp);
		addActor(policyHelp);
		addActor(leaderHelp);
	}

	public GameButtonHud getPoliticiansButton() {
		return politiciansButton;
	}

	public GameButtonHud getPartiesButton() {
		return partiesButton;
	}

	/**
	 * When the buttons shift down, every tooltip is hidden, since each one points at a button
	 * position.
	 */
	@Override
	public void shiftButtonsDown() {
		super.shiftButtonsDown();

		hirePolHelp.setVisible(false);
		assignPolHelp.setVisible(false);
		coinHelp.setVisible(false);
		policyHelp.setVisible(false);
		leaderHelp.setVisible(false);
	}

	@Override
	public void refresh() {
		super.refresh();
		int unreadEmails = PoliticsGame.getGameModel().getUserParty().getUnreadEmailsSize();
		// Shows the unread count in brackets only when it is above zero. For example, 3 unread
		// gives "Emails  (3)", and none gives "Emails ".
		emailButton.setText("Emails " + (unreadEmails > 0 ? " (" + unreadEmails + ")" : ""));

		hirePolHelp.refresh();
		assignPolHelp.refresh();
		coinHelp.refresh();
		policyHelp.refresh();
		leaderHelp.refresh();
	}

	public Help getAssignPoliticianHelp() {
		return assignPolHelp;
	}

	public void save() {
		// Saving happens only when the SAVE_GAME constant is on. The file is named from the
		// model's index, for example index 2 becomes "2.txt", and the banner animates after the
		// save call.
		if (Constants.SAVE_GAME) {
			GameModel gameModel = PoliticsGame.getGameModel();
			getGameScreen().getPoliticsGame().saveGame(gameModel, gameModel.getIndex() + ".txt");
			saveGame.animate();
		}
	}

	/**
	 * A 400 by 90 black square labelled "AUTOSAVED" that waits just off the left edge until
	 * animate is called.
	 */
	static class SaveGame extends GameCoreActorGroup {
		public SaveGame(Assets assets) {
			super(400, 90, assets.getSprite(TextureEnum.SQUARE));
			setColor(Color.BLACK);

			Label label = new Label("AUTOSAVED", assets.getSkin());
			// The label is centred horizontally and sits 10 pixels above the vertical middle.
			label.setPosition(getWidth() / 2, getHeight() / 2 + 10, Align.center);
			addActor(label);

			// Starting at minus its own width puts the banner fully off screen to the left.
			setX(-getWidth());
		}

		public void animate() {
			// Slides in to x = 0 over one second, stays for half a second, then slides back off
			// screen over one second. It keeps its current y throughout.
			addAction(Actions.sequence(Actions.moveTo(0, getY(), 1), Actions.delay(0.5f), Actions.moveTo(-getWidth(), getY(), 1)));
		}
	}
}
