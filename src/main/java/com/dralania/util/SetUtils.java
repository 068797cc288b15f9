/*
 * Keeps the two-way links between politicians, parties, seat holders and leaders in step: each
 * method updates both the politician's side and the party's or seat state's side. Callers should
 * use these methods rather than the plain setters. Hiring must come before contesting, because
 * contesting needs the politician to be in a party. Sacking withdraws the candidacy before it
 * clears the leadership and the party. Every forbidden move throws a ValidationException, with a
 * title and body for the player, before any link is changed.
 */
package com.dralania.util;

import com.dralania.gamemodel.Nation;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.SeatState;
import com.dralania.gamemodel.SeatStateHolder;
import com.dralania.gamemodel.SeatType;
import com.dralania.util.exception.ChangeLeaderException;
import com.dralania.util.exception.ValidationException;

/**
 * Changes the links between politicians, parties and seats, keeping both sides of each link
 * consistent.
 */
public class SetUtils {

    /**
     * Sets the politician's party and adds him to the party's list. The nation argument is not
     * read.
     */
    public static void addPoliticanToParty(Nation nation, Politician politician, Party party) {
        politician.setParty(party);
        party.addPolitician(politician);
    }

    /**
     * The politician loses his candidacy and the leadership first. A seated politician keeps his
     * party until the next election.
     */
    public static void removePoliticanFromParty(Nation nation, Politician politician) throws ValidationException {
        Party party = politician.getParty();
        // A politician with no party makes this return without change, so sacking him twice has no
        // further effect.
        if (party == null) {
            return;
        }
        if (politician.isSeatedAnywhere(nation)) {
            throw new ValidationException("Cannot sack " + politician.getName(),
                    politician.getName() + " holds a seat and stays in " + party.getName() + " until the next Election.");
        }
        // The candidacy is withdrawn while the party is still set, because the withdrawal looks up
        // the party's candidate through the politician's own party.
        removePoliticanFromSeatStateHolder(nation, politician);
        if (politician.equals(party.getLeader())) {
            party.setLeader(null);
        }
        party.removePolitician(politician);
        politician.setParty(null);
    }

    /**
     * Withdraws the politician's candidacy, if he has one.
     */
    public static void removePoliticanFromSeatStateHolder(Nation nation, Politician politician) throws ValidationException {
        SeatStateHolder holder = politician.getSeatStateHolder(nation);
        // A politician with no seat holder has no candidacy to withdraw.
        if (holder == null) {
            return;
        }
        SeatState seatState = holder.getSeatState(SeatType.ASSIGNABLE);
        // The seat state removes by party, so only this politician's own candidacy is removed.
        if (politician.equals(seatState.getPolitician(politician.getParty()))) {
            seatState.removePolitician(politician);
        }
        // The politician's back-link is cleared in every case, even when the seat now holds
        // another candidate of his party, as after he was replaced there.
        politician.setSeatStateHolder(null);
    }

    /**
     * Makes the politician his party's candidate for the seat, replacing the party's earlier
     * candidate there.
     */
    public static void addPoliticanToSeatStateHolder(Nation nation, Politician politician, SeatStateHolder holder) throws ValidationException {
        Party party = politician.getParty();
        if (party == null) {
            throw new ValidationException(politician.getName() + " has no Party", "Only a Party's Politicians can contest a seat.");
        }
        if (politician.isRetiring(nation.getGameModel().getTurn())) {
            throw new ValidationException(politician.getName() + " is retiring and cannot be assigned", "You cannot assign Politicians to seats who are retiring.");
        }
        // The seat state answers one politician per party. The earlier candidate therefore loses
        // his back-link before the new one is added. Contesting the same seat again leaves the
        // politician's own link alone.
        SeatState seatState = holder.getSeatState(SeatType.ASSIGNABLE);
        Politician previous = seatState.getPolitician(party);
        if (previous != null && !previous.equals(politician)) {
            previous.setSeatStateHolder(null);
        }
        seatState.addPolitician(politician);
        politician.setSeatStateHolder(holder);
    }

    public static void setLeader(Nation nation, Politician politician, Party party) throws ChangeLeaderException {
        // A politician with no party always fails this check, since equals against null is false.
        if (!party.equals(politician.getParty())) {
            throw new ChangeLeaderException("Cannot change Leader", politician.getName() + " is not a Politician of " + party.getName() + ".");
        }
        party.setLeader(politician);
    }
}
