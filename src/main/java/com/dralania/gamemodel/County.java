/*
 * Models one county as a named attribute bearer that owns 100 generated voters and its seat
 * states. Base leanings come from the creation options or from the county's seeded random, and
 * spikes built from those bases give each new voter its targets. Each turn the three attributes
 * are recomputed as voter averages and the seat states refresh; each election rebuilds the spikes.
 */
package com.dralania.gamemodel;

import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class County extends NamedAttributeBearer implements Serializable, SeatStateHolder<Politician> {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Spikes for the three leanings; refreshSpikes replaces them, so voters made later may draw
	 * from different targets.
	 */
	private CountyAttributeSpike cap;
	private CountyAttributeSpike con;
	private CountyAttributeSpike wel;

	private final Map<SeatType, SeatState> seatStates = Maps.newHashMap();

	private String uuid;
	
	private String shortName;
	private Random random;
	private int baseCon;
	private int baseCap;
	private int baseWel;
	private int seed;
	
	private List<Voter> mVoters;

	public County(CreateGameOptions createGameOptions, int seed, String shortName, String name, int con, int cap, int wel) {
		super(name);

		this.seatStates.put(SeatType.ASSIGNABLE, new SeatState(this));
		this.seatStates.put(SeatType.UNASSIGNABLE, new SeatState(this));

		this.uuid = UUID.randomUUID().toString();
		this.shortName = shortName;
		// This scales the parameter, not the field: seed 3 becomes 3000 for both the random and,
		// below, the voter counter.
		seed = seed * 1000;
		this.random = new Random(seed);
		
		if(createGameOptions.isUsingVoterDemographicsRealistic()){
			this.baseCon = con;
			this.baseCap = cap;
			this.baseWel = wel;
		}
		else{
			// Random bases fall in 0 to 19, while spike values in CountyAttributeSpike reach 20.
			this.baseCon = random.nextInt(20);
			this.baseCap = random.nextInt(20);
			this.baseWel = random.nextInt(20);
		}
		// Spikes must exist before voters are generated, since genNewVoter reads them.
		refreshSpikes();
		
		this.seed = seed;
		
		mVoters = new ArrayList<>();
		for(int i=0;i<100;i++){
			mVoters.add(genNewVoter(0));
		}
	}
	
	@Override
	public String uuid() {
		return uuid;
	}

	public void refreshSpikes() {
		this.con = new CountyAttributeSpike(this, random, baseCon);
		this.cap = new CountyAttributeSpike(this, random, baseCap);
		this.wel = new CountyAttributeSpike(this, random, baseWel);
		
	}

	public Voter genNewVoter(int votes){
		// Arguments evaluate left to right, so the voter's Random and its id both get the current
		// seed before the increment: with the field at 3000, the first voter gets 3000 and the
		// field becomes 3001.
		return new Voter(votes, this, new Random(seed), seed++, con.getRandomTarget(), cap.getRandomTarget(), wel.getRandomTarget());
	}
	
	/**
	 * Used to generate new voters with unique IDs post creation
	 */
	@Override
	public int getSeed() {
		return seed;
	}

	private void refreshAttributes(Nation nation) {
		refreshAttribute(nation, AttributeEnum.CONSERVATIVE);
		refreshAttribute(nation, AttributeEnum.CAPITALIST);
		refreshAttribute(nation, AttributeEnum.WEALTHY);
	}

	private void refreshAttribute(Nation nation, AttributeEnum ae) {
		int r = 0;
		for(Voter v : mVoters){
			r += v.getAttribute(ae).getIntValue(nation);
		}
		// This is an integer average over the voters, truncated: a sum of 1050 over 100 voters
		// gives 10.
		addAttribute(new Attribute(this, ae, r / mVoters.size(), random));
	}

	@Override
	public void eachTurn(Nation nation) {
		super.eachTurn(nation);
		refreshAttributes(nation);

		for (SeatType seatType : SeatType.values()){
			seatStates.get(seatType).refresh(nation, this);
		}

	}

	@Override
	@Deprecated
	public List<LinkedHashMap<ForecastPoint, Integer>> getForecastVotes(SeatType seatType) {
		return seatStates.get(seatType).getForecastVotes();
	}

	@Override
	public String toString() {
		return getName();
	}

	@Override
	public List<Voter> getVoters() {
		return mVoters;
	}
	
	public String getShortName(){
		return shortName;
	}


	@Override
	public void eachElection(Nation nation) {
		this.refreshSpikes();
	}
	
	@Override
	public SeatState getSeatState(SeatType seatType) {
		return seatStates.get(seatType);
	}

	@Override
	public Color getColor() {
		return new Color(0f,0f,0f);
	}

	@Override
	public boolean canSpendCoinsOn() {
		return true;
	}

	public int getElectoralPoints() {
		return 1;
	}
}
