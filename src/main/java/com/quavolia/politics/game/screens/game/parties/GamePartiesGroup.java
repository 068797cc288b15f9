/*
 * Shows one card per party of the current nation in a carousel and rebuilds it each turn. The
 * constructor runs setup, which calls eachTurn: that clears the old cards, creates a PartyCard for
 * each party with its own buttons, then rebuilds the carousel and its controls from those cards.
 * Each card's Open button replaces the screen content with a politicians view filtered to that
 * card's party. Pick Leader opens a candidate-picking view of the same kind, and also hides the
 * leader help hint.
 */
package com.quavolia.politics.game.screens.game.parties;

import com.google.common.collect.Lists;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.GameButton;
import com.quavolia.politics.game.actors.Help;
import com.quavolia.politics.game.screens.game.GameScreen;
import com.quavolia.politics.game.screens.game.politicians.CarouselGroup;
import com.quavolia.politics.game.screens.game.politicians.GamePoliticiansGroup;
import com.quavolia.politics.util.Assets;
import com.quavolia.politics.util.HelpUtils;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.SeatType;

import java.util.List;

public class GamePartiesGroup extends CarouselGroup<PartyCard>
{

	private GameScreen gameScreen;
	private PoliticsGame politicsGame;
	private Help leaderHelp;

	public GamePartiesGroup(GameScreen gameScreen, PoliticsGame politicsGame)
	{
		super(gameScreen.getPoliticsGame().getAssets());
		this.gameScreen = gameScreen;
		this.politicsGame = politicsGame;

		setup();

		// The hint is created after setup(), but the card buttons only read this field when
		// touched, so by then it is set. Whether the hint shows is left entirely to HelpUtils.
		leaderHelp = new Help(gameScreen.getPoliticsGame().getAssets(), "On your Party Click 'Pick Leader'", gameScreen, "On your Party Click 'Pick Leader'", "You must find your party and click 'Pick Leader' on your Party.")
		{

			@Override
			public boolean shouldShow()
			{
				return HelpUtils.showLeaderHelp();
			}
		};
		addActor(leaderHelp);

	}

	@Override
	public void setup()
	{
		super.setup();
		eachTurn();
	}

	@Override
	public void refresh()
	{
		super.refresh();
		leaderHelp.refresh();
	}

	/**
	 * Clearing first keeps repeated calls, one per turn, from stacking a second set of cards.
	 */
	public void removeAndCreateCards()
	{
		clearBaseCards();
		for (Party p : PoliticsGame.getGameModel().getNation().getParties())
		{
			PartyCard pc = new PartyCard(gameScreen.getPoliticsGame().getAssets(), PoliticsGame.getGameModel(), p)
			{
				@Override
				public List<GameButton> getButtons(Assets assets)
				{

					GameButton openButton = new GameButton(gameScreen.getPoliticsGame().getAssets(), "Open", 300, 150)
					{
						@Override
						public void onTouch()
						{
							super.onTouch();
							gameScreen.getScreenContent().setContent(new GamePoliticiansGroup(gameScreen, politicsGame, SeatType.ASSIGNABLE)
							{
								@Override
								public boolean addCardCondition(Politician p)
								{
									// Only politicians whose party equals this card's party get a
									// card in the opened view.
									return getParty().equals(p.getParty());
								}
							}, gameScreen);
						}
					};

					GameButton leaderButton = new GameButton(gameScreen.getPoliticsGame().getAssets(), "Pick Leader", 500, 150)
					{
						@Override
						public void onTouch()
						{
							super.onTouch();
							// An empty user party gets a dialog instead of the picker, which would
							// otherwise open with nothing to choose from.
							if (PoliticsGame.getGameModel().getUserParty().getPoliticians().size() == 0)
							{
								gameScreen.getPoliticsGame().getAssets().showNoPoliticiansDialog(gameScreen);
							}
							else
							{
								// The hint has been followed, so it is dismissed before switching
								// views.
								leaderHelp.hide();
								gameScreen.getScreenContent().setContent(new GamePoliticiansGroup(gameScreen, politicsGame, GamePoliticiansGroup.PICK_CANDIDATE, SeatType.ASSIGNABLE)
								{
									@Override
									public boolean addCardCondition(Politician p)
									{
										return getParty().equals(p.getParty());
									}
								}, gameScreen);
							}

						}

						@Override
						public boolean showButton()
						{
							// The button only appears on the user's own party card.
							return getParty().equals(PoliticsGame.getGameModel().getUserParty());
						}
					};

					// Open is always present; Pick Leader is added only when the game flavour asks
					// for a manually picked leader.
					List<GameButton> buttons = Lists.newArrayList(openButton);
					if (PoliticsGame.getGameModel().getNation().getCreateGameOptions().getGameFlavour().manuallyPickLeader())
					{
						buttons.add(leaderButton);

					}

					return buttons;
				}

				// Taps on a party card's header are deliberately ignored.
				@Override
				protected void onHeaderTouchUp()
				{

				}
			};
			addBaseCard(pc);
		}

	}

	public void eachTurn()
	{
		// Cards must be rebuilt before the carousel is, since the carousel is built from
		// getBaseCards().
		removeAndCreateCards();
		addRemoveCarouselAndControls(getBaseCards());
	}
}
