/*
 * Exercises SetUtils on fresh UK games that start without existing politicians, so every hire
 * comes from TestGames.freePolitician. The tests cover a full hire, contest, lead and sack cycle
 * that must undo every link, and candidate replacement within one seat. They also cover the three
 * forbidden moves with their messages, and the US race in which contesting the nation itself makes
 * the candidate leader.
 */
package com.dralania.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dralania.TestGames;
import com.dralania.flavour.UKGameFlavour;
import com.dralania.flavour.USGameFlavour;
import com.dralania.gamemodel.County;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Nation;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.SeatState;
import com.dralania.gamemodel.SeatType;
import com.dralania.util.exception.ChangeLeaderException;
import com.dralania.util.exception.ValidationException;

import org.junit.Test;

public class SetUtilsTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own game and these fields
     * are never shared.
     */
    private final GameModel game = TestGames.newGame(new UKGameFlavour(), false);
    private final Nation nation = game.getNation();
    private final Party party = game.getUserParty();

    @Test
    public void hireContestLeadThenSackUndoesEveryLink() throws ValidationException {
        Politician politician = TestGames.freePolitician(game);
        County county = nation.getCounties().get(0);
        SetUtils.addPoliticanToParty(nation, politician, party);
        // The politician must already be in the party here, or addPoliticanToSeatStateHolder
        // throws.
        SetUtils.addPoliticanToSeatStateHolder(nation, politician, county);
        SetUtils.setLeader(nation, politician, party);
        assertTrue(party.getPoliticians().contains(politician));
        assertEquals(politician, county.getSeatState(SeatType.ASSIGNABLE).getPolitician(party));
        assertEquals(county, politician.getSeatStateHolder(nation));

        // The politician holds no seat yet, so sacking succeeds. It must clear the membership,
        // both sides of the candidacy and the leadership.
        SetUtils.removePoliticanFromParty(nation, politician);
        assertFalse(party.getPoliticians().contains(politician));
        assertNull(politician.getParty());
        assertNull(politician.getSeatStateHolder(nation));
        assertNull(county.getSeatState(SeatType.ASSIGNABLE).getPolitician(party));
        assertNull(party.getLeader());
    }

    @Test
    public void contestReplacesThePartysCandidateAndWithdrawOnlyRemovesOwnCandidacy() throws ValidationException {
        Politician first = TestGames.freePolitician(game);
        SetUtils.addPoliticanToParty(nation, first, party);
        Politician second = TestGames.freePolitician(game);
        SetUtils.addPoliticanToParty(nation, second, party);
        County county = nation.getCounties().get(0);
        SeatState seat = county.getSeatState(SeatType.ASSIGNABLE);

        // A second contest of the same seat by the same party replaces the first candidate and
        // clears his back-link.
        SetUtils.addPoliticanToSeatStateHolder(nation, first, county);
        SetUtils.addPoliticanToSeatStateHolder(nation, second, county);
        assertEquals(second, seat.getPolitician(party));
        assertNull(first.getSeatStateHolder(nation));

        // Withdrawing a politician with no seat leaves the party's candidate in place.
        SetUtils.removePoliticanFromSeatStateHolder(nation, first);
        assertEquals(second, seat.getPolitician(party));
        SetUtils.removePoliticanFromSeatStateHolder(nation, second);
        assertNull(seat.getPolitician(party));
    }

    @Test
    public void forbiddenMovesThrowWithMessages() {
        Politician free = TestGames.freePolitician(game);
        try {
            // An unaffiliated politician fails the first check, whose title names him.
            SetUtils.addPoliticanToSeatStateHolder(nation, free, nation.getCounties().get(0));
            fail();
        } catch (ValidationException e) {
            assertTrue(e.getTitle().contains(free.getName()));
        }
        try {
            // free has no party, so the party check fails and a ChangeLeaderException is thrown.
            SetUtils.setLeader(nation, free, party);
            fail();
        } catch (ChangeLeaderException e) {
            assertEquals("Cannot change Leader", e.getTitle());
        }
        // The county's current holder is seated, so sacking him must throw and leave him in his
        // party's list.
        Politician seated = nation.getCounties().get(0).getSeatState(SeatType.ASSIGNABLE).getCurrentPolitician();
        try {
            SetUtils.removePoliticanFromParty(nation, seated);
            fail();
        } catch (ValidationException e) {
            assertTrue(e.getBody().length() > 0);
            assertTrue(seated.getParty().getPoliticians().contains(seated));
        }
    }

    @Test
    public void presidentialCandidateBecomesTheLeader() throws ValidationException {
        GameModel us = TestGames.newGame(new USGameFlavour(), false);
        Nation usNation = us.getNation();
        Party usParty = us.getUserParty();
        Politician politician = TestGames.freePolitician(us);
        SetUtils.addPoliticanToParty(usNation, politician, usParty);
        // The nation itself is passed as the seat holder for the presidential race.
        SetUtils.addPoliticanToSeatStateHolder(usNation, politician, usNation);
        assertEquals(politician, usParty.getLeader());
        // Withdrawing the presidential candidacy must clear the leadership again.
        SetUtils.removePoliticanFromSeatStateHolder(usNation, politician);
        assertNull(usParty.getLeader());
    }
}
