/*
 * Holds the election state of one seat: a politician per party, the list of past and present seat
 * holders, and one vote forecast per refresh since the last election. refresh tallies each voter's
 * forecast politician into a map keyed by ForecastPoint, appends that map, and records the leader.
 * On an election turn it clears the history first and stores the leader as the last election's
 * winner. Adding, removing or seating a politician is repeated on every state in statesToCopy, and
 * additions and removals are also sent to each listener.
 */
package com.dralania.gamemodel;

import com.google.common.collect.Lists;
import com.dralania.util.PartyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SeatState implements Serializable {

	private static final long serialVersionUID = -3409792527747661772L;

	private final SeatStateHolder seatStateHolder;
    /**
     * Set only by refresh on an election turn. It stays null before the first election, and it is
     * null if no voter had a forecast.
     */
    private Politician politicianWithMostVotesAtLastElection;

    /**
     * One politician per party key, so adding a second politician from the same party replaces the
     * first.
     */
    private HashMap<Party, Politician> mPoliticians;
	private Politician forecastPolitician;
    /**
     * The newest forecast from before the current refresh. On an election turn it keeps the
     * pre-election map even though the history is cleared.
     */
    private LinkedHashMap<ForecastPoint, Integer> previousTurnForecast;
    /**
     * One map per refresh. After an election-turn refresh, index 0 holds that turn's forecast.
     */
    private List<LinkedHashMap<ForecastPoint, Integer>> mForecastVotes;
    private List<SeatPoliticians> seatPoliticians;
    /**
     * Each change recurses into these states, so the chain of copies must not lead back to a state
     * already in it.
     */
    private final List<SeatState> statesToCopy;
    private final List<? extends SeatStateListener> stateListeners;

    public SeatState(SeatStateHolder seatStateHolder) {
        this(seatStateHolder, Lists.<SeatState>newArrayList(), Lists.<SeatStateListener>newArrayList());
    }

	public SeatState(SeatStateHolder seatStateHolder, List<SeatState> statesToCopy, List<? extends SeatStateListener> stateListeners) {
		this.seatStateHolder = seatStateHolder;
        this.statesToCopy = statesToCopy;
		this.stateListeners = stateListeners;
		this.mForecastVotes = new ArrayList<LinkedHashMap<ForecastPoint, Integer>>();
		this.mPoliticians = new HashMap<Party, Politician>();
        this.seatPoliticians = new ArrayList<SeatPoliticians>();
	}

    public void resetForecasts() {
        mForecastVotes.clear();
    }

    public void refresh(Nation nation, SeatStateHolder<?> holder) {
        // Captured before any clearing, so the last forecast before an election survives
        // resetForecasts.
        if (mForecastVotes.size() > 0) {
            previousTurnForecast = mForecastVotes.get(mForecastVotes.size() - 1);
        }

        //At the start of election turn, clear votes
        if (nation.isElectionTurn()) {
            resetForecasts();
        }
        // Every current politician starts at 0, so a party with no supporters still appears. The
        // coin count is read once, at refresh time.
        LinkedHashMap<ForecastPoint, Integer> votes = new LinkedHashMap<ForecastPoint, Integer>();
        for (Map.Entry<Party, Politician> entry : getPoliticians().entrySet()) {
            votes.put(new ForecastPoint(entry.getValue(), entry.getKey(), entry.getValue().getCoins(holder)), 0);
        }
        Politician mostPopularPolitician = null;
        for (Voter voter : holder.getVoters()) {
            Politician forecastPolitician = voter.getForecastPolitician(this);
            if (forecastPolitician != null) {
                // The key is looked up by politician on each access, because a ForecastPoint also
                // carries the party and coins.
                int votesForPolitician = votes.get(PartyUtils.findForecastPointForPolitician(forecastPolitician, votes));
                votesForPolitician++;
                votes.put(PartyUtils.findForecastPointForPolitician(forecastPolitician, votes), votesForPolitician);
                // The leader changes only on strictly more votes. For example, with votes A, B, B:
                // A leads at 1, the first B ties at 1 and A stays, and the second B reaches 2 and
                // takes over.
                if (mostPopularPolitician == null || votes.get(PartyUtils.findForecastPointForPolitician(forecastPolitician, votes))
                        > votes.get(PartyUtils.findForecastPointForPolitician(mostPopularPolitician, votes))) {
                    mostPopularPolitician = forecastPolitician;
                }
            }
        }
        // On election turns the history was just cleared, so this map becomes its only entry.
        mForecastVotes.add(votes);
        setForecastPolitician(mostPopularPolitician);
        if (nation.isElectionTurn()) {
            this.politicianWithMostVotesAtLastElection = mostPopularPolitician;
        }

        // pc is the leader's raw vote count; it is used only in the debug output, where it is
        // printed with a percent sign.
        Integer pc = votes.get(PartyUtils.findForecastPointForPolitician(getForecastPolitician(), votes));
        if (Constants.DEBUG_COUNTY) {
            if (getForecastPolitician() != null) System.out.println(
                    holder.getName() + " " + holder.modifiersToString() + ": ("
                    + getForecastPolitician().getParty().getName() + " - " + getForecastPolitician().getSeatedName(nation)
                    + " " + pc + "%) "
                    + " " + holder.attributesToString(nation) + "\n\t" + votes.toString());

        }
    }

    public LinkedHashMap<ForecastPoint, Integer> getPreviousTurnForecast() {
        return previousTurnForecast;
    }

    /**
     * Appends to the holder history without removing anything; the newest entry is the current
     * holder.
     */
    public void setCurrentPolitician(Politician politician) {
        this.seatPoliticians.add(new SeatPoliticians(politician, politician.getParty()));
        for (SeatState state : statesToCopy) {
            state.setCurrentPolitician(politician);
        }
    }

    public Politician getCurrentPolitician() {
        // Gives null before any politician has been seated.
        return this.seatPoliticians.size() > 0 ? seatPoliticians.get(seatPoliticians.size() - 1).getPolitician() : null;
    }

    /**
     * Index 0 is the first holder recorded; an index out of range throws
     * IndexOutOfBoundsException.
     */
    public SeatPoliticians getSeatPolitician(int index) {
        return this.seatPoliticians.get(index);
    }

	public void setForecastPolitician(Politician forecastPolitician) {
		this.forecastPolitician = forecastPolitician;
	}

	public Politician getForecastPolitician() {
		return forecastPolitician;
	}

    public void addPolitician(Politician politician) {
        this.mPoliticians.put(politician.getParty(), politician);
        for (SeatState state : statesToCopy) {
            state.addPolitician(politician);
        }
        for (SeatStateListener listener : stateListeners) {
            listener.onPoliticianAdded(politician);
        }
    }

    public Politician getPolitician(Party party) {
        return this.mPoliticians.get(party);
    }

    public HashMap<Party, Politician> getPoliticians() {
        return this.mPoliticians;
    }

    public List<LinkedHashMap<ForecastPoint, Integer>> getForecastVotes() {
        return mForecastVotes;
    }

    /**
     * Indexes the history by turn modulo turns per election. With 8 turns per election, turn 11
     * reads entry 3, which must already have been added.
     */
    public HashMap<ForecastPoint, Integer> getForecastVote(int turn, Nation nation) {
        int turnsPerElection = nation.getCreateGameOptions().getGameStartPosition().getTurnsPerElection();
		return mForecastVotes.get(turn % turnsPerElection);
	}

	public HashMap<ForecastPoint, Integer> getCurrentForecastVotes() {
		// Throws IndexOutOfBoundsException if refresh has never run.
		return mForecastVotes.get(mForecastVotes.size() - 1);
	}

    /**
     * Removes by party key, so whichever politician holds that party's slot is dropped.
     */
    public void removePolitician(Politician politician) {
        this.mPoliticians.remove(politician.getParty());
        for (SeatState state : statesToCopy) {
            state.removePolitician(politician);
        }
        for (SeatStateListener listener : stateListeners) {
            listener.onPoliticianRemoved(politician);
        }
    }

    public SeatStateHolder getSeatStateHolder() {
        return seatStateHolder;
    }

    public Politician getPoliticianWithMostVotesAtLastElection() {
        return politicianWithMostVotesAtLastElection;
    }
}
