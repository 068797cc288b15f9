/*
 * Checks ValidationUtils against real UK and US games advanced with eachTurn. It covers the
 * election-eve turn of the cycle, the vote power threshold, when a leader is needed, and which
 * saves isGameValid rejects.
 */
package com.dralania.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dralania.TestGames;
import com.dralania.flavour.UKGameFlavour;
import com.dralania.flavour.USGameFlavour;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Politician;
import com.dralania.util.exception.InvalidGameException;
import com.dralania.util.exception.ValidationException;

import org.junit.Test;

public class ValidationUtilsTest {

    @Test
    public void electionDayIsTheLastTurnOfTheCycle() {
        GameModel game = TestGames.newGame(new UKGameFlavour(), false);
        for (int turn = 1; turn <= 9; turn++) {
            game.eachTurn();
            // Of turns 1 to 9 only turn 9 is the UK game's election eve, so the check must be true
            // there alone.
            assertTrue(ValidationUtils.isTurnBeforeElection(game.getNation()) == (turn == 9));
        }
    }

    @Test
    public void votePowerRunsOutAsVotesAreCreated() {
        // A party with a seat gains at least one power a turn, and the UK's nine turns before
        // its next election give it the eight that a vote costs.
        GameModel game = TestGames.newGameWithSeats(new UKGameFlavour());
        Party party = game.getUserParty();
        assertFalse(ValidationUtils.canPartyPowerCreateVote(party));
        // The loop stops as soon as the power reaches eight, so the draining below starts from at
        // least the vote cost.
        for (int turn = 1; turn <= 9 && party.getPower() < 8; turn++) {
            game.eachTurn();
        }
        assertTrue(ValidationUtils.canPartyPowerCreateVote(party));
        // Each removal pays one vote's cost, and the loop ends once the power drops below it.
        while (ValidationUtils.canPartyPowerCreateVote(party)) {
            party.removePowerPolicyVoteCost();
        }
        assertTrue(party.getPower() < 8);
    }

    @Test
    public void leaderIsNeededOnlyWherePlayersPickOne() throws ValidationException {
        GameModel uk = TestGames.newGame(new UKGameFlavour(), false);
        Party party = uk.getUserParty();
        // A party without politicians needs no leader, so the check starts false.
        assertFalse(ValidationUtils.isLeaderNeeded(uk, party));
        Politician politician = TestGames.freePolitician(uk);
        SetUtils.addPoliticanToParty(uk.getNation(), politician, party);
        assertTrue(ValidationUtils.isLeaderNeeded(uk, party));
        // A missing leader also appears in the party's next-turn validation list.
        assertFalse(party.nextTurnValidation().isEmpty());
        SetUtils.setLeader(uk.getNation(), politician, party);
        assertFalse(ValidationUtils.isLeaderNeeded(uk, party));

        GameModel us = TestGames.newGame(new USGameFlavour(), false);
        SetUtils.addPoliticanToParty(us.getNation(), TestGames.freePolitician(us), us.getUserParty());
        // The US game needs no leader here, even once its party has a politician.
        assertFalse(ValidationUtils.isLeaderNeeded(us, us.getUserParty()));
    }

    @Test
    public void gameWithoutItsPartyIsInvalid() throws InvalidGameException {
        GameModel game = TestGames.newGame(new USGameFlavour(), true);
        ValidationUtils.isGameValid(game);
        // Dropping the player's party from the nation's list makes the second check fail.
        game.getNation().getParties().remove(game.getUserParty());
        try {
            ValidationUtils.isGameValid(game);
            fail();
        } catch (InvalidGameException e) {
            assertTrue(e.getBody().length() > 0);
        }
        try {
            // A UK save fails the flavour check in this build, whose flavour the US save above
            // passed, hence the "another edition" body.
            ValidationUtils.isGameValid(TestGames.newGame(new UKGameFlavour(), true));
            fail();
        } catch (InvalidGameException e) {
            assertTrue(e.getBody().contains("another edition"));
        }
    }
}
