/*
 * Each test builds its own US-flavoured game with TestGames.newGame, advances it with eachTurn or
 * direct model calls, and then checks the Nation it returns. No state is shared between tests. The
 * boolean argument decides whether the user party starts with politicians, as HomeMenuTest checks.
 */
package com.quavolia.politics.game.screens.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dralania.TestGames;
import com.dralania.flavour.USGameFlavour;
import com.dralania.gamemodel.County;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Nation;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Policy;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.Protest;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.Voter;
import com.dralania.gamemodel.modifiers.Modifier;
import com.dralania.gamemodel.modifiers.ModifierEnum;
import com.dralania.util.PartyUtils;
import com.dralania.util.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The model path of Next Turn up to and through an election, and what the donations screen shows.
 */
public class TurnJobsTest {

    @Test
    public void electionSeatsTheForecastWinnersAndRanksThePartiesBySeats() {
        GameModel game = TestGames.newGame(new USGameFlavour(), true);
        Nation nation = game.getNation();
        // Seven turns put the game on the turn before an election. The assertion guards that
        // assumption, so the next eachTurn is the one that runs the election.
        for (int turn = 1; turn < 8; turn++) {
            game.eachTurn();
        }
        assertTrue(ValidationUtils.isTurnBeforeElection(nation));
        game.eachTurn();

        assertEquals(2, nation.getElectionResults().size());
        for (County county : nation.getCounties()) {
            assertNotNull(county.getSeatState(SeatType.ASSIGNABLE).getSeatPolitician(1).getParty());
        }
        List<Party> parties = nation.getParties();
        // Starting at 1 compares each party with the one before it, so the list must be sorted by
        // seats, highest first. The slot check also skips index 0, so the first party's slots are
        // never asserted.
        for (int i = 1; i < parties.size(); i++) {
            assertTrue(parties.get(i - 1).getAssignedSeats(nation) >= parties.get(i).getAssignedSeats(nation));
            assertEquals(PartyUtils.getSlotsLimit(new USGameFlavour(), i), parties.get(i).getSlots());
        }
        assertEquals(nation.getWinningPartyForElectoralPoints(), nation.getLeader().getParty());
    }

    @Test
    public void donatedPowerIsTheRoundedRootOfTheSeats() {
        GameModel game = TestGames.newGame(new USGameFlavour(), true);
        Nation nation = game.getNation();
        for (Party party : nation.getParties()) {
            int seats = party.getAssignedSeats(nation);
            // Math.round returns a long, so both sides are compared as longs. For example, 10
            // seats give a root of 3.16, which rounds to 3, and 13 seats give 3.61, which rounds
            // to 4.
            assertEquals(Math.round(Math.sqrt(seats)), party.getPowerToAddFromSeats(nation));
        }
        assertEquals(4, nation.getLeader().getParty().getPowerToAddFromPresident(nation));
    }

    @Test
    public void votersReachingFortyAreReplacedInTheirCounties() {
        GameModel game = TestGames.newGame(new USGameFlavour(), true);
        // Ages are measured against the current turn, and each county's own voter list is scanned.
        // A voter aged 40 or more left in any county fails the test.
        game.eachTurn();
        game.eachTurn();
        for (County county : game.getNation().getCounties()) {
            for (Voter voter : county.getVoters()) {
                assertTrue(voter.getAge(game.getTurn()) < 40);
            }
        }
    }

    @Test
    public void aFreePoliticianAndANewVoterWithNoForecastAreScored() {
        GameModel game = TestGames.newGame(new USGameFlavour(), true);
        Nation nation = game.getNation();
        Voter voter = nation.getVoters().get(0);
        // The returned score is discarded, so this part only checks that scoring the free
        // politician against this voter completes without throwing.
        TestGames.freePolitician(game).getVoterDiff(nation, voter,
                voter.getCounty().getSeatState(SeatType.ASSIGNABLE), false);
        assertNull(voter.getCounty().genNewVoter(game.getTurn()).getColor());
    }

    @Test
    public void aProtestPenalisesTheLeaderUntilTheNextElection() {
        GameModel game = TestGames.newGame(new USGameFlavour(), true);
        Nation nation = game.getNation();
        while (game.getTurn() < 13) {
            game.eachTurn();
        }
        for (Policy policy : nation.getPolicies()) {
            policy.setCurrentValue(20);
        }
        // createProtests is called again until the list is non-empty, so this loop only ends once
        // at least one protest exists.
        while (nation.getProtests().isEmpty()) {
            Protest.createProtests(nation);
        }
        Politician leader = nation.getParties().get(0).getLeader();
        // The modifiers are copied into a new list so that this snapshot stays fixed while the
        // turn changes the leader's modifiers.
        List<Modifier> before = new ArrayList<Modifier>(leader.getModifiers());
        game.eachTurn();

        List<Modifier> added = new ArrayList<Modifier>(leader.getModifiers());
        // removeAll relies on Modifier equality. It leaves only the modifiers that the leader did
        // not already have before the turn.
        added.removeAll(before);
        int penalties = 0;
        for (Modifier modifier : added) {
            if (modifier.getType() == ModifierEnum.SMALL_PROTEST || modifier.getType() == ModifierEnum.LARGE_PROTEST
                    || modifier.getType() == ModifierEnum.HUGE_PROTEST) {
                // 8 - 14 % 8 is 8 - 6 = 2, the number of turns from 14 to the next multiple of 8.
                // Each protest penalty must therefore span two turns in total.
                assertEquals(8 - 14 % 8, modifier.getTurnsPassed() + modifier.getTurnsLeft());
                penalties++;
            }
        }
        // Without this check, a turn that added no protest modifier would pass the loop above with
        // nothing tested.
        assertTrue(penalties > 0);
    }
}
