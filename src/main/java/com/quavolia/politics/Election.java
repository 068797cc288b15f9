/*
 * Runs one animated election count over a list of seats, one seat card at a time, driven frame by
 * frame from act(). For each seat it shows a prediction, then pulls the seat's voters from an
 * iterator and adds each voter's forecast politician as a vote on the matching candidate icon. It
 * then shows the result, recolours the map and fades the losing icons. The button flags start,
 * skip and fastForward steer act(). Seat wins are tallied per party in newSeatCounter, which the
 * embedded GovernmentState reads. When every card is done the Continue button appears and calls
 * the subclass's onContinue.
 */
package com.quavolia.politics;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.google.common.collect.Lists;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.game.actors.GameButton;
import com.quavolia.politics.game.screens.game.background.GameBackground;
import com.quavolia.politics.game.screens.game.home.GameMap;
import com.quavolia.politics.game.screens.game.home.GovernmentState;
import com.quavolia.politics.game.screens.game.parties.PartySeatIndicator;
import com.quavolia.politics.game.screens.game.seats.PoliticianIcon;
import com.quavolia.politics.game.screens.game.seats.SeatCard;
import com.quavolia.politics.util.Assets;
import com.quavolia.politics.util.ForecastUtils;
import com.dralania.flavour.GameFlavour;
import com.dralania.gamemodel.Constants;
import com.dralania.gamemodel.ForecastPoint;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.SeatPoliticians;
import com.dralania.gamemodel.SeatState;
import com.dralania.gamemodel.SeatStateHolder;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.gamemodel.Voter;
import com.dralania.util.MathUtils;
import com.dralania.util.NameUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.beelinelibgdx.actors.BeelineNinePatch;

public abstract class Election extends GameCoreActorGroup {
	private final String role;
	private SeatCard seatCard;
	/**
	 * Voters of the displayed seat still to be counted; setCurrentSeat replaces it, and once it is
	 * exhausted the seat's count is done.
	 */
	private Iterator<Voter> voterIterator;
	private int frames;
	private boolean skip;
	private boolean seatFinished;
	private GameLabel description;
	private ArrayList<SeatCard> seatCards;
	/**
	 * Set by the first button press for a seat and cleared by setCurrentSeat, so each new seat
	 * waits for a press before counting unless fastForward is set.
	 */
	private boolean start;
	private GameMap map;
	private GameButton skipButton;
	private GameButton fastButton;
	/**
	 * Once set, this is never cleared: act() then counts four voters per frame and advances seats
	 * without waiting for presses, running the election to its end.
	 */
	private boolean fastForward;
	private boolean finished = false;
	private boolean forPresident;
	/**
	 * Index of the next card to show; it equals seatCards.size() once the last card has been
	 * taken, which is what ends the election in act().
	 */
	private int seatCardCounter;
	private final GovernmentState governmentState;
	private ArrayList<SeatStateHolder> processedSeats;
	private GameButton nextTurnButton;
	/**
	 * Set by getPrediction and read by getResult, so a seat's prediction must be built before its
	 * result.
	 */
	private Politician forecastPointPolitician;
	/**
	 * Seats won per party in this count; parties with no wins have no entry, which the seat count
	 * label reads as 0.
	 */
	private HashMap<Party, Integer> newSeatCounter;

	private ForecastPoint forecastPoint;
	private PoliticsGame politicsGame;

	/**
	 * seatStates must hold at least one seat, since the layout is anchored on the first card. The
	 * same SeatType choice is used for cards, icons and map: UNASSIGNABLE for a presidential
	 * count, ASSIGNABLE otherwise.
	 */
	public Election(final ElectionScreen screen, final Assets assets, final PoliticsGame politicsGame, final GameModel gameModel, List<SeatState> seatStates, boolean forPresident) {
		super(400, 400, assets.getSprite(TextureEnum.SQUARE));
		this.forPresident = forPresident;
		GameFlavour gameFlavour = gameModel.getNation().getCreateGameOptions().getGameFlavour();
		this.role = forPresident ? gameFlavour.getLeaderRoleName() : gameFlavour.getElectedRoleName();
		this.addActor(new GameBackground(assets, screen, null));
		this.newSeatCounter = new HashMap<>();
		this.politicsGame = politicsGame;
		this.processedSeats = Lists.newArrayList();
		this.seatCards = new ArrayList<>();
		for (SeatState seatState : seatStates) {

			SeatCard seatCard = new SeatCard(screen, seatState.getSeatStateHolder(), forPresident ? SeatType.UNASSIGNABLE : SeatType.ASSIGNABLE) {
				@Override
				public void refresh() {
					super.refresh();
					ArrayList<PoliticianIcon> cardCandidates = getCardCandidates();
					if (cardCandidates != null) {
						for (int i = 0; i < getCardCandidates().size(); i++) {
							this.removeActor(getCardCandidates().get(i));

						}
					}
					seatState.getPreviousTurnForecast();
					Iterator<ForecastPoint> iterator = seatState.getCurrentForecastVotes().keySet().iterator();
					getCardCandidates().clear();
					for (int i = 0; i < 4; i++) {
						if (iterator.hasNext()) {
							ForecastPoint forecastPoint = iterator.next();
							Politician politician = (Politician) forecastPoint.getBearer();
							PoliticianIcon icon = new PoliticianElectionIcon(assets, politician, forecastPoint.getParty(), this.getSeat().getSeatState(Election.this.getSeatStateType())) {

								// Icons read the previous turn's forecast, while the row itself is
								// chosen from the current one.
								@Override
								protected HashMap<ForecastPoint, Integer> getForecasts() {
									return getSeat().getSeatState(Election.this.getSeatStateType()).getPreviousTurnForecast();
								}
							};
							// Icons sit in a row at y 360, stepping by the icon width plus 10;
							// with width w the third icon (i = 2) lands at x = 40 + 2(w + 10).
							icon.setPosition(40 + (icon.getWidth() + 10) * i, 360);
							addActor(icon);
							getCardCandidates().add(icon);
						}
					}
				}
			};
			seatCard.setPosition(770, 100);
			this.seatCards.add(seatCard);
		}

		this.description = new GameLabel("Test wrappi ng t sdfext  w rappsdfing t xt wsd frapp insdfg text wr  apping t edfsxt", assets.getSkin());
		this.description.setFontScale(0.75f);
		this.description.setWrap(true);
		this.description.setWidth(700);
		this.description.setHeight(this.description.getPrefHeight());
		SeatCard seatCard = this.seatCards.get(0);
		this.description.setPosition(seatCard.getX() + seatCard.getWidth() + 30, seatCard.getY() + seatCard.getHeight() + 25, Align.topLeft);
		this.addActor(this.description);
		// The first press for a seat starts counting. A later press sets skip, which makes act()
		// count all remaining voters at once, or move to the next seat if the count is already
		// done.
		this.skipButton = new GameButton(assets, "Count Votes", 500, 200) {

			@Override
			public void onTouch() {
				super.onTouch();
				if (Election.this.start) {
					Election.this.skip = true;

					Election.this.skipButton.setText("Count Votes");
				} else {
					Election.this.start = true;

					Election.this.skipButton.setText("Next Seat");
				}
			}
		};
		this.skipButton.setPosition(seatCard.getX() + seatCard.getWidth() + 100, seatCard.getY() + this.skipButton.getHeight() + 40);
		this.addActor(this.skipButton);

		this.fastButton = new GameButton(assets, "Skip Election", 500, 200) {
			@Override
			public void onTouch() {
				super.onTouch();
				Election.this.fastForward = true;

			}
		};
		this.fastButton.setPosition(this.skipButton.getX(), this.skipButton.getY() - this.fastButton.getHeight() - 40);
		this.addActor(this.fastButton);

		this.governmentState = new GovernmentState(assets, PoliticsGame.getGameModel(), false) {
			@Override
			protected void refreshSubTitle(BeelineNinePatch beelineNinePatch) {
				beelineNinePatch.setColor(Color.BLACK);
				beelineNinePatch.setText(Election.this.forPresident ? "Electoral College" : gameFlavour.getElectedHouseName());
			}

			// Shows this count's running tally rather than standing seat totals.
			@Override
			protected int getPartySeatCountLabel(PartySeatIndicator partySeatIndicator) {
				Integer seats = newSeatCounter.get(partySeatIndicator.getParty());
				if (seats == null) {
					return 0;
				}
				return seats;
			}
		};
		this.governmentState.refresh();
		this.governmentState.setPosition(seatCard.getX() + seatCard.getWidth() / 2 - this.governmentState.getWidth() / 2, seatCard.getY() + seatCard.getHeight() + 32);
		this.addActor(this.governmentState);

		this.map = new GameMap(assets, politicsGame, 900, this.getSeatStateType());
		this.map.setPosition(0, seatCard.getY());
		this.addActor(this.map);
		final String election = this.forPresident ? "Presidential" : gameFlavour.getElectedHouseName();
		// The title names the year of the previous turn, taken as turn - 1.
		Label screenTitle = assets.getScreenTitle(NameUtils.getYear(gameModel, gameModel.getTurn() - 1) + "\n" + election + "\nElection");
		screenTitle.setSize(screenTitle.getPrefWidth(), screenTitle.getPrefHeight());
		screenTitle.setPosition(this.map.getX() + this.map.getWidth() / 2, this.map.getY() + this.map.getHeight() + 32, Align.bottom);
		this.addActor(screenTitle);

		this.nextTurnButton = new GameButton(assets, "Continue", 350, 250) {
			@Override
			public void onTouch() {
				super.onTouch();
				Election.this.onContinue(politicsGame);
			}
		};
		this.nextTurnButton.setPosition(PoliticsGame.getWidth() - 350, 0);
		// Continue stays hidden until the count finishes, unless Constants.UI_SPEED_UP shows it
		// from the start.
		this.nextTurnButton.setVisible(Constants.UI_SPEED_UP);
		this.addActor(this.nextTurnButton);

	}

	private SeatType getSeatStateType() {
		return this.forPresident ? SeatType.UNASSIGNABLE : SeatType.ASSIGNABLE;
	}

	/**
	 * Picks a forecast point from the seat's previous-turn forecast via ForecastUtils. It compares
	 * that point's politician with the seat's holder from the previous election (election number -
	 * 1), giving either a "favourite to win again" or a "likely to lose" sentence. It also stores
	 * both for getResult.
	 */
	public String getPrediction(final SeatCard seatCard) {
		this.forecastPoint = ForecastUtils.getForecastPoliticianForecast(seatCard.getSeat().getSeatState(this.getSeatStateType()).getPreviousTurnForecast());
		this.forecastPointPolitician = (Politician) this.forecastPoint.getBearer();
		Politician seatPolitician = seatCard.getSeat().getSeatState(this.getSeatStateType()).getSeatPolitician(MathUtils.getElectionNumber(PoliticsGame.getGameModel().getNation(), PoliticsGame.getGameModel()) - 1).getPolitician();
		String likelihood = forecastPointPolitician.equals(seatPolitician) ? "and based on current polls is the favourite to win again."
				: "but based on current polls looks likely to lose out to " + forecastPointPolitician.getName() + ", representing " + this.forecastPoint.getParty().getName() + ".";
		if (forPresident) {
			return seatPolitician.getName() + " won " + seatCard.getSeat().getName() + " in the last election " + likelihood;
		}
		return seatPolitician.getName() + " is the current " + role + " for " + seatCard.getSeat().getName() + " " + likelihood;
	}

	/**
	 * Compares the winner of the election just counted with the previous holder (newCarried) and
	 * with the stored forecast politician. A match with the forecast opens with "As expected", a
	 * mismatch with "SHOCK". For example, a forecast naming the holder followed by a different
	 * winner gives the SHOCK opener plus the new-holder sentence.
	 */
	public String getResult(SeatCard seatCard) {
		Politician highestVotePolitician = seatCard.getSeat().getSeatState(getSeatStateType()).getPoliticianWithMostVotesAtLastElection();
		Politician oldSeatPolitician = seatCard.getSeat().getSeatState(this.getSeatStateType()).getSeatPolitician(MathUtils.getElectionNumber(PoliticsGame.getGameModel().getNation(), PoliticsGame.getGameModel()) - 1).getPolitician();
		boolean newCarried = !highestVotePolitician.equals(oldSeatPolitician);
		if (forPresident) {
			return (this.forecastPointPolitician.equals(highestVotePolitician) ? "As expected, " : "SHOCK: Big surprise as ")
					+ (newCarried ? highestVotePolitician.getName() + " carries " + seatCard.getSeat().getName() + "." : highestVotePolitician.getName() + " has carried " + seatCard.getSeat().getName() + " again.");

		}
		return (this.forecastPointPolitician.equals(highestVotePolitician) ? "As expected, " : "SHOCK: Big surprise as ") + oldSeatPolitician.getName()
				+ (newCarried ? " is no longer a " + this.role + "! Welcome to new " + this.role + " for " + seatCard.getSeat().getName() + " - " + highestVotePolitician.getName() + ", representing "
				+ highestVotePolitician.getParty().getName() + "!" : " has retained their position as " + this.role + " for " + seatCard.getSeat().getName() + ".");
	}

	/**
	 * Swaps in the next card: credits the outgoing card's winner and hands over visibility. It
	 * then points voterIterator at the new seat's voters, flashes that seat on the map, and resets
	 * start so counting waits for a press.
	 */
	private void setCurrentSeat(SeatCard seatCard) {
		this.seatFinished = false;
		// A seat's win is credited to its party when its card is replaced, so the tally lags the
		// displayed seat by one until the count finishes.
		if (this.seatCard != null) {
			creditSeatWinner();
			this.seatCard.onNotVisible();
		}
		this.removeActor(this.seatCard);
		this.seatCard = seatCard;
		this.seatCard.onVisible();

		this.addActor(this.seatCard);
		this.voterIterator = seatCard.getSeat().getVoters().iterator();

		this.map.flashSeat(seatCard.getSeat());
		this.start = false;

	}

	private void creditSeatWinner() {
		Party party = this.seatCard.getSeat().getSeatState(this.getSeatStateType()).getPoliticianWithMostVotesAtLastElection().getParty();
		if (!this.newSeatCounter.containsKey(party)) {
			this.newSeatCounter.put(party, 0);
		}
		// A party's first win stores 0, then increments it to 1.
		this.newSeatCounter.put(party, this.newSeatCounter.get(party) + 1);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!this.finished) {
			// Advances when nothing is shown yet, or when the current seat's voters are exhausted
			// and the player skipped or fast-forward is on; a normally counted seat stays on
			// screen until the next press.
			if (this.seatCard == null || (!this.voterIterator.hasNext() && (this.skip || this.fastForward))) {
				if (this.seatCardCounter == this.seatCards.size()) {
					this.finished = true;
					// No card replaces the last one, so its win is credited here.
					if (this.seatCard != null) {
						creditSeatWinner();
						this.governmentState.refresh();
					}
					this.nextTurnButton.setVisible(true);
					this.skipButton.setVisible(false);
					this.fastButton.setVisible(false);

				}

				if (this.seatCard != null) {
					this.processedSeats.add(this.seatCard.getSeat());
				}
				if (!this.finished) {
					this.setCurrentSeat(this.seatCards.get(this.seatCardCounter++));
					this.description.setText(getPrediction(this.seatCard));
					// The header first shows the previous election's holder; once counting
					// finishes, the winner replaces it.
					SeatPoliticians seatPolitician = this.seatCard.getSeat().getSeatState(this.getSeatStateType())
							.getSeatPolitician(MathUtils.getElectionNumber(PoliticsGame.getGameModel().getNation(), PoliticsGame.getGameModel()) - 1);
					this.seatCard.setHeaderPolitician(seatPolitician.getPolitician(), seatPolitician.getParty(), seatPolitician.getParty().getColor());
					this.governmentState.refresh();
				}
				// Clearing skip here means one press advances only one seat.
				this.skip = false;
			}
			this.frames++;
			// Without start or fastForward nothing is counted, so a new seat's card and prediction
			// stay shown.
			if (this.start || this.fastForward) {
				// when skipping, keep counting votes until the seat is finished
				do {

					if (!this.finished && this.frames % 1 == 0 && this.voterIterator.hasNext()) {
						// Counts one voter per frame at normal pace and four under fastForward;
						// with skip set, the outer loop repeats this until the iterator is empty.
						for (int i = 0; i < (this.fastForward ? 4 : 1) && this.voterIterator.hasNext(); i++) {
							Voter next = this.voterIterator.next();
							// A vote goes to the icon whose politician equals the voter's forecast
							// politician; a voter whose politician has no icon among the four adds
							// no visible vote.
							Politician forecastPolitician = next.getForecastPolitician(this.seatCard.getSeat().getSeatState(this.getSeatStateType()));
							for (PoliticianIcon cardCandidate : this.seatCard.getCardCandidates()) {
								if (forecastPolitician.equals(cardCandidate.getPolitician())) {
									((PoliticianElectionIcon) cardCandidate).addVote();
								}

							}
						}
					}
					// Runs once per seat, when the last voter has been taken. Clearing skip ends
					// the do-while loop, and seatFinished stops the result from being shown again
					// on later frames.
					if (!this.seatFinished && !this.voterIterator.hasNext()) {
						this.map.refreshSeatColour(this.seatCard.getSeat());
						skip = false;
						this.description.setText(getResult(this.seatCard));
						final Politician mostVotes = this.seatCard.getSeat().getSeatState(this.getSeatStateType()).getPoliticianWithMostVotesAtLastElection();
						this.seatCard.setHeaderPolitician(mostVotes, mostVotes.getParty(), mostVotes.getParty().getColor());
						PoliticianIcon cardCandidate = this.seatCard.getCardCandidate(mostVotes);
						if (cardCandidate != null) {
							for (PoliticianIcon icon : this.seatCard.getCardCandidates()) {
								if (!cardCandidate.equals(icon)) {
									// Losing icons fade to half opacity over half a second; if the
									// winner has no icon, none fade.
									icon.addAction(Actions.alpha(0.5f, 0.5f));
								}
							}
						}

						this.seatFinished = true;
					}
				} while (skip);
			}
		}

	}


	@Override
	public void onTouch() {
		// Touching the election group itself jumps straight to the donations screen.
		this.politicsGame.setDonationsScreen();
	}

	/**
	 * Called by the Continue button; subclasses decide which screen or election follows.
	 */
	abstract void onContinue(PoliticsGame politicsGame);
}
