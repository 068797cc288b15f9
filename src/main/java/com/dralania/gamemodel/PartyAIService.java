/*
 * Hires, places and fires politicians for the parties the AI may manage in one nation. partyAIHire
 * repeatedly finds a seat a party should cover, hires the best free politician and moves party
 * members onto that seat. partyAIFire drops surplus or poorly matched politicians and then
 * unassigns weak candidates from seats. Both consult shouldAITryToHireOrFire to pick the parties
 * they may touch and use the Party and Politician diff helpers, where a lower value means a better
 * fit.
 */
package com.dralania.gamemodel;

import com.google.common.collect.Lists;
import com.dralania.util.PartyUtils;
import com.dralania.util.SetUtils;
import com.dralania.util.exception.ValidationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class PartyAIService
{
    /**
     * Static switch for the diagnostic prints in partyAIFireForDiff.
     */
    private static boolean LOGGING = false;
    private Nation nation;

    PartyAIService(Nation nation)
    {
        this.nation = nation;
    }

    void partyAIHire()
    {
        int i = 0;
        // Caps the work at 100 rounds; a round returns early once no party still needs a
        // candidate.
        while (i++ < 100) {
            if (!onePartyNeedsToHire()) {
                return;
            }
            for (Party party : nation.getParties()) {
                SeatStateHolder seat = getSeatStateHolderPartyNeedsToFindCandidateFor(party);
                if (seat != null) {
                    // findPoliticianToHire enforces the party's slots and returns null when the
                    // party is full or nobody fits.
                    Politician pol = findPoliticianToHire(party);
                    if (pol != null) {
                        SetUtils.addPoliticanToParty(nation, pol, party);
                    }
                    for (Politician p : party.getPoliticians()) {
                        SeatState as = seat.getSeatState(SeatType.ASSIGNABLE);
                        SeatStateHolder other = p.getSeatStateHolder(nation);
                        // Null when the politician has no seat, so no comparison with a current
                        // seat applies.
                        Integer otherDiff = (other == null) ? null : p.getAttributeBearerDiffWithRandom(nation, other);
                        int thisDiff = p.getAttributeBearerDiffWithRandom(nation, seat);
                        boolean moreThanOneOther = true;
                        if (other != null) {
                            moreThanOneOther = other.getSeatState(SeatType.ASSIGNABLE).getPoliticians().size() > 1;
                        }
                        // The politician stays put if their current seat fits as well or better,
                        // if they are its only candidate, if retiring, if the new seat's diff
                        // exceeds MAX_DIFF_FOR_POLITICAN_AND_COUNTY, or if the party already has
                        // someone there; nulling p only skips the move below.
                        if ((otherDiff != null && otherDiff <= thisDiff) || !moreThanOneOther || p.isRetiring(nation.getGameModel().getTurn()) || (thisDiff > Constants.MAX_DIFF_FOR_POLITICAN_AND_COUNTY) || as.getPolitician(party) != null) {
                            p = null;
                        }
                        if (p != null && !p.equals(as.getPolitician(party))) {
                            try {
                                // The old holder is left before the new one is joined; a
                                // ValidationException from either call is printed and the loop
                                // carries on.
                                SetUtils.removePoliticanFromSeatStateHolder(nation, p);
                                SetUtils.addPoliticanToSeatStateHolder(nation, p, seat);
                            } catch (ValidationException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    void partyAIFire(int diff)
    {
        for (Party party : nation.getParties()) {
            // The first pass fires per party; the second then unassigns remaining weak candidates
            // from seats.
            if (shouldAITryToHireOrFire(party)) {
                partyAIFireForDiff(nation, diff, party);
            }
        }
        for (Party party : nation.getParties()) {
            if (shouldAITryToHireOrFire(party)) {
                for (SeatStateHolder seat : nation.getAllAssignableSeatStateHolders()) {
                    Politician pol = seat.getSeatState(SeatType.ASSIGNABLE).getPolitician(party);
                    Integer votePercentage = seat.getSeatState(SeatType.ASSIGNABLE).getCurrentForecastVotes().get(
                            PartyUtils.findForecastPointForPolitician(pol,
                                    seat.getSeatState(SeatType.ASSIGNABLE).getCurrentForecastVotes()));
                    // A candidate is unassigned only if unseated, forecast under 20, a poor fit
                    // for the seat, and not the only candidate at their holder.
                    if (pol != null && !pol.isSeatedAnywhere(nation) && votePercentage < 20 && pol.getAttributeBearerDiffWithRandom(nation, seat) > Constants.MAX_DIFF_FOR_POLITICAN_AND_COUNTY && (pol.getSeatStateHolder(nation) == null || (!pol.isSeatedAnywhere(nation) && pol.getSeatStateHolder(nation).getSeatState(SeatType.ASSIGNABLE).getPoliticians().size() > 1))) {
                        try {
                            SetUtils.removePoliticanFromSeatStateHolder(nation, pol);
                        } catch (ValidationException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    private void partyAIFireForDiff(final Nation nation, int diff, Party party)
    {
        if (LOGGING) System.out.println("partyAIFireForDiff");
        List<Politician> firing = new ArrayList<>();
        // Sorting a copy leaves the party's own list order untouched; the stable sort puts
        // unseated politicians first, so they are the ones counted against slots.
        final List<Politician> pols = Lists.newArrayList(party.getPoliticians());
        Collections.sort(pols, new Comparator<Politician>()
        {
            @Override
            public int compare(Politician o1, Politician o2)
            {
                return Integer.compare(o1.isSeatedAnywhere(nation) ? 1 : 0, o2.isSeatedAnywhere(nation) ? 1 : 0);
            }
        });
        for (Politician pol : pols) {
            int remainingPols = pols.size() - firing.size();
            int slots = party.getSlots();
            if (LOGGING) System.out.println("\tRemaining pols: " + remainingPols + " slots: " + slots);
            // Seated politicians are never marked; e.g. with 8 politicians and 6 slots the first
            // two unseated are marked for count alone (8 > 6, then 7 > 6), after which only a diff
            // above the threshold marks one.
            if ((remainingPols > slots || party.getPoliticianDiffWithRandom(nation, pol) > diff) && !pol.isSeatedAnywhere(nation)) {
                firing.add(pol);
            }
        }
        for (Politician pol : firing) {
            // Removal also requires no seat holder, or a holder shared with another candidate.
            if (pol.getSeatStateHolder(nation) == null || (pol.getSeatStateHolder(nation).getSeatState(SeatType.ASSIGNABLE).getPoliticians().size() > 1 && !pol.isSeatedAnywhere(nation))) {
                try {
                    SetUtils.removePoliticanFromParty(nation, pol);
                } catch (ValidationException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean shouldAITryToHireOrFire(Party party)
    {
        // AI parties always qualify; the user's party only on turn 0 when starting from existing
        // politicians, or whenever CONTROL_HIRE_AND_FIRE is off.
        return (!party.equals(nation.getUserParty()) ||
                (nation.getGameModel().getTurn() == 0 &&
                        nation.getCreateGameOptions().isUsingExistingPoliticians())
                || !Constants.CONTROL_HIRE_AND_FIRE);
    }

    private Politician findPoliticianToHire(Party party)
    {
        Politician pol = null;
        for (Politician p : nation.getPoliticians()) {
            int diff = party.getPoliticianDiffWithRandom(nation, p);
            // Only unaffiliated politicians within MAX_DIFF_FOR_POLITICIAN_AND_PARTY qualify, and
            // only while the party is under its slots; the lowest diff wins and ties keep the
            // first found.
            if (party.getPoliticians().size() < party.getSlots() && p.getParty() == null && diff <= Constants.MAX_DIFF_FOR_POLITICIAN_AND_PARTY) {
                if (pol == null || diff < party.getPoliticianDiffWithRandom(nation, pol)) {
                    pol = p;
                }
            }
        }
        return pol;
    }

    private boolean onePartyNeedsToHire()
    {
        SeatStateHolder seat = null;
        for (Party party : nation.getParties()) {
            // Only parties with fewer seated politicians than slots are asked, and no further
            // party is queried once a seat has been found.
            if (party.getSeatedPoliticiansAtAssignedSeats(nation).size() < party.getSlots()) {
                if (seat == null) {
                    seat = getSeatStateHolderPartyNeedsToFindCandidateFor(party);
                }
            }
        }
        return seat != null;
    }

    private SeatStateHolder getSeatStateHolderPartyNeedsToFindCandidateFor(Party party)
    {
        SeatStateHolder seat = null;
        if (shouldAITryToHireOrFire(party)) {
            int seatDiff = Integer.MAX_VALUE;
            for (SeatStateHolder s : nation.getAllAssignableSeatStateHolders()) {
                int diff = party.getDiff(nation, s);
                if (seat != null) {
                    seatDiff = party.getDiff(nation, seat);
                }
                // A seat with no politicians at all replaces any earlier choice; otherwise, while
                // the party is under its slots and has no candidate there, a lower party.getDiff
                // wins, so later seats can still override an empty one.
                if (s.getSeatState(SeatType.ASSIGNABLE).getPoliticians().size() == 0 ||
                        ((party.getSeatedPoliticiansAtAssignedSeats(nation).size() < party.getSlots()) &&
                        (s.getSeatState(SeatType.ASSIGNABLE).getPolitician(party) == null) &&
                        ((seat == null) || (diff < seatDiff)))) {
                    seat = s;
                }
            }
        }
        return seat;
    }
}
