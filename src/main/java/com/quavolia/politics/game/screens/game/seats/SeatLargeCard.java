/*
 * Shows a full-size card for one seat under one seat type: a title with the current holder, one
 * icon per contesting party, a vote forecast poll, attribute graphs, and two action buttons. The
 * constructor builds the graphs and poll, then calls refresh before refreshPoll, because
 * refreshPoll lays the poll out from the candidate icons that refresh rebuilds. The add button
 * either withdraws the user party's candidate or opens a chooser of unseated user politicians. The
 * coin button spends one coin on the user party's candidate in this seat. Both buttons then
 * refresh the card.
 */
package com.quavolia.politics.game.screens.game.seats;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.GameButton;
import com.quavolia.politics.game.actors.Help;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.quavolia.politics.game.screens.LargeCard;
import com.quavolia.politics.game.screens.game.CardButton;
import com.quavolia.politics.game.screens.game.GameScreen;
import com.quavolia.politics.game.screens.game.components.graph.AttributeAllGraphs;
import com.quavolia.politics.game.screens.game.components.graph.AttributeAllGraphs2;
import com.quavolia.politics.game.screens.game.components.graph.Poll;
import com.quavolia.politics.game.screens.game.politicians.CardModifier;
import com.quavolia.politics.game.screens.game.politicians.GamePoliticiansGroup;
import com.quavolia.politics.game.screens.game.politicians.PoliticianLargeCard;
import com.quavolia.politics.util.Assets;
import com.quavolia.politics.util.HelpUtils;
import com.dralania.flavour.GameFlavourUtils;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.SeatState;
import com.dralania.gamemodel.SeatStateHolder;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.gamemodel.modifiers.Modifier;
import com.dralania.util.PartyUtils;
import com.dralania.util.SetUtils;
import com.dralania.util.exception.ValidationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class SeatLargeCard extends LargeCard implements SeatCardI{

	private Assets assets;
	private SeatStateHolder seat;
	private GameButton addButton;
	private GameButton coinButton;
	private Poll poll;
	private AbstractScreen screen;
	private ArrayList<CardModifier> cardModifiers;
	private AttributeAllGraphs2 attributeAllGraphs;
	private PoliticsGame politicsGame;
	private SeatType seatType;
	private Help coinHelp;
	private Help assignPolHelp;
	private Label nameText;
	private CardButton pollButton;
	/**
	 * Holds one icon per party with a candidate in this seat; it is null until the first refresh
	 * and is replaced on every refresh, and its size drives the poll layout.
	 */
	private ArrayList<PoliticianIcon> cardCandidates;
	
	public SeatLargeCard(AbstractScreen screen, final PoliticsGame politicsGame, final SeatStateHolder seat, final SeatType seatType){
		super(screen.getPoliticsGame().getAssets(), screen.getPoliticsGame().getAssets().getSprite(TextureEnum.SQUARE));
		this.politicsGame = politicsGame;
		this.seat = seat;
		this.screen = screen;
		this.seatType = seatType;
		setPreviousScreen(screen);

		assets = screen.getPoliticsGame().getAssets();
		final GameModel gameModel = PoliticsGame.getGameModel();
		
		// The title is built only here, so refresh updates the header colour but never this text.
		Politician polMostVotes = seat.getSeatState(seatType).getCurrentPolitician();
		
		setTitle(seat.getName() + " - " + GameFlavourUtils.getPoliticianNameAndRole(gameModel.getNation(), polMostVotes) + " (" + polMostVotes.getParty().getShortName() + ")");

		  // The graphs are created before refresh and refreshPoll are called, since both read
		  // them; they sit 410 to the right of the card's horizontal centre.
		  attributeAllGraphs = new AttributeAllGraphs2(screen, getSeat(), AttributeAllGraphs.LARGE, false);
		  attributeAllGraphs.setPosition((getWidth()/2)+410, getHeight()-293);
		 
		 
		addActor(attributeAllGraphs);
		
		poll = new Poll(screen.getPoliticsGame().getAssets(), screen.getScreenContent(), 500, 300, screen.getCamera());
		addActor(poll);
		
		// The label starts empty; refresh sets it to "Withdraw" or "Contest" depending on whether
		// the user party has a candidate here.
		addButton = new GameButton(assets, "", 500, 250){
			public void onTouch(){
				super.onTouch();
				// Only ASSIGNABLE seats take a candidate directly; any other seat type only shows
				// an explanatory dialog.
				if(!seatType.equals(SeatType.ASSIGNABLE)){
					assets.showOkDialog(assets, screen, "Cannot assign Presidential candidate to a single state", "Candidates must be assigned to the whole country, they will be automatically assigned to each state." );
				} else if(PartyUtils.partyHasCandidate(gameModel.getUserParty(), getSeat())){
						try {
							Politician pol = getSeat().getSeatState(seatType).getPolitician(gameModel.getUserParty());
							SetUtils.removePoliticanFromSeatStateHolder(PoliticsGame.getGameModel().getNation(), pol);
							refresh();
							refreshPoll();
						} catch (ValidationException e) {
							assets.showExceptionDialog(assets, screen, e);
						}
					} else{
						// With at least one unseated politician, the screen content is replaced by
						// a chooser that only lists user party politicians.
						if(gameModel.getUserParty().getPoliticiansWithoutSeat(PoliticsGame.getGameModel().getNation()).size() >= 1){
							GamePoliticiansGroup politicians = new GamePoliticiansGroup(screen, politicsGame, getThis(), SeatType.ASSIGNABLE){
								@Override
								public boolean addCardCondition(Politician candidate) {
									if(gameModel.getUserParty().equals(candidate.getParty())){
										return true;
									} else {
										return false;
									}
								}};

							politicians.setPreviousScreen(screen);
							screen.getScreenContent().setContent(politicians);
							assignPolHelp.hide();
						} else if(gameModel.getUserParty().getPoliticians().size() == 0 && screen instanceof GameScreen){
							assets.showNoPoliticiansDialog((GameScreen)screen);
						} else{
							assets.showOkDialog(screen.getPoliticsGame().getAssets(), screen, "No Politicians without Seat", "All your Politicians are already assigned to a Seat, withdraw a Politician or hire a new one.");
						}
					};

			};
		};
		
		coinButton = new GameButton(assets, "Campaign\nSpending +1", 500, 250){
			public void onTouch(){
				super.onTouch();
				Party userParty = gameModel.getUserParty();
				// Three checks run in order, and each failure has its own dialog: the seat allows
				// spending, the party has more than zero coins, and the party has a politician in
				// this seat.
				if(seat.canSpendCoinsOn()){
					if(userParty.getCoins() > 0){

						
						if(getSeat().getSeatState(seatType).getPolitician(userParty) != null){
							SeatState constituencyHolder = getSeat().getSeatState(seatType);
							Politician pol = constituencyHolder.getPolitician(userParty);
							// One coin is recorded against this seat for the politician; the card
							// and the whole screen are then refreshed so the coin totals and
							// forecasts redraw.
							pol.addCoins(seat, 1);
							
							getThis().refresh();
							screen.refresh();
							assets.playCoin();
							gameModel.setCoinsSpentOnce(true);
							coinHelp.hide();
							} else{
								assets.showOkDialog(assets, screen, "Seat not contested, cannot spend Coin", "You must choose a Seat that you already already contesting.\n\nOr you can contest this seat with one of your Politicians before you can spend Coins on your campaign.");
							};


					} else{
						assets.showOkDialog(assets, screen, "No Coins", "You must earn Coins by winning donations from voters before you can spend money on your campaign.");
					};
				} else{
					assets.showOkDialog(assets, screen, "Cannot spend coins on Country", "You can only spend coins on individual states campaigns, and not the whole country.");
				};
			}
		};

		addButton.setPosition(40, 40);
		addActor(addButton);
		// The coin button sits 40 to the right of the add button, and both are 40 from the bottom.
		coinButton.setPosition(addButton.getX()+addButton.getWidth()+40, 40);
		addActor(coinButton);
		refresh();
		refreshPoll();
		setupButtons();
		
	}
				
				
	@Override
	public SeatStateHolder getSeat() {
		return seat;
	}
	


	@Override
	public void refresh() {
		// header colour follows whoever currently holds the seat
		getHeader().setColor(assets.convertColor(seat.getSeatState(seatType).getCurrentPolitician().getColor()));
		
		// The iteration order of this key set decides the left-to-right order of the icons.
		Set<Party> candidateParties = seat.getSeatState(seatType).getPoliticians().keySet();
		Iterator<Party> partyIter = candidateParties.iterator();
		
		// Old icons are removed first; otherwise each refresh would stack a new set over the
		// previous one.
		if(cardCandidates != null){
			for(int i = 0; i < cardCandidates.size(); i++){
				this.removeActor(cardCandidates.get(i));
			};
		};
		
		cardCandidates = new ArrayList<PoliticianIcon>();
		
		int x = 0;
		while(partyIter.hasNext()){
			
			Party candidateParty = partyIter.next();
			final Politician politician = seat.getSeatState(seatType).getPolitician(candidateParty);

			PoliticianIcon candidateIcon = new PoliticianIcon(screen.getPoliticsGame().getAssets(), politician, seat.getSeatState(seatType)){

				@Override
				public void onTouch() {
					
					// Touching an icon opens that politician's large card, with this screen as the
					// one to return to.
					PoliticianLargeCard poliLarge = new PoliticianLargeCard(screen, politicsGame, getPolitician());
					screen.getScreenContent().setContent(poliLarge, screen);
				}

				@Override
				public int getPolictianIconCoins() {
					// The badge shows only the coins this politician has spent on this seat.
					return getPolitician().getCoins(seat);
				}
			};
			
			
			cardCandidates.add(candidateIcon);
			// Icons step by their width plus 10 from x = 40; the third icon (x = 2) lands at
			// 2·(width+10)+40.
			candidateIcon.setPosition((candidateIcon.getWidth()+10)*(x)+40, 490);
			addActor(candidateIcon);
			
			x++;
		}
		
		if(cardModifiers != null){
			for(int i = 0; i < cardModifiers.size(); i++){
			};
		};
		// The list is rebuilt from the seat's current modifiers, and each modifier is spaced by
		// its width plus 50, starting at x = 100, y = 100.
		cardModifiers = new ArrayList<CardModifier>();
		for(Modifier modifier:seat.getModifiers()){
			CardModifier cardModifier = new CardModifier(screen.getPoliticsGame().getAssets(), modifier);
			cardModifiers.add(cardModifier);		
		};
		
		for(int i = 0; i < cardModifiers.size(); i++){
			cardModifiers.get(i).setPosition((cardModifiers.get(i).getWidth() + 50) * i + 100, 100);
		};
		
		addButton.setText(PartyUtils.partyHasCandidate(PoliticsGame.getGameModel().getUserParty(), getSeat()) ? "Withdraw\nCandidate" : "Contest Seat");
		
		// Both help overlays are removed and recreated so they anchor to the current buttons;
		// whether each appears is left to HelpUtils via shouldShow.
		if(assignPolHelp != null){
			this.removeActor(assignPolHelp);
		};
		assignPolHelp = new Help(assets, Help.DOWN, addButton, "Assign your first Politician!", screen, "Hire Politician", "It's time to pick a Candidate who you think will do well here.  Look at the demographics of the Seat and your Politician, do they align?"){

			@Override
			public boolean shouldShow() {
				return HelpUtils.showAssignPoliticianHelp();
			}
		
		};
		addActor(assignPolHelp);
		
		if(coinHelp != null){
			this.removeActor(coinHelp);
		};
		
		coinHelp = new Help(assets, Help.DOWN, coinButton, "Spend a Coin on your campaign!", screen, "Spend Coins", "You generate coins from donations.  When you spend Coins on a campaign you can increase your Vote there.  Very useful if the race is close.\n\nJust make sure you win though, as you won't get your coins back after the Election!"){

			@Override
			public boolean shouldShow() {
				return HelpUtils.showCoinHelp();
			}
		};
		
		addActor(coinHelp);
		
		attributeAllGraphs.refresh();
		
	}


	@Override
	public void refreshPoll() {
		// The forecast votes are fed in together with the seat's voter count as the total.
		poll.refreshData(seat.getSeatState(seatType).getForecastVotes(), seat.getVoters().size());
		// The poll fills the gap between the icons and the graphs; with 2 icons it starts at
		// 2·235+40+150 = 660, and its width is the graphs' x minus 730.
		poll.setDimensions(attributeAllGraphs.getX() - (cardCandidates.size() * 235 + 40) - 220, 350);
		poll.setPosition((cardCandidates.size() * 235 + 40) + 150,  490);
		poll.refresh();
		
	}


	public ArrayList<PoliticianIcon> getCardCandidates() {
		return cardCandidates;
	}


	/**
	 * This lets the anonymous buttons and groups reach the card, because inside them "this" means
	 * the inner object.
	 */
	public SeatLargeCard getThis() {
		return this;
	}

}
