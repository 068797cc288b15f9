/*
 * Runs the nation-wide simulation of a political game: it owns the counties, parties, politicians,
 * policies, policy votes and protests, and advances them each turn. The constructor builds
 * everything from the start position in CreateGameOptions and then runs one full turn, so the
 * constructor depends on eachTurn. eachTurn works through AI hiring and firing, random modifiers,
 * policy votes, protests, voters, counties, parties and politicians, then the seat forecast, and
 * on election turns it calls runElection. runElection reorders the party list by seats held, so
 * index 0 of that list is the ruling party. All random events draw from one Random built from the
 * game seed.
 */
package com.dralania.gamemodel;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.dralania.gamemodel.emails.Email;
import com.dralania.gamemodel.gamestartposition.GameStartPosition;
import com.dralania.gamemodel.modifiers.Modifier;
import com.dralania.gamemodel.modifiers.ModifierEnum;
import com.dralania.util.EmailUtils;
import com.dralania.util.MathUtils;
import com.dralania.util.SetUtils;
import com.dralania.util.exception.ChangeLeaderException;
import com.dralania.util.exception.ValidationException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Nation extends AttributeBearer implements Serializable, SeatStateHolder<Party> {

	private static final long serialVersionUID = 1L;

	/**
	 * Gets one entry for each runElection call, in election order.
	 */
	private ArrayList<ElectionResult> electionResults = new ArrayList<ElectionResult>();
	/**
	 * Made once per instance by the field initialiser and returned by uuid().
	 */
	private final String uuid = UUID.randomUUID().toString();
	private CreateGameOptions createGameOptions;
	private List<ConditionalModifier> conditionalModifiers;
	private GameModel gm;

	/**
	 * Seeds the shared Random and also the politicians generated as replacements; runElection
	 * increments it, so getSeed changes after retirements.
	 */
	private int seed;
	private final Random random;
	private String mName;
	private int startYear;
	private List<Protest> protests;
	private List<Policy> mPolicies;
	/**
	 * Cleared at the start of every turn.
	 */
	private ArrayList<PolicyEnum> mPoliciesVotedOn;
	private List<PolicyVote> mPolicyVotes;
	private List<County> counties;
	/**
	 * Holds only the ASSIGNABLE entry; getSeatState returns null for any other type.
	 */
	private final Map<SeatType, SeatState> seatStates;
	private List<Party> mParties;
	private Party mUserParty;
	private List<Politician> mPoliticians;
	/**
	 * History of seat forecasts with one map per refreshForecastSeats call; getForecastSeats reads
	 * the last one.
	 */
	private List<HashMap<Party, Integer>> mForecastSeats;
	/**
	 * Stays null until refreshPresident runs at the first election of a game that has a president.
	 */
	private Map<Party, Integer> electoralPoints;

	public Nation(GameModel gm, CreateGameOptions createGameOptions) {
		this.createGameOptions = createGameOptions;
		conditionalModifiers = new ArrayList<ConditionalModifier>();
		this.gm = gm;
		this.seed = createGameOptions.getSeed();
		this.random = new Random(seed);
		this.mName = createGameOptions.getGameStartPosition().getNationName();
		this.startYear = createGameOptions.getGameStartPosition().getStartYear();
		this.protests = new ArrayList<Protest>();

		this.mPolicies = createGameOptions.getGameStartPosition().getPolicies();
		this.mPoliciesVotedOn = new ArrayList<>();
		this.mPolicyVotes = new ArrayList<>();

		this.counties = Lists.newArrayList();
		// Counties must exist before the seat states below, which read each county's UNASSIGNABLE
		// seat.
		this.counties.addAll(createGameOptions.getGameStartPosition().getCounties(this, createGameOptions, seed));
		
		this.seatStates = Maps.newHashMap();
		// The nation's own ASSIGNABLE seat is built from every county's UNASSIGNABLE seat state,
		// and the PresidentSeatStateListener is attached to it.
		List<SeatState> list = Lists.newArrayList();
		for (County c : getCounties()) {
			SeatState unassignable = c.getSeatState(SeatType.UNASSIGNABLE);
			list.add(unassignable);
		}
		List<SeatStateListener> listeners = Lists.newArrayList(new PresidentSeatStateListener(this));
		this.seatStates.put(SeatType.ASSIGNABLE, new SeatState(this, list, listeners));
		
		this.mParties = createGameOptions.getGameStartPosition().getParties();
		for (Party p : mParties) {
			p.refreshAttributes(this);
			p.setNation(this);
			// The user party is matched by name, so mUserParty stays null if no start-position
			// party has the user party's name.
			if (p.getName().equals(createGameOptions.getUserParty().getName())) {
				mUserParty = p;
			}
		}
		this.mPoliticians = createGameOptions.getGameStartPosition().getPoliticians(this, seed);
		this.mForecastSeats = new ArrayList<HashMap<Party, Integer>>();
		
		if (Constants.NATION_CONDITIONAL_MODIFIERS) {
			setupConditionalModifiers(createGameOptions);
		}

		for (Party p : mParties) {
			p.refreshSlots(createGameOptions.getGameFlavour());
		}
		PartyAIService service = new PartyAIService(this);
		service.partyAIHire();
		// A whole turn runs once during construction; at turn 0 eachTurn skips firing, so the fire
		// call below follows the hire done above.
		eachTurn(this);
		service.partyAIFire(Constants.MAX_DIFF_FOR_POLITICIAN_AND_PARTY);
		partyAISetLeader(gm.getNation());
		// Clears forecast history and the forecasts of every seat state before the first recorded
		// forecast.
		resetForecasts();
		votersEachTurn();
		countyEachTurn();
		// Records the first forecast so that getForecastSeats has an entry to read from the start.
		refreshForecastSeats();
	}

	public void setupConditionalModifiers(CreateGameOptions createGameOptions) {
		// The modifier limit is raised so that every conditional modifier from the start position
		// can be added.
		setModifierLimit(Integer.MAX_VALUE);
		conditionalModifiers = createGameOptions.getGameStartPosition().getConditionalModifiers(this);
		for (ConditionalModifier cm : conditionalModifiers) {
			addModifier(cm);
		}
	}

	public Party getUserParty() {
		return mUserParty;
	}

	public GameModel getGameModel() {
		return gm;
	}

	/**
	 * Scans all policies and keeps the last one of the given type, or returns null when none
	 * match.
	 */
	public Policy getPolicy(PolicyEnum pe) {
		Policy p = null;
		for (Policy t : mPolicies) {
			if (t.getType().equals(pe)) {
				p = t;
			}
		}
		return p;
	}

	@Override
	public void eachTurnModifiers() {
		super.eachTurnModifiers();
	}

	public List<County> getCounties() {
		return counties;
	}

	/**
	 * Counties come first; the nation itself is added only when the game flavour has a president,
	 * because only then is its seat contested.
	 */
	public List<SeatStateHolder> getAllAssignableSeatStateHolders() {
		List<SeatStateHolder> list = Lists.newArrayList();
		list.addAll(counties);
		if (createGameOptions.getGameFlavour().hasPresident()) {
			list.add(this);
		}
		return list;
	}

	public List<SeatState> getAllAssignableSeatStates() {
		List<SeatState> list = Lists.newArrayList();
		for (SeatStateHolder ssh : getAllAssignableSeatStateHolders()) {
			SeatState seatState = ssh.getSeatState(SeatType.ASSIGNABLE);
			if (seatState != null) {
				list.add(seatState);
			}
		}
		return list;
	}

	/**
	 * Collects both seat types from every holder and skips the types a holder lacks, such as the
	 * UNASSIGNABLE type on the nation.
	 */
	public List<SeatState> getAllSeatStates() {
		List<SeatState> list = Lists.newArrayList();
		for (SeatStateHolder ssh : getAllAssignableSeatStateHolders()) {
			SeatState a = ssh.getSeatState(SeatType.ASSIGNABLE);
			SeatState u = ssh.getSeatState(SeatType.UNASSIGNABLE);
			if (a != null) {
				list.add(a);
			}
			if (u != null) {
				list.add(u);
			}
		}
		return list;
	}

	@Override
	public void eachTurn(Nation nation) {
		String partySeatsToString = getPartySeatsToString();
		System.out.println("==TURN " + gm.getTurn() + "== " + partySeatsToString);

		PartyAIService service = new PartyAIService(this);

		// On turn 0 the constructor does the firing itself, after hiring.
		if (gm.getTurn() > 0) {
			service.partyAIFire(Constants.MAX_DIFF_FOR_POLITICIAN_AND_PARTY);
		}
		partyAISetLeader(nation);
		service.partyAIHire();

		nationModifiers();
		// Only votes not yet processed are run, and each is flagged before voting, so a vote is
		// never counted twice across turns.
		getPoliciesVotedOn().clear();
		ArrayList<PolicyVote> list = new ArrayList<PolicyVote>();
		for (PolicyVote pv : this.mPolicyVotes) {
			if (!pv.isProcessed()) {
				pv.setProcessed(true);
				pv.vote();
				list.add(pv);
				if (pv.isPassed()) {
					System.out.println("Vote passed yes:" + pv.getResults().getYes() + " no: " + pv.getResults().getNo() + " " + pv.getPolicy().getType()
							+ " changed to " + pv.getProposedValue());
					// Runs before the new value is stored, because it compares each modifier's
					// current active state with the score at the proposed value.
					processPolicyVoteTriggeringConditionalModifiers(pv);
					pv.getPolicy().setCurrentValue(pv.getProposedValue());
				} else {
					System.out.println("Vote failed yes:" + pv.getResults().getYes() + " no: " + pv.getResults().getNo());
				}
			}
		}

		if (list.size() > 0) {
			EmailUtils.processVoteEmails(gm, getUserParty(), list);
		}

		// Expired protests are removed in a separate pass, since removing while iterating the same
		// list would throw ConcurrentModificationException.
		List<Protest> removedProtests = new ArrayList<Protest>();
		for (Protest protest : protests) {
			if (protest.getTurnsTillProtest() == 0) {
				removedProtests.add(protest);
				System.out.println("Removing expired Protest for " + protest.getPolicy().getType().getName() + ", " + protest.getVoters().size()
						+ " voters want a " + (protest.isVoteUp() ? "raising" : "lowering"));
			}
		}
		protests.removeAll(removedProtests);
		
		// Only protests with turns left are ticked after the removal pass.
		for (Protest protest : protests) {
			protest.eachTurn();
			System.out.println("\t\tProtest for " + protest.getPolicy().getType().getName() + ", " + protest.getVoters().size() + " voters want a " + (protest.isVoteUp() ? "raising" : "lowering") + " " + protest.getTurnsTillProtest()
					+ " turns left");
		}

		GameStartPosition gameStartPosition = getCreateGameOptions().getGameStartPosition();
		int turnsPerElection = gameStartPosition.getTurnsPerElection();
		// New protests appear only in the middle of a cycle; with 10 turns per election and a
		// limit of 2, turn mod 10 must be from 3 to 8.
		if (getGameModel().getTurn() % turnsPerElection > gameStartPosition.getPickLeaderTurnLimit() && getGameModel().getTurn() % turnsPerElection < turnsPerElection-1) {
			Protest.createProtests(this);
		}
		votersEachTurn();
		
		countyEachTurn();
		for (Party party : mParties) {
			party.eachTurn(nation);
		}
		for (Politician politician : getPoliticians()) {
			politician.eachTurn(nation);
		}
		// The forecast is recorded before any election, so the election reads this turn's forecast
		// politicians.
		refreshForecastSeats();
		if (isElectionTurn()) {
			runElection();
		}

		// Leaders are picked again, because an election or retirements may have changed who holds
		// seats.
		partyAISetLeader(nation);

		EmailUtils.processTurnEmails(getCreateGameOptions(), this, gm, getUserParty());
	}

	/**
	 * Applies only without a president. It picks, for each party with no leader other than the
	 * user's (or for all parties when AI_SET_LEADER is on), the politician with the smallest
	 * getDiff; on a tie the first one found is kept.
	 */
	private void partyAISetLeader(Nation nation) {
		if (!createGameOptions.getGameFlavour().hasPresident()) {
			for (Party party : mParties) {
				if ((party.getLeader() == null && !party.equals(getUserParty())) || Constants.AI_SET_LEADER) {
					Politician candidate = null;
					for (Politician politician : party.getPoliticians()) {
						if (candidate == null || party.getDiff(this, politician) < party.getDiff(this, candidate)) {
							candidate = politician;
						}
					}
					// No candidate when the party has no politicians.
					if (candidate != null) {
						try {
							SetUtils.setLeader(nation, candidate, party);
						} catch (ChangeLeaderException e) {
							// A refused leader change is printed and the party keeps its current
							// leader.
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	private void processPolicyVoteTriggeringConditionalModifiers(PolicyVote pv) {
		// Emails the user for each modifier whose active state would flip at the proposed value;
		// modifiers that stay the same send nothing.
		for (ConditionalModifier conditionalModifier : getConditionalModifiers(pv.getPolicy())) {
			boolean current = conditionalModifier.isActive();
			
			int score = conditionalModifier.getCurrentScore(pv.getPolicy(), pv.getProposedValue());
			boolean active = conditionalModifier.isActive(score);
			
			if (current != active) {
				String activated = (active ? "started" : "ended");
				String message = conditionalModifier.getType().getName() + " has " + activated + " after a vote that changed "
						+ pv.getPolicy().getType().getName() + " from " + pv.getCurrentValue() + " to " + pv.getProposedValue() + ".\n\n";
				message += active ? conditionalModifier.getActiveDescription() : conditionalModifier.getNotActiveDescription();
				message += ".\n\nYou should think carefully about how this shift in the political landscape is likely to affect your party.";
				
				Email email = new Email(conditionalModifier.getType().getName() + (active ? " has started" : " has ended"), message, getGameModel().getTurn());
				getUserParty().addEmail(email);
			}
		}
	}
	
	/**
	 * Turn 0 counts as an election turn; with 10 turns per election, turns 0, 10, 20 and so on are
	 * election turns.
	 */
	public boolean isElectionTurn() {
		return gm.getTurn() % getCreateGameOptions().getGameStartPosition().getTurnsPerElection() == 0;
	}

	public String getPartySeatsToString() {
		String s = "";
		for (Party p : mParties) {
			s += p.getName() + " " + p.getSeatedPoliticiansAtAssignedSeats(this).size() + " counties ";
		}
		return s;
	}

	public void runElection() {
		System.out.println("======ELECTION " + MathUtils.getElectionNumber(this, getGameModel()) + "======");

		// The president is set first, from county UNASSIGNABLE forecasts, before county seats take
		// their forecast winners.
		if (getCreateGameOptions().getGameFlavour().hasPresident()) {
			refreshPresident();
		}
		refreshSeatedPoliticians();
		// Make sure we get the larger party first
		Collections.sort(getParties(), new Comparator<Party>() {
			@Override
			public int compare(Party o1, Party o2) {
				return Integer.compare(o2.getSeatedPoliticiansAtAssignedSeats(Nation.this).size(), o1.getSeatedPoliticiansAtAssignedSeats(Nation.this).size());
			}
		});
		for (Voter voter : getVoters()) {
			voter.eachElection();
		}
		for (SeatStateHolder seatStateHolder : getAllAssignableSeatStateHolders()) {
			seatStateHolder.eachElection(this);
		}

		for (Party party : this.mParties) {
			party.eachElection(getCreateGameOptions().getGameFlavour());
		}
		// The result is recorded after each party's eachElection has run.
		electionResults.add(new ElectionResult(this, getParties()));

		EmailUtils.sendElectionEmail(this, gm);

		List<Politician> removeRetiredWithNoSeats = new ArrayList<Politician>();
		List<Politician> removeRetiredWithSeats = new ArrayList<Politician>();
		// No retirements are handled at the election that happens at turn 0.
		if (gm.getTurn() > 0) {
			for (Politician politician : getPoliticians()) {
				politician.eachElection();
				if (politician.isRetiring(getGameModel().getTurn())) {
					// If he is not in a seat we can drop him.
					if (politician.getSeatStateHolder(this) == null) {
						removeRetiredWithNoSeats.add(politician);
					} else {
						// Seat holders keep their seat until the next election.
						removeRetiredWithSeats.add(politician);
					}
				}
			}
		}
		// Each unseated retiree leaves its party and the politician list, and is replaced by a new
		// politician built from the current seed, which is then incremented.
		for (Politician remove : removeRetiredWithNoSeats) {
			if (getUserParty().equals(remove.getParty()) && getGameModel().getTurn() != 0) {
				remove.getParty().addEmail(
						new Email(remove.getParty().getName() + "'s "+ remove.getName() + " retires!", remove.getName() + " has retired from politics at the ripe old age of " + remove.getAge(getGameModel().getTurn()),
								gm.getTurn()));
			}
			try {
				// Remove this politician from any party if he has one.
				SetUtils.removePoliticanFromParty(this, remove);
			} catch (ValidationException e) {
				// This should not happen
				e.printStackTrace();
			}
			getPoliticians().remove(remove);
			getPoliticians().add(new Politician(getGameModel().getTurn(), new Random(seed), seed++));
		}
		// Seated retirees lose their seat through SetUtils, and the email names the seat before
		// that removal.
		for (Politician remove : removeRetiredWithSeats) {
			if (getUserParty().equals(remove.getParty())) {
				String electedRoleName = getGameModel().getNation().getCreateGameOptions().getGameFlavour().getElectedRoleName();
				remove.getParty().addEmail(
						new Email(remove.getParty().getName() + "'s "+ remove.getName() + " plans retirement", remove.getName() + " is planning to retire at the next general election.  He will remain "+ electedRoleName + " for " + remove.getSeatStateHolder(this).getName() + " but will not be allowed to contest the seat again.  You will need to find a new candidate.",
								gm.getTurn()));
			}
			// Remove this politician from the seat he holds.
			try {
				SetUtils.removePoliticanFromSeatStateHolder(this, remove);
			} catch (ValidationException e) {
				// This should not happen
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each county adds its electoral points to the party of its UNASSIGNABLE forecast politician;
	 * for example A with 5 for X, B with 3 for Y and C with 4 for Y gives X 5 and Y 7, so Y's
	 * leader becomes president.
	 */
	private void refreshPresident() {
		this.electoralPoints = Maps.newHashMap();
		for (Party p : getParties()) {
			electoralPoints.put(p, 0);
		}
		for (County c : getCounties()) {
			Party p = c.getSeatState(SeatType.UNASSIGNABLE).getForecastPolitician().getParty();
			electoralPoints.put(p, electoralPoints.get(p) + c.getElectoralPoints());
		}
		Party presidentParty = getWinningPartyForElectoralPoints();
		getSeatState(SeatType.ASSIGNABLE).setCurrentPolitician(presidentParty.getLeader());
	}

	/**
	 * Sorts the tallies from highest to lowest and returns the first; on equal points the order
	 * comes from the HashMap, and it throws NullPointerException if refreshPresident has not run
	 * yet.
	 */
	public Party getWinningPartyForElectoralPoints() {
		List<Entry<Party, Integer>> list = Lists.newArrayList(electoralPoints.entrySet());
		Collections.sort(list, new Comparator<Entry<Party, Integer>>() {
			@Override
			public int compare(Entry<Party, Integer> o1, Entry<Party, Integer> o2) {
				return Integer.compare(o2.getValue(), o1.getValue());
			}
		});
		return list.get(0).getKey();
	}
	
	public Map<Party, Integer> getElectoralPoints() {
		return electoralPoints;
	}

	public List<ElectionResult> getElectionResults() {
		return electionResults;
	}

	private void nationModifiers() {
		if (Constants.PARTY_MODIFIERS && getGameModel().getTurn() > 0) {
			// The random national events fall on index 0 of the party list, which after an
			// election is the party with the most seats.
			Party party = getParties().get(0);
			if (MathUtils.getChance(getRandom(), 40)) {
				// The third argument is a value from 5 to 15.
				party.addModifier(new Modifier(ModifierEnum.TERRORIST_ATTACK, -5, getRandom().nextInt(11) + 5));
			}
			if (MathUtils.getChance(getRandom(), 10)) {
				party.addModifier(new Modifier(ModifierEnum.PROTEST, -3, getRandom().nextInt(11) + 5));
			}
			if (MathUtils.getChance(getRandom(), 20)) {
				party.addModifier(new Modifier(ModifierEnum.EMBARASSMENT, -2, getRandom().nextInt(11) + 5));
			}
		}
		for (Party party : mParties) {
			party.eachTurnModifiers();
			if (Constants.POLITICIAN_MODIFIERS) {
				for (Politician politician : party.getPoliticians()) {
					politician.eachTurnModifiers();
					Modifier.getPoliticiansModifiers();
					if (politician.getParty() != null && MathUtils.getChance(getRandom(), Constants.CHANCE_OF_POLITICIAN_MODIFIER)) {
						// Higher behaved number gives politician a higher
						// likely hood to avoid scandal.
						int r = getRandom().nextInt(21);
						int behaved = politician.getAttribute(AttributeEnum.BEHAVED) == null ? 0 : politician.getAttribute(AttributeEnum.BEHAVED)
								.getIntValue(this);
						Modifier randomPoliticiansModifier = Modifier.getRandomPoliticiansModifier(r < behaved);
						politician.addModifier(randomPoliticiansModifier);
						System.out.println(politician.getName() + " behaved attribute: " + behaved);
						if (politician.getParty().equals(getUserParty())) {
							boolean positive = randomPoliticiansModifier.getReputationOffset() > 0;

							String description = (positive ? "Great news! " : "Terrible news, ") + politician.getName() + (positive ? " enjoyed a " : " has been hit by a ")
									+ randomPoliticiansModifier.getType().getName().toLowerCase()
									+ " last night.\n\nEvents affect the reputation of a Politician and can have negative and positive effects on his poll ratings.  Some Politicians are better behaved than others.";
							Email email = new PoliticianEventEmail(politician, "Event - " + politician.getName() + " " + randomPoliticiansModifier.getType().getName(), description, getGameModel().getTurn());
							getUserParty().addEmail(email);
						}
					}
					// Reputation is refreshed for every politician, whether or not a modifier was
					// added this turn.
					politician.refreshReputation();
				}
			}
		}
		// Each county makes three separate chance rolls, each of which may add a modifier that
		// shifts attributes by one.
		if (Constants.COUNTY_MODIFIERS) {
			for (County county : getCounties()) {
				county.eachTurnModifiers();
				if (MathUtils.getChance(getRandom(), 200)) {
					Modifier modifier = new Modifier(ModifierEnum.CRIME_WAVE, 20);
					modifier.addAttributeModifier(AttributeEnum.CONSERVATIVE, 1);
					county.addModifier(modifier);
				}
				if (MathUtils.getChance(getRandom(), 200)) {
					Modifier modifier = new Modifier(ModifierEnum.INDUSTRY_BOOST, 20);
					modifier.addAttributeModifier(AttributeEnum.WEALTHY, 1);
					modifier.addAttributeModifier(AttributeEnum.CAPITALIST, 1);
					county.addModifier(modifier);
				}
				if (MathUtils.getChance(getRandom(), 200)) {
					Modifier modifier = new Modifier(ModifierEnum.HIPSTER, 20);
					modifier.addAttributeModifier(AttributeEnum.WEALTHY, -1);
					modifier.addAttributeModifier(AttributeEnum.CAPITALIST, -1);
					modifier.addAttributeModifier(AttributeEnum.CONSERVATIVE, -1);
					county.addModifier(modifier);
				}
			}
		}
	}

	/**
	 * Only county ASSIGNABLE seats are filled here; the nation's seat is set by refreshPresident.
	 */
	public void refreshSeatedPoliticians() {
		for (County c : getCounties()) {
			SeatState seatState = c.getSeatState(SeatType.ASSIGNABLE);
			seatState.setCurrentPolitician(seatState.getForecastPolitician());
		}
	}

	/**
	 * Called only from the constructor, so the forecast history otherwise builds up over the game.
	 */
	private void resetForecasts() {
		mForecastSeats.clear();
		for (SeatState seatState : getAllSeatStates()) {
			seatState.resetForecasts();
		}
	}
	
	private void countyEachTurn() {
		// The nation's own seat is refreshed without running the whole turn again.
		if (getCreateGameOptions().getGameFlavour().hasPresident()) {
			seatStates.get(SeatType.ASSIGNABLE).refresh(this, this);
		}
		for (SeatStateHolder county : getCounties()) {
			county.eachTurn(this);
		}
	}


	private void refreshForecastSeats() {
		HashMap<Party, Integer> forecasts = createCurrentSeatForecast();
		mForecastSeats.add(forecasts);
		System.out.println(getForecastString(SeatType.ASSIGNABLE));
		System.out.println(getForecastString(SeatType.UNASSIGNABLE));
	}

	/**
	 * Every party that has a politician starts at 0, so parties forecast to win nothing still
	 * appear; each county then adds one for the party of its ASSIGNABLE forecast politician.
	 */
	public HashMap<Party, Integer> createCurrentSeatForecast() {
		HashMap<Party, Integer> forecastSeats = new HashMap<>();
		for (Politician politician : getPoliticians()) {
			if (politician.getParty() != null) {
				forecastSeats.put(politician.getParty(), 0);
			}
		}
		for (SeatStateHolder c : getCounties()) {

			Politician forecastPolitician = c.getSeatState(SeatType.ASSIGNABLE).getForecastPolitician();
			if (forecastPolitician != null) {
				Party party = forecastPolitician.getParty();
				Integer integer = forecastSeats.get(party);
				if (integer == null) {
					forecastSeats.put(party, 1);
				} else {
					forecastSeats.put(party, integer + 1);
				}
			}
		}
		return forecastSeats;
	}

	/**
	 * Lists the parties of the latest seat forecast and leaves out any that have no vote entry for
	 * this seat type.
	 */
	private String getForecastString(SeatType seatType) {
		HashMap<ForecastPoint, Integer> votes = getForecastVotes(seatType, gm.getTurn());
		String s = "";

		for (Entry<Party, Integer> entry : getForecastSeats()) {
			Integer voteForThisParty = votes.get(findForecastPoint(entry.getKey(), votes));
			if (voteForThisParty != null) {
				s += entry.getKey().getName() + " - " + entry.getValue() + " (" + voteForThisParty + " votes)\n";
			}
		}
		return s;
	}

	/**
	 * Reads the most recent forecast; the list must not be empty, or get throws
	 * IndexOutOfBoundsException.
	 */
	public Set<Entry<Party, Integer>> getForecastSeats() {
		return mForecastSeats.get(mForecastSeats.size()-1).entrySet();
	}

	/**
	 * Merges every county's forecast into one entry per party, keyed by a ForecastPoint whose
	 * bearer is the party; the LinkedHashMap keeps the order in which parties are first seen.
	 */
	public LinkedHashMap<ForecastPoint, Integer> getForecastVotes(SeatType seatType, int turn) {
		LinkedHashMap<ForecastPoint, Integer> votes = new LinkedHashMap<>();
		for (SeatStateHolder c : getCounties()) {
			HashMap<ForecastPoint, Integer> forecastVote = c.getSeatState(seatType).getForecastVote(turn, this);

			for (Entry<ForecastPoint, Integer> entry : forecastVote.entrySet()) {
				Party party = entry.getKey().getParty();
				ForecastPoint fp = findForecastPoint(entry.getKey().getParty(), votes);
				if (fp == null) {
					votes.put(new ForecastPoint(party, party), entry.getValue());
				} else {
					int count = votes.get(fp);
					votes.put(fp, count + entry.getValue());
				}
			}
		}
		return votes;
	}
	
	/**
	 * A linear search on bearer equality that returns null when the party has no entry.
	 */
	public ForecastPoint findForecastPoint(Party party, HashMap<ForecastPoint, Integer> votes) {
		for (ForecastPoint fp : votes.keySet()) {
			if (fp.getBearer().equals(party)) {
				return fp;
			}
		}
		return null;
	}


	@Override
	public ArrayList<LinkedHashMap<ForecastPoint, Integer>> getForecastVotes(SeatType seatType) {
		ArrayList<LinkedHashMap<ForecastPoint, Integer>> list = new ArrayList<LinkedHashMap<ForecastPoint, Integer>>();
		int turnsPerElection = getCreateGameOptions().getGameStartPosition().getTurnsPerElection();
		// Builds one map per turn of the current cycle, passing the indexes as the turn; at turn
		// 23 with 10 turns per election it builds indexes 0 to 3.
		for (int i = 0; i <= gm.getTurn()%turnsPerElection; i++) {
			list.add(getForecastVotes(seatType, i));
		}
		return list;
	}
	
	public List<Politician> getPoliticians() {
		return mPoliticians;
	}

	public List<Politician> getSeatedPoliticiansAtCounties() {
		boolean hasPresident = getCreateGameOptions().getGameFlavour().hasPresident();
		ArrayList<Politician> p = new ArrayList<Politician>();
		for (Party party : mParties) {
			for (Politician politician : party.getPoliticians()) {
				if (politician.isSeatedAtCounty(this)) {
					// Under a president the president is left out, even when sitting in a county
					// seat.
					if (!hasPresident || !getLeader().equals(politician)) {
						p.add(politician);
					}
				}
			}
		}
		return p;
	}

	/**
	 * Keeps the last vote for the policy in list order.
	 */
	public PolicyVote getLatestPolicyVote(Policy policy) {
		PolicyVote latest = null;
		for (PolicyVote pv : mPolicyVotes) {
			if (pv.getPolicy().equals(policy)) {
				latest = pv;
			}
		}
		return latest;
	}

	public boolean isVoteProposed(Policy policy) {
		PolicyVote latestPolicyVote = getLatestPolicyVote(policy);
		return latestPolicyVote != null && !latestPolicyVote.isProcessed();
	}

	public List<PolicyVote> getPolicyVotes() {
		return mPolicyVotes;
	}

	public List<Policy> getPolicies() {
		return mPolicies;
	}

	public void addPolicyVote(PolicyVote pv) {
		mPolicyVotes.add(pv);
	}

	public ArrayList<PolicyEnum> getPoliciesVotedOn() {
		return mPoliciesVotedOn;
	}

	public List<Party> getParties() {
		return mParties;
	}

	@Override
	public List<Voter> getVoters() {
		List<Voter> voters = new ArrayList<Voter>();
		for (County county : getCounties()) {
			voters.addAll(county.getVoters());
		}
		return voters;
	}

	@Override
	public String getName() {
		return mName;
	}

	/**
	 * Valid as the party with the most seats only after runElection has sorted the list.
	 */
	public Party getRulingParty() {
		return getParties().get(0);
	}

	public String getRulingPartyGovernmentType() {
		int rulingPartySeats = getRulingParty().getSeatedPoliticiansAtAssignedSeats(this).size();
		// Integer division sets the bar; with 11 holders, 11 / 2 is 5, so 6 seats make a majority.
		return (rulingPartySeats > getAllAssignableSeatStateHolders().size() / 2 ? "Majority" : "Minority");
	}

	public List<PolicyVote> getPolicyVotesVotedLastTurn() {
		List<PolicyVote> list = new ArrayList<>();
		for (PolicyVote pv : getPolicyVotes()) {
			// Only votes tagged with the previous turn count, which is what
			// shouldShowParliamentScreen tests.
			if (pv.getTurn() == getGameModel().getTurn() - 1) {
				list.add(pv);
			}
		}
		return list;
	}

	public List<ConditionalModifier> getConditionalModifiers() {
		return conditionalModifiers;
	}

	/**
	 * Adds a modifier once for each of its influences that names this policy.
	 */
	public ArrayList<ConditionalModifier> getConditionalModifiers(Policy policy) {
		ArrayList<ConditionalModifier> list = new ArrayList<ConditionalModifier>();
		for (ConditionalModifier conditionalModifier : conditionalModifiers) {
			for (ConditionalModifierPolicyInfluence influence : conditionalModifier.getInfluences()) {
				if (influence.getPolicy().equals(policy))
					list.add(conditionalModifier);
			}
		}
		return list;
	}

	public boolean shouldShowParliamentScreen() {
		return getPolicyVotesVotedLastTurn().size() > 0;
	}

	public void addProtest(Protest protest) {
		protests.add(protest);
	}

	public List<Protest> getProtests() {
		return protests;
	}
	
	/**
	 * An exact match on turns left, so protests with other counts are skipped.
	 */
	public List<Protest> getProtestsWithTurnsLeft(int turnsLeft) {
		List<Protest> list= new ArrayList<Protest>();
		for (Protest protest : protests) {
			if (protest.getTurnsTillProtest() == turnsLeft) {
				list.add(protest);
			}
		}
		return list;
	}

	public Politician getLeader() {
		SeatState seatState = getSeatState(SeatType.ASSIGNABLE);
		if (getCreateGameOptions().getGameFlavour().hasPresident()) {
			return seatState.getCurrentPolitician();
		} else {
			return getRulingParty().getLeader();
		}
	}

	private void votersEachTurn() {
		// Voters aged 40 or over are swapped for a new voter from the same county.
		// ListIterator.add inserts before the cursor, so the new voter is not visited in this
		// loop.
		// Each county's own list is changed, since getVoters() returns a copy.
		for (County county : getCounties()) {
			ListIterator<Voter> vi = county.getVoters().listIterator();
			while (vi.hasNext()) {
				Voter voter = vi.next();
				if (voter.getAge(getGameModel().getTurn()) >= Constants.VOTER_DEATH_AGE) {
					vi.remove();
					vi.add(county.genNewVoter(getGameModel().getTurn()));
				}
			}
		}

		// Ageing runs after the swap above, so replacement voters also get this turn.
		for (Voter v : getVoters())
			v.eachTurn(this);
	}

	public Random getRandom() {
		return random;
	}

	public int getStartYear() {
		return startYear;
	}


	public CreateGameOptions getCreateGameOptions() {
		return createGameOptions;
	}
	

	/**
	 * Only ASSIGNABLE returns a state; the nation has no UNASSIGNABLE entry.
	 */
	@Override
	public SeatState getSeatState(SeatType seatType) {
		return seatStates.get(seatType);
	}

	@Override
	public String uuid() {
		return uuid;
	}

	@Override
	public boolean canSpendCoinsOn() {
		return false;
	}
	
	/**
	 * The nation's seat is settled by refreshPresident inside runElection, so it does nothing
	 * here.
	 */
	@Override
	public void eachElection(Nation nation) {
		// Do nothing
	}

	@Override
	public int getSeed() {
		return seed;
	}

}
