/*
 * A voter living in a county, with three random attributes drawn around given averages and an age
 * derived from its start turn. On each turn it picks the politician with the smallest voter diff
 * for its county's assignable seat and for its county's unassignable seat. It reuses the
 * unassignable pick for the nation's assignable seat, and SeatState.refresh later tallies these
 * picks. Its colour follows the party of its county assignable pick.
 */
package com.dralania.gamemodel;

import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Voter extends Person implements Serializable {

	private static final long serialVersionUID = 0;

	private County mCounty;
	/**
	 * SeatState defines no equals or hashCode, so keys match by object identity.
	 */
	private Map<SeatState, Politician> forecastPoliticians = Maps.newHashMap();
	/**
	 * startTurn may be negative; it is the turn the age is counted from.
	 */
	private int startTurn, seed;
	public Voter(int startTurn, County county, Random random, int seed, int conservativeAverage, int capitalistAverage, int wealthyAverage) {
        super(random, seed);
        this.startTurn = startTurn;
		this.setCounty(county);
		this.seed = seed;

		//Create Attributes
		int conservativeAttr = generateAttribute(getRandom(), conservativeAverage);
		int capitalistAttr = generateAttribute(getRandom(), capitalistAverage);
		int wealthyAttr = generateAttribute(getRandom(), wealthyAverage);
		this.addAttribute(new Attribute(this, AttributeEnum.CONSERVATIVE, conservativeAttr, getRandom()));
		this.addAttribute(new Attribute(this, AttributeEnum.CAPITALIST, capitalistAttr, getRandom()));
		this.addAttribute(new Attribute(this, AttributeEnum.WEALTHY, wealthyAttr, getRandom()));

        // A start turn of 0 is replaced by a random past one, which spreads out the ages of the
        // starting population.
        if (startTurn == 0) {
            setRandomStartAge();
        }
	}

    public void setRandomStartAge() {
        // nextInt(40) gives 0 to 39, so the start turn is an even number from 0 down to -78, and
        // the age at turn 0 is 0 to 39.
        startTurn = -getRandom().nextInt(40) * 2;
    }

    public int getAge(int turnNumber) {
        // Integer division, so the age rises by one every two turns. For example, turn 10 with
        // startTurn -20 gives 15.
        return (turnNumber - startTurn) / 2;
    }

	private int generateAttribute(Random random, int attrAverage) {
		// The power is drawn from 0.00 to 1.00 in steps of 0.01, and raising it to 1.5 biases it
		// toward small offsets from the average.
		float generatedPower = (float) random.nextInt(101) / 100;
		generatedPower = (float) Math.pow(generatedPower, 1.5f);
		boolean isPositive = random.nextInt(2) == 0;
        // With average 10 and a draw of 64, the power is 0.64^1.5 = 0.512. Upward gives 10 + 5.12,
        // rounded to 15; downward gives 10 - 5.12, rounded to 5. For averages from 0 to 20 the
        // result stays within 0 to 20.
        return isPositive ? Math.round(attrAverage + (generatedPower * (20 - attrAverage)))
                : Math.round(attrAverage - (generatedPower * attrAverage));
	}

    @Override
    public void eachTurn(Nation nation) {
        super.eachTurn(nation);
        //For each SeatState, work out who the voter likes most
        SeatState countyAssignableState = getCounty().getSeatState(SeatType.ASSIGNABLE);
        setForecastPolitician(countyAssignableState, getBestPoliticianMatch(nation, countyAssignableState));
        SeatState countyUnassignableState = getCounty().getSeatState(SeatType.UNASSIGNABLE);
        SeatState nationAssignableState = nation.getSeatState(SeatType.ASSIGNABLE);
        // One pick feeds both the county unassignable seat and the nation assignable seat, so
        // those two forecasts always agree for this voter.
        Politician bestNationalMatch = getBestPoliticianMatch(nation, countyUnassignableState);
        setForecastPolitician(countyUnassignableState, bestNationalMatch);
        setForecastPolitician(nationAssignableState, bestNationalMatch);
    }

    /**
     * The smallest diff wins, and ties keep the first politician in HashMap order. The null check
     * accepts the first entry even if its diff equals Integer.MAX_VALUE. The result is null if the
     * seat has no politicians.
     */
    private Politician getBestPoliticianMatch(Nation nation, SeatState seatState) {
        Politician politician = null;
        Politician pol;
        int bestDiff = Integer.MAX_VALUE;
        for (Map.Entry<Party, Politician> entry : seatState.getPoliticians().entrySet()) {
            pol = entry.getValue();
            int diff = pol.getVoterDiff(nation, this, seatState, true);
            if (politician == null || diff < bestDiff) {
                politician = pol;
                bestDiff = diff;
            }
        }
        return politician;
    }

    public void eachElection() {
    }

    public List<VoterElection> getVoterElections() {
       return null;
    }

    /**
     * An inner, non-static class, so each instance holds a reference to its Voter, and serializing
     * it serializes that Voter too.
     */
    public class VoterElection implements Serializable {

        private static final long serialVersionUID = 1;

        private final int election;
        private final Party party;

        public VoterElection(int election, Party party) {
            this.election = election;
            this.party = party;
        }

        public int getElection() {
            return election;
        }

        public Party getParty() {
            return party;
        }
    }

	@Override
	protected ArrayList<AttributeBearer> getAttributeBearerInfluences(Nation nation) {
		// Influences are listed with the county first, then the nation.
		ArrayList<AttributeBearer> bearers = new ArrayList<AttributeBearer>();
		bearers.add(getCounty());
		bearers.add(nation);
		return bearers;
	}

    public void setForecastPolitician(SeatState seatState, Politician forecastPolitician) {
        this.forecastPoliticians.put(seatState, forecastPolitician);
    }

    public Politician getForecastPolitician(SeatState seatState) {
        return this.forecastPoliticians.get(seatState);
    }

	public void setCounty(County mCounty) {
		this.mCounty = mCounty;
	}

	public County getCounty() {
		return mCounty;
	}

	@Override
	public int getSeed() {
		return seed;
	}

	@Override
	public Color getColor() {
		// Null when the voter has no pick for its county assignable seat, as before its first
		// eachTurn.
		Politician forecast = getForecastPolitician(mCounty.getSeatState(SeatType.ASSIGNABLE));
		return forecast == null ? null : forecast.getParty().getColor();
	}
}
