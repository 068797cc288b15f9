/*
 * Party bookkeeping: coin income from voter wealth, automatic coin spending on close seats, seat
 * recommendations for unassigned politicians, and hiring limits by rank. Seat closeness is
 * measured from each seat state's forecast votes, keyed by ForecastPoint, whose bearer is the
 * politician.
 */
package com.dralania.util;

import com.dralania.flavour.GameFlavour;
import com.dralania.gamemodel.AttributeEnum;
import com.dralania.gamemodel.Constants;
import com.dralania.gamemodel.County;
import com.dralania.gamemodel.ForecastPoint;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Nation;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.SeatState;
import com.dralania.gamemodel.SeatStateHolder;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.Voter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PartyUtils {

    /**
     * How one spends thier coins
     * @param nation
     * @param party
     */
    public static void spendCoins(final Nation nation, final Party party) {
        //Find all seats that are close to you getting majority in
        ArrayList<HashMap<ForecastPoint, Integer>> allVotes = new ArrayList<HashMap<ForecastPoint,Integer>>();
        // Both the assignable and the unassignable seat state of every county are considered.
        List<SeatState> filteredSeatStates = new ArrayList<>();
        for (County county : nation.getCounties()) {
            filteredSeatStates.add(county.getSeatState(SeatType.ASSIGNABLE));
            filteredSeatStates.add(county.getSeatState(SeatType.UNASSIGNABLE));
        }

        //Sort seats by which is easiest to take control of a seat
        Collections.sort(filteredSeatStates, new Comparator<SeatState>() {
            @Override
            public int compare(SeatState s1, SeatState s2) {
                // Ascending order, so the seats with the smallest vote gap get coins first.
                return Integer.compare(getDiffBetweenCurrentAndHighestParty(s1, party), getDiffBetweenCurrentAndHighestParty(s2, party));
            }
        });

        //Remove any seat that we can't legally boost, or has a diff of greater than 5 to highest point
        for (Iterator<SeatState> itr = filteredSeatStates.iterator(); itr.hasNext();) {
            SeatState element = itr.next();
            int diff = getDiffBetweenCurrentAndHighestParty(element, party);
            // Keeps only seats where the party has a politician and the gap is at most
            // PERCENT_CONSIDERED_CLOSE_SEAT.
            if (!(element.getPolitician(party) != null && diff <= Constants.PERCENT_CONSIDERED_CLOSE_SEAT)) {
                itr.remove();
            }
        }
        // Round-robin, one coin per seat per pass. The loop ends only when party.getCoins()
        // reaches zero, so it relies on addCoins drawing from the party's balance. Example: 5
        // coins over two seats gives 3 and 2.
        while (party.getCoins() > 0 && filteredSeatStates.size() > 0) {
            for (SeatState seatState : filteredSeatStates) {
                if (party.getCoins() > 0) {
                    seatState.getPolitician(party).addCoins(seatState.getSeatStateHolder(), 1);
                }
            }
        }
    }

    /**
     * @return the votes difference between your best candidate and the highest scoring candidate that isn't from your party
     */
    public static int getDiffBetweenCurrentAndHighestParty(SeatState seatState, Party party) {
        Politician user = seatState.getPoliticians().get(party);
        int diffBetweenUserAndFront = 0;
        // With no politician of this party the user side is 0, so the result equals the strongest
        // rival's votes.
        int userVotes = (user != null) ? seatState.getCurrentForecastVotes().get(findForecastPointForPolitician(user, seatState.getCurrentForecastVotes())) : 0;
        int frontVotes = 0;
        for (ForecastPoint forecastPoint : seatState.getCurrentForecastVotes().keySet()) {
            // Every bearer is assumed to be a Politician; the cast throws otherwise.
            Politician politician = (Politician) forecastPoint.getBearer();
            if (!forecastPoint.getParty().equals(party)) {
                int votes = seatState.getCurrentForecastVotes().get(findForecastPointForPolitician(politician, seatState.getCurrentForecastVotes()));
                if (votes > frontVotes) {
                    frontVotes = votes;
                }
            }
        }
        // Absolute value, so leading by 4 and trailing by 4 score the same. Example: 30 against 25
        // gives 5.
        diffBetweenUserAndFront = Math.abs(userVotes - frontVotes);
        return diffBetweenUserAndFront;
    }

    /**
     * @param politician
     * @param currentForecastVotes
     * @return the forecast point where the politician owns the point
     */
    public static ForecastPoint findForecastPointForPolitician(Politician politician, HashMap<ForecastPoint, Integer> currentForecastVotes) {
        // Linear scan returning the first matching point, or null if the politician has none.
        for (ForecastPoint forecastPoint : currentForecastVotes.keySet()) {
            if (forecastPoint.getBearer().equals(politician)) {
                return forecastPoint;
            }
        }
        return null;
    }

    /**
     * Add coins to a party
     * @param nation
     * @param party
     */
    public static void refreshCoins(Nation nation, Party party) {
        int totalWealth = 0;
        int voters = 0;
        for (Voter voter : nation.getVoters()) {
            // Counts a voter only when their forecast choice in their county's assignable seat
            // belongs to this party.
            Politician politician = voter.getForecastPolitician(voter.getCounty().getSeatState(SeatType.ASSIGNABLE));
            if (politician != null && politician.getParty().equals(party)) {
                totalWealth += voter.getAttribute(AttributeEnum.WEALTHY).getIntValue(nation);
                voters++;
            }
        }
        // Income grows with the square root of the wealth quotient. Example: a quotient of 50
        // gives about 7.07, rounded to 7 coins.
        int generatedCoins = (int) Math.round(Math.pow(totalWealth/Constants.WEALTH_TO_COIN_DIVIDER, 0.5));
        party.addCoins(generatedCoins);
        party.setLastCoinsAdded(generatedCoins);
        // The guard keeps the average from dividing by zero.
        if (voters > 0) {
            System.out.println(party.getName() + " generated " + totalWealth + " wealth and " + generatedCoins + " coins from " + voters + " voters at an average of " + totalWealth/voters + " wealth per voter");
        }

    }

    /**
     * @param party
     * @param seatStateHolder
     * @return whether the party has a candidate for this seat state
     */
    public static boolean partyHasCandidate(Party party, SeatStateHolder seatStateHolder) {
        return seatStateHolder.getSeatState(SeatType.ASSIGNABLE).getPolitician(party) != null;
    }

    /**
     * Picks the assignable seat with the lowest politician.getDiff among seats where the party has
     * no politician yet. Ties keep the earlier seat, and null comes back if every seat is taken.
     */
    public static SeatStateHolder findBestSeatForPolitician(Politician politician, GameModel gameModel) {
        SeatStateHolder bestSeatStateHolder = null;
        int bestSeatStateHolderDiff = Integer.MAX_VALUE;
        for (SeatStateHolder seatStateHolder : gameModel.getNation().getAllAssignableSeatStateHolders()) {
            int diffToSeat = politician.getDiff(gameModel.getNation(), seatStateHolder);
            if (bestSeatStateHolder != null) {
                // The best seat's diff is recomputed each iteration, so the MAX_VALUE start only
                // matters before a best seat exists.
                bestSeatStateHolderDiff = politician.getDiff(gameModel.getNation(), bestSeatStateHolder);
            }
            if (seatStateHolder.getSeatState(SeatType.ASSIGNABLE).getPolitician(politician.getParty()) == null && (bestSeatStateHolder == null || diffToSeat < bestSeatStateHolderDiff)) {
                bestSeatStateHolder = seatStateHolder;
            }
        }
        return bestSeatStateHolder;
    }

    /**
     * @param gameFlavour
     * @param rank
     * @return The number of Politicians a party can hire
     */
    public static int getSlotsLimit(GameFlavour gameFlavour, int rank) {
        // Zero-based rank: ranks 0 and 1 get the flavour maximum, then 10, 5 and 3; any other
        // rank, including negatives, gets 0.
        int slotsLimit;
        switch (rank) {
        case 0:
            slotsLimit = gameFlavour.getMaxPartyPoliticans();
            break;
        case 1:
            slotsLimit = gameFlavour.getMaxPartyPoliticans();
            break;
        case 2:
            slotsLimit = 10;
            break;
        case 3:
            slotsLimit = 5;
            break;
        case 4:
            slotsLimit = 3;
            break;
        default:
            slotsLimit = 0;
            break;
        }
        return slotsLimit;
    }

}
