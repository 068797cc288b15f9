/*
 * Shows the nation's politicians as cards in a filterable, sortable carousel, and gives each card
 * buttons whose label and action depend on a mode. In HIRE mode the button hires politicians for
 * the user's party within its slot limit or sacks them. In ASSIGN_CANDIDATE mode it places a
 * politician on the seat of the given seat card. In PICK_CANDIDATE mode it either sets the party
 * leader or fills a pending PoliticianDecision. Every constructor first runs the HIRE constructor,
 * which builds the cards through setup, then switches the mode, so card buttons read the mode when
 * built or touched rather than when the group is constructed.
 */
package com.quavolia.politics.game.screens.game.politicians;

import com.badlogic.gdx.Input;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.GameButton;
import com.quavolia.politics.game.actors.Help;
import com.quavolia.politics.game.actors.MyDialog;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.quavolia.politics.game.screens.game.seats.SeatCardI;
import com.quavolia.politics.game.screens.game.seats.SeatLargeCard;
import com.quavolia.politics.util.Assets;
import com.quavolia.politics.util.ButtonUtils;
import com.quavolia.politics.util.HelpUtils;
import com.quavolia.politics.util.UICheats;
import com.dralania.gamemodel.AttributeEnum;
import com.dralania.gamemodel.Decision;
import com.dralania.gamemodel.Nation;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.PoliticianDecision;
import com.dralania.gamemodel.SeatStateHolder;
import com.dralania.gamemodel.SeatType;
import com.dralania.util.NameUtils;
import com.dralania.util.PartyUtils;
import com.dralania.util.SetUtils;
import com.dralania.util.exception.ChangeLeaderException;
import com.dralania.util.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class GamePoliticiansGroup extends CarouselGroup<PoliticianCard> {

	/**
	 * Mode values stored in type; the constructor used picks the mode: a seat card gives
	 * ASSIGN_CANDIDATE, a decision or an int gives PICK_CANDIDATE, otherwise HIRE.
	 */
	public static int HIRE = 0;
	public static int ASSIGN_CANDIDATE = 1;
	public static int PICK_CANDIDATE = 2;
	
	private SelectButton filterButton, searchButton;
	
	private PoliticsGame politicsGame;
	private AbstractScreen screen;
	private int type;
	private Help hireHelp;
	private SeatCardI seatCard;
	private Help pickHelp;
	private Decision decision;
	private Help leaderHelp;
	private SeatType seatType;

	
	public GamePoliticiansGroup(AbstractScreen s,  PoliticsGame game, SeatType seatType){
		
		
		super(s.getPoliticsGame().getAssets());
		politicsGame = game;
		// setup below runs while type is HIRE; the other constructors change type only afterwards.
		type = HIRE;
		screen = s;
		setFilterAndSearch(true);
		// Must follow setFilterAndSearch(true), so that setup creates the drop-downs the two item
		// calls below fill.
		setup();

		this.addFilterSelectBoxItems("All", "Employed", "Unemployed");
		// Each label must match a string tested in getSortScore or getFilterCondition; any other
		// label scores 0 or keeps every card.
		this.addOrderSelectBoxItems("Name", "Party fit", "Conservative", "Liberal", "Socialist", "Capitalist", "Wealthy", "Poor");
		
		hireHelp = new Help(s.getPoliticsGame().getAssets(), "Find and Hire a Politician to represent your Party!", screen, "Hire Politician",  "Press the Hire button on a Politician to Hire them to your Party.\n\nWhen finding a Politician you like, you must think about what kind of Politician and Party you wish to lead, Conservative?  Capitalist? Liberal?  It's up to you!") {
			
			
			
			@Override
			public boolean shouldShow() {
				return HelpUtils.showHirePoliticianHelp();
			}
		};
		
	
		addActor(hireHelp);
		

		leaderHelp = new Help(s.getPoliticsGame().getAssets(), "Pick a Leader for your Party", screen, "Pick a Leader for your Party",  "It's important to pick a Leader that will have wide appeal.  When deciding who to vote for, a Voter will consider their local candidate and the Parties Leader.") {
			
			
			
			@Override
			public boolean shouldShow() {
				return HelpUtils.showLeaderHelp();
			}
		};
		
	
		addActor(leaderHelp);
	}
	
	public GamePoliticiansGroup(AbstractScreen s,  PoliticsGame game,  SeatCardI seatCard, SeatType seatType){
		 this(s,game, seatType);
		 this.type = ASSIGN_CANDIDATE;
		 this.seatCard = seatCard;
		 
			// Only this constructor creates pickHelp, which is why refresh checks it for null.
			pickHelp = new Help(screen.getPoliticsGame().getAssets(), "Pick a Politician to contest this Seat", screen, "Pick Politician",  "Press the Pick button on a Politician to assign them to this Seat.  The closer the Politicians attributes align to the Seat the more votes they will receive.") {
				
				
				
				@Override
				public boolean shouldShow() {
					return type==ASSIGN_CANDIDATE && HelpUtils.showAssignPoliticianHelp();
				}
			};
			
		
			addActor(pickHelp);
			
	}
	
	public GamePoliticiansGroup(AbstractScreen s,  PoliticsGame game,  Decision decision, SeatType seatType){
		
		 this(s,game, seatType);
		 this.type = PICK_CANDIDATE;
		 this.decision = decision;
		 
	}

	public GamePoliticiansGroup(AbstractScreen s,  PoliticsGame game, int pickLeader, SeatType seatType){
		
		this(s,game, seatType);
		
		// Leaves decision null, which turns the card button into a leader pick labelled with the
		// flavour's leader role name.
		this.type = PICK_CANDIDATE;
		
		
		
		
	}
		 
	@Override
	public void setup() {
		super.setup();
		removeAndCreateCards();
		
	}

	/**
	 * Rebuilds baseCards from each politician of the nation that passes addCardCondition; each
	 * card's buttons close over this group's mode, screen and seat card.
	 */
	public void removeAndCreateCards() {
		
			clearBaseCards();
		    List<Politician> pol = PoliticsGame.getGameModel().getNation().getPoliticians();
		    for (Politician politician : pol) {
		    	if (this.addCardCondition(politician)) {
		    	addBaseCard(new PoliticianCard(screen.getPoliticsGame().getAssets(), PoliticsGame.getGameModel(), politician) {
					
					@Override
					public List<GameButton> getButtons(Assets assets) {
						List<GameButton> list = new ArrayList<GameButton>();
						
						
						// Seat assignment offers no Open button, only the pick button.
						if (type != ASSIGN_CANDIDATE)
						list.add(new GameButton(screen.getPoliticsGame().getAssets(), "Open", 300, 150) {

							
							@Override
							public void onTouch() {
								super.onTouch();
								screen.getScreenContent().setContent(new PoliticianLargeCard(screen, politicsGame, getPolitician()), screen);
								
							}
						}) ;
					
						
						// HIRE gives Sack for a politician with a party and Hire otherwise;
						// ASSIGN_CANDIDATE keeps Pick; PICK_CANDIDATE gives the leader role name
						// when decision is null and Pick when it is set.
						String buttonText="Pick";
						
						if (type==HIRE) {
							buttonText = getPolitician().getParty()!=null?"Sack": "Hire";
						
						}else if (type!=ASSIGN_CANDIDATE) {
							
							if (type==PICK_CANDIDATE) {
								if (decision==null)
									buttonText = politicsGame.getGameFlavour().getLeaderCandidateRoleShortName();
								}else buttonText = "";
					}
						int w = 300;
						int h = 150;
					
						
						list.add(new GameButton(screen.getPoliticsGame().getAssets(), buttonText, w, h) {
							
							@Override
							public void onTouch() {
								super.onTouch();
								
								if (type == HIRE) {
									if (getPolitician().getParty() == null) {
										// Hiring is allowed only while the party's politician
										// count is below its slot count, e.g. 7 politicians with 8
										// slots allows one more hire.
										if (PoliticsGame.getGameModel().getUserParty().getPoliticians().size()<PoliticsGame.getGameModel().getUserParty().getSlots()) {
											SetUtils.addPoliticanToParty(PoliticsGame.getGameModel().getNation(), getPolitician(), PoliticsGame.getGameModel().getUserParty());
											hireHelp.hide();
										} else 
											
										{
											{
											MyDialog dialog = new MyDialog("Cannot hire any more Politicians", assets.getWindowStyle(screen.getPoliticsGame().getAssets())) {
												@Override
												public void result(Object obj) {
													super.result(obj);
													System.out.println("result " + obj);
														
												}
											};
				
											// The index in the nation's party list is treated as
											// size rank, 0 being biggest; with pos 3 the message
											// says 4th biggest and quotes the limit at index 2 as
											// the next one, reached by becoming 3rd.
											int pos = PoliticsGame.getGameModel().getNation().getParties().indexOf(PoliticsGame.getGameModel().getUserParty());
											int limit = PartyUtils.getSlotsLimit(politicsGame.getGameFlavour(),pos);
											
											String message = "";
											// Positions 0 and 1 get the plain message with no next
											// limit quoted.
											if(pos<=1) {
												message = "You are already one of the biggest Parties and have reached the maximum number of " + limit + " Politicians.  You will need to sack a Politician to make room for another.";
												
											} else {
											
												int nextLimit = PartyUtils.getSlotsLimit(politicsGame.getGameFlavour(),pos-1);	
												int rank = pos+1;
												message = "As the " + rank + NameUtils.getNumberSuffix(rank)+ " biggest party you cannot hire more than " + limit + " Politicians.  Become the " + pos  + NameUtils.getNumberSuffix(pos) + " biggest party and your new limit will be " + nextLimit + " Politicians.  Or sack a Politician to make room for another.";
											}	
											dialog.button("Ok", true);
											dialog.addLabelText(assets, message);
											dialog.show(screen);
											}
				
										}
										
									} else {
										try {
											// Sacking can fail validation; the exception is shown
											// in a dialog instead of propagating.
											SetUtils.removePoliticanFromParty(PoliticsGame.getGameModel().getNation(), getPolitician());
										} catch (ValidationException e) {
											assets.showExceptionDialog(assets, screen, e);
										}
									}
								} else if (type == ASSIGN_CANDIDATE){
									
									// A non-null holder means the politician already stands for a
									// seat, so the user is asked before moving them.
									final SeatStateHolder current = getPolitician().getSeatStateHolder(PoliticsGame.getGameModel().getNation());
									
									if (current == null) {
										if (ButtonUtils.validateAssignCandidate(assets, screen, getPolitician())) {
											
											assignPolToSeat();
											
										}
									} else {
										
										MyDialog dialog = new MyDialog("Politician already assigned", assets.getWindowStyle(assets)) {
											@Override
											public void result(Object obj) {
												super.result(obj);
												// Only the Yes button and the Enter key, both
												// registered with true, perform the move.
												if (obj == Boolean.TRUE) {
													
													
													
													
													assignPolToSeat();
													
													
												}
											}
										};
										
										dialog.addLabelText(assets,"This politician is already assigned to " + current.getName() + ", are you sure you want to remove them and assign them to " + getSeat().getName() + "?");
										
										dialog.button("Yes", true);
										dialog.button("No", false);
										dialog.key(Input.Keys.ENTER, true);
										dialog.show(screen);
										
									}
									
								}else if (type == PICK_CANDIDATE) {
										if (decision==null) {
											int pickLeaderTurnLimit = PoliticsGame.getGameModel().getNation().getCreateGameOptions().getGameStartPosition().getPickLeaderTurnLimit();
											int turnsPerElection = PoliticsGame.getGameModel().getNation().getCreateGameOptions().getGameStartPosition().getTurnsPerElection();
											// Leader changes are allowed only early in each
											// election cycle: with 10 turns per election and a
											// limit of 3, turn 12 gives 12 % 10 = 2 and is
											// allowed, while turn 15 gives 5 and is refused.
											if (PoliticsGame.getGameModel().getTurn()%turnsPerElection<=pickLeaderTurnLimit) {
												try {
													SetUtils.setLeader(PoliticsGame.getGameModel().getNation(), getPolitician(), PoliticsGame.getGameModel().getUserParty());
												} catch (ChangeLeaderException e) {
													assets.showExceptionDialog(assets, screen, e);
												}
											} else
												assets.showOkDialog(assets, screen, "Cannot change Leader after Turn "+pickLeaderTurnLimit+" of each Election cycle", "You cannot change your leader until after the next Election.");
											}
										// Also reached when decision is null, but then the
										// instanceof test fails, so the leader path and the
										// decision path never both run.
										if (decision instanceof PoliticianDecision) {
											((PoliticianDecision) decision).setPolitician(getPolitician());
											screen.back();
										}
									
								}
								// Runs after every touch, including refused ones, so labels such
								// as Hire or Sack follow the new state.
								refresh();
								screen.refresh();
								
							}

							private void assignPolToSeat() {
								try {
									// Removes the politician from any current seat before adding
									// them to the new one; on success the view returns to the
									// previous content and the seat card re-reads its seat and
									// poll.
									SetUtils.removePoliticanFromSeatStateHolder(PoliticsGame.getGameModel().getNation(), getPolitician());
									SetUtils.addPoliticanToSeatStateHolder(PoliticsGame.getGameModel().getNation(), getPolitician(), getSeat());
									
									screen.getScreenContent().setContent(screen.getScreenContent().getCurrentContent().getPreviousScreen());
									pickHelp.hide();
									
									seatCard.refresh();
									seatCard.refreshPoll();
								} catch (ValidationException e1) {
									
									assets.showExceptionDialog(assets, screen, e1);
								}
							}
							@Override
							public boolean showButton() {
								if (type == HIRE) {
									// In HIRE mode the button shows only for politicians seated
									// nowhere who are unemployed or already in the user's party,
									// so other parties' politicians get no button here.
									return !getPolitician().isSeatedAnywhere(PoliticsGame.getGameModel().getNation()) && (getPolitician().getParty() == null || PoliticsGame.getGameModel().getUserParty().equals(getPolitician().getParty()));
									
								} else if (type == ASSIGN_CANDIDATE) {
									
									return PoliticsGame.getGameModel().getUserParty().equals(getPolitician().getParty());
								}else if (type == PICK_CANDIDATE) {
								// Pick buttons show for every politician, whatever their party.
								return true;
								}
								return false;
							}
							
							
						}) ;
						
						// When this switch is on, building a card's buttons also replaces the
						// screen content with the large card of the first assignable seat.
						if (UICheats.SEAT_LARGE_SCREEN_SWITCH)
							screen.getScreenContent().setContent(new SeatLargeCard(screen, politicsGame, (SeatStateHolder) PoliticsGame.getGameModel().getNation().getAllAssignableSeatStateHolders().get(0),seatType));
						
						
						return list;
					}
	
				});
		    	}
		    }
		    getCarousel().refresh();
		
		
	}

	private SeatStateHolder getSeat() {
		
		return seatCard.getSeat();
	}
	

	@Override
	protected int getSortScore(String selected, PoliticianCard card) {
		
		
		
		// Sorts by the character code of the upper-cased first letter only, so names sharing a
		// first letter tie and keep their shuffled order.
		if (selected.equals("Name"))return card.getPolitician().getName().toUpperCase().charAt(0);
		Nation nation = PoliticsGame.getGameModel().getNation();
		// Party fit puts the lowest getDiff against the user's party first.
		if (selected.equals("Party fit"))return card.getPolitician().getDiff(nation ,PoliticsGame.getGameModel().getUserParty());
		
		// The comparator sorts ascending, so negated values put the highest first: conservative
		// values 80 and 20 score -80 and -20 here, so 80 leads, while Liberal uses the raw values
		// and puts 20 first.
		if (selected.equals("Conservative"))return -card.getPolitician().getAttribute(AttributeEnum.CONSERVATIVE).getIntValue(nation);
	
		if (selected.equals("Liberal"))return card.getPolitician().getAttribute(AttributeEnum.CONSERVATIVE).getIntValue(nation);
		if (selected.equals("Capitalist"))return -card.getPolitician().getAttribute(AttributeEnum.CAPITALIST).getIntValue(nation);
	
		if (selected.equals("Socialist"))return card.getPolitician().getAttribute(AttributeEnum.CAPITALIST).getIntValue(nation);
		if (selected.equals("Wealthy"))return -card.getPolitician().getAttribute(AttributeEnum.WEALTHY).getIntValue(nation);
		if (selected.equals("Poor"))return card.getPolitician().getAttribute(AttributeEnum.WEALTHY).getIntValue(nation);
		
		return 0;
		
	}




	@Override
	protected boolean getFilterCondition(String selected, PoliticianCard base) {
		
		// Employed means having any party, not only the user's.
		if (selected.equals("Employed"))return base.getPolitician().getParty()!=null;
				if (selected.equals("Unemployed"))return base.getPolitician().getParty()==null;
		return true;
	}

	@Override
	public void refresh() {
		super.refresh();
		// pickHelp exists only for seat assignment, and the other two are created after setup in
		// the constructor, so each is checked before use.
		if (hireHelp!=null)
		hireHelp.refresh();
		if (pickHelp!=null)
		pickHelp.refresh();
		if (leaderHelp!=null)
			leaderHelp.refresh();
	}

	public void eachTurn() {
		// Rebuilds from the current nation, then shows the full list, which drops any filter or
		// sort order in view and keeps the drop-downs above the new carousel.
		removeAndCreateCards();
		addRemoveCarouselAndControls(getBaseCards());
	}


	protected boolean addCardCondition(Politician p) {
		// Hook for subclasses to leave politicians out; the default shows them all.
		return true;
	}
	

}
