/*
 * Models a politician with fixed political attributes, a lifespan counted in turns, a reputation
 * rebuilt from modifiers, and coin totals per seat holder. The party and seat holder references
 * are transient and restored by afterLoad from stored uuids, which is why setParty and
 * setSeatStateHolder keep each reference and its uuid in step. getVoterDiff is the main score
 * against a voter. It combines the personal distance with reputation and an optional seeded roll,
 * half of the party leader's score, and the effect of processed policy votes, then subtracts coins
 * and party reputation.
 */
package com.dralania.gamemodel;

import com.google.common.collect.Maps;
import com.dralania.gamemodel.modifiers.Modifier;
import com.dralania.util.MathUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * A politician (who could be elected or in a seat) in the nation
 * 
 */
public class Politician extends Person implements ColoredAttributeBearer,
		Serializable, SeedHolder {
	private static final long serialVersionUID = 0L;
	private String uuid;
	private int seed;
	private int startTurn;
	private int deathAge;

	/**
	 * Which party the politician is in
	 */
	private transient Party mParty;
	// needed to restore the party reference after loading
	private String mPartyUuid;

	/**
	 * The seat that the politician now has, null if they have no seat
	 */
	private transient SeatStateHolder seatStateHolder;

	private String seatStateHolderUuid;

	/**
	 * The amount of favor the politician has with the public, 10 by default
	 */
	private int mReputation = 10;
	private Map<SeatStateHolder, Integer> coins;
	private HashMap<SeatStateHolder,Integer> coinsAtLastElection;

	/**
	 * Constructor setting all the politician attributes that don't change
	 * (although there is a chance they could with interference from the user) 
	 * and the name and age
	 */

	public Politician(int currentYear, Random random, int seed,
			int conservative, int capitalist, int wealthy, int behaved) {
		super(random, seed);
		setModifierLimit(3);
		this.coins = Maps.newHashMap();
		this.seed = seed;
		this.uuid = UUID.randomUUID().toString();
		addAttribute(new Attribute(this, AttributeEnum.CONSERVATIVE,
				conservative, getRandom()));
		addAttribute(new Attribute(this, AttributeEnum.CAPITALIST, capitalist,
				getRandom()));
		addAttribute(new Attribute(this, AttributeEnum.WEALTHY, wealthy,
				getRandom()));
		addAttribute(new Attribute(this, AttributeEnum.BEHAVED, behaved,
				getRandom()));

		deathAge = 60 + getRandom().nextInt(40); // retires aged 60-99
		// The offset is in turns and getAge halves turn differences, so a politician created now
		// starts aged 20 to 29; for example, an offset of 45 gives age 22.
		startTurn = currentYear - (40 + getRandom().nextInt(20)); // between
																	// 40-59

		// if they are at the start, initalise with random age
		if (currentYear == 0) {
			setRandomStartAge();
		}

	}

	public Politician(int currentYear, Random random, int seed) {
		// Each attribute is drawn from 0 to 20 before the superclass uses the same Random for its
		// appearance rolls.
		this(currentYear, random, seed, random.nextInt(21), random.nextInt(21),
				random.nextInt(21), random.nextInt(21));
	}

	/**
	 * Loads the transient items and cross refs
	 * 
	 * @param gameModel
	 */
	public void afterLoad(GameModel gameModel) {
		// A linear scan by uuid; if no holder matches, the transient field stays null.
		if (seatStateHolderUuid != null) {
			for (SeatStateHolder holder : gameModel.getNation()
					.getAllAssignableSeatStateHolders()) {
				if (holder.uuid().equals(seatStateHolderUuid)) {
					this.seatStateHolder = holder;
				}

			}
		}
		if (mPartyUuid != null) {
			for (Party part : gameModel.getNation().getParties()) {
				if (part.uuid().equals(mPartyUuid)) {
					this.mParty = part;
				}
			}
		}
	}

	/**
	 * Returns true if the politician should retire
	 * 
	 * @param currentTurn
	 * @return
	 */
	public boolean isRetiring(int currentTurn) {
		// Retirement comes once the age in years reaches deathAge.
		return getAge(currentTurn) >= getDeathAge();
	}

	protected int getDeathAge() {
		return deathAge;
	}

	public void setRandomStartAge() {
		// Pushes the start back far enough that the age at turn 0 runs from 20 up to deathAge
		// minus 1. Example: deathAge 70 gives offsets of 40 to 139, so ages 20 to 69; deathAge is
		// at least 60, so the bound is always positive.
		startTurn = -(40 + getRandom().nextInt(deathAge * 2 - 40)); // starting age
																	// between 20 and
																	// the death age
	}

	public int getAge(int currentTurn) {
		return (currentTurn - startTurn) / 2;
	}

	@Override
	public void eachTurn(Nation nation) {
		super.eachTurn(nation);
		refreshReputation();
	}

	public void refreshReputation() {
		// Rebuilt from 10 on every call instead of accumulated, so only the modifiers present now
		// count before the sum goes through MathUtils.cleanAttribute.
		int reputation = 10;// Even out the reputation dice rolls
		for (Modifier m : getModifiers()) {
			reputation += m.getReputationOffset();
		}

		mReputation = MathUtils.cleanAttribute(reputation);
	}

	public boolean isSeatedAtCounty(Nation nation) {
		for (County county : nation.getCounties()) {
			if (this.equals(county.getSeatState(SeatType.ASSIGNABLE)
					.getCurrentPolitician())) {
				return true;
			}
		}
		return false;
	}

	public boolean isSeatedAnywhere(Nation nation) {
		Iterable<SeatState> seats;
		if (isRetiring(nation.getGameModel().getTurn())) {
			seats = nation.getAllSeatStates();

			for (SeatState seatState : seats) {
				if (equals(seatState.getCurrentPolitician())) {
					return true;
				}
			}
			return false;
		} else {
			seats = nation.getAllSeatStates();

			for (SeatState seatState : seats) {
				if (equals(seatState.getCurrentPolitician())) {
					return true;
				}
			}
		}
		return false;
	}

	public int getVoterDiff(Nation nation, Voter voter, SeatState seatState,
			boolean reroll) {
		// Only processed votes this politician took part in, and only those proposed by their own
		// party, count here. Each one adds the voter's change in distance times a constant, with
		// the sign flipped when the politician voted no.
		float partyVotesDiff = 0;
		for (PolicyVote vote : nation.getPolicyVotes()) {
			Boolean votedYes = vote.getVotes().get(this);

			if (vote.isProcessed() && votedYes != null) {

				int prevDiff = vote.getPolicy().getDiff(nation, voter,
						vote.getCurrentValue());
				float newDiff = vote.getPolicy().getDiff(nation, voter,
						vote.getProposedValue())
						- prevDiff;
				if (vote.getProposedParty().equals(getParty())) {
					partyVotesDiff += newDiff * ((votedYes ? 1 : -1) * Constants.VOTER_POLICY_LIKE_MULTIPLER);
				}

			}
		}
		int repDiff = getParty() == null ? 0 : getParty().getEqualisedReputation() * Constants.REPUTATION_MULTIPLER;

		// Coins spent in this seat holder are scaled and then raised to the power 0.75, so each
		// extra coin has less effect; for example, 16 scaled coins give 8.
		long coinDiff = Math.round(Math.pow(
				getCoins(seatState.getSeatStateHolder()) * Constants.VOTER_POLITICIAN_COIN_DIFF_MULTIPLIER, 0.75));

		int leaderDiff = 0;

		if (getParty() != null) {
			Politician leader = getParty().getLeader();
			if (leader != null && !leader.equals(this)) {
				// Adds half of the leader's own score, with integer division truncating toward
				// zero. It is skipped when this politician is the leader or the party has none.
				leaderDiff = leader.getDiffWithRep(nation, voter, reroll) / 2;
			}
		}

		return Math.round(getDiffWithRep(nation, voter, reroll) + leaderDiff
				+ partyVotesDiff - coinDiff - repDiff);
	}

	public int getDiffWithRep(Nation nation, Voter voter, boolean reroll) {
		// Seeding from the voter seed, the politician seed and the turn makes the roll repeatable
		// for the same pair within a turn.
		Random r = new Random(voter.getSeed() * getSeed()
				* nation.getGameModel().getTurn());
		int rDiff;
		if (reroll) {
			rDiff = r.nextInt(Constants.GET_VOTER_POLITICIAN_DIFF_RANDOM_FACTOR) - Constants.GET_VOTER_POLITICIAN_DIFF_RANDOM_FACTOR / 2;// roll a relatively large dice
										// between -25 and 24
		} else {
			rDiff = 0;
		}

		// the roll is counted twice
		return getDiff(nation, voter) + rDiff + rDiff - getEqualisedReputation() * Constants.REPUTATION_MULTIPLER;
	}

	public int getReputation() {
		return mReputation;
	}

	public void setParty(Party party) {
		mParty = party;
		// Storing the uuid next to the transient reference is what lets afterLoad reconnect the
		// party after deserialisation.
		mPartyUuid = party == null ? null : party.uuid();
	}

	public Party getParty() {
		return mParty;
	}

	public void setSeatStateHolder(SeatStateHolder seatStateHolder) {
		this.seatStateHolder = seatStateHolder;
		this.seatStateHolderUuid = seatStateHolder == null ? null
				: seatStateHolder.uuid();
	}

	public SeatStateHolder getSeatStateHolder(Nation nation) {

		// For a retiring politician this scans the assignable seats for them as current
		// politician. If none matches, or they are not retiring, the stored holder is returned.
		if (isRetiring(nation.getGameModel().getTurn())) {
			for (SeatStateHolder holder : nation
					.getAllAssignableSeatStateHolders()) {
				if (equals(holder.getSeatState(SeatType.ASSIGNABLE)
						.getCurrentPolitician())) {
					return holder;
				}
			}
		}

		return seatStateHolder;
	}

	public int getAttributeBearerDiffWithRandom(Nation nation,
			AttributeBearerI attributeBearer) {
		// The seed is the sum of both seeds, so the offset is fixed for each pair. The roll is
		// halved, so it is never negative and stays below half the factor.
		Random r = new Random(getSeed() + attributeBearer.getSeed());
		int rDiff = r.nextInt(Constants.GET_POLITICIAN_DIFF_RANDOM_FACTOR) / 2;

		return getDiff(nation, attributeBearer) + rDiff;
	}

	@Override
	public int getSeed() {
		return seed;
	}

	@Override
	public String toString() {
		return (mParty == null ? "" : "(" + mParty.getName() + ") ") + getName();
	}

	public String getSeatedName(Nation nation) {
		return (isSeatedAtCounty(nation) ? "*" : "") + getName();
	}

	@Override
	public Color getColor() {
		return getParty() == null ? null : getParty().getColor();
	}

	public int getCoinsAtLastElection(SeatStateHolder seatStateHolder) {
		// Before the first election there is no snapshot, so the live coins map is used instead.
		return getCoins(seatStateHolder,this.coinsAtLastElection == null?coins:coinsAtLastElection);
	}

	public int getCoins(SeatStateHolder seatStateHolder) {
		return getCoins(seatStateHolder,coins);
	}
	public int getCoins(SeatStateHolder seatStateHolder, Map<SeatStateHolder, Integer> coins) {
		// A Nation's total is the sum over its counties, read from the same map. Any other holder
		// reads its own entry, or 0 if it has none.
		if (seatStateHolder instanceof Nation) {
			int coinCount = 0;
			for (County c : ((Nation) seatStateHolder).getCounties()) {
				coinCount += getCoins(c, coins);
			}
			return coinCount;
		} else {
			Integer coinCount = coins.get(seatStateHolder);
			return coinCount == null ? 0 : coinCount;
		}
	}
	
	private void setCoins(SeatStateHolder seatStateHolder, int coins) {
		this.coins.put(seatStateHolder, coins);
	}

	
	public void eachElection() {
		// The snapshot is a copy taken before clearing, so the last-election totals survive the
		// reset.
		this.coinsAtLastElection = Maps.newHashMap(coins);
		resetCoins();
	}

	private void resetCoins() {
		coins.clear();
	}

	public void addCoins(SeatStateHolder seatStateHolder, int i) {
		setCoins(seatStateHolder, getCoins(seatStateHolder) + i);
		// The amount moves out of the party's purse. A party is required here, since getParty is
		// called without a null check.
		getParty().addCoins(-i);
	}


	public int getEqualisedReputation() {
		// Centred on the default of 10, so 13 gives 3 and 7 gives -3.
		return mReputation - 10;
	}

	public void loadMembers(GameModel gameModel) {
	}

	public String uuid() {
		return uuid;
	}

	public boolean isCandidateAnywhere(Nation nation) {
			for (County county : nation.getCounties()) {
				// Counts as a candidate when present in any county's assignable seat politician
				// map, whether seated or not.
				if (county.getSeatState(SeatType.ASSIGNABLE).getPoliticians().values()
						.contains(this)) {
					return true;
				}
			}
			return false;
	}
}
