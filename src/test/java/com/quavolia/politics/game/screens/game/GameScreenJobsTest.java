/*
 * Drives the model calls behind each game-screen tab on a fresh US game without existing
 * politicians, built anew for each test. The tests cover help hints, unread and deleted emails,
 * hiring slots by rank, campaign coins and a decision email that holds up the next turn. They also
 * cover a proposed policy vote and bribes within a vote. The decision test changes static
 * Constants flags and restores them in finally, so later tests run with the defaults.
 */
package com.quavolia.politics.game.screens.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralania.TestGames;
import com.dralania.flavour.USGameFlavour;
import com.dralania.gamemodel.Constants;
import com.dralania.gamemodel.County;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Nation;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Policy;
import com.dralania.gamemodel.PolicyVote;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.PoliticianDecision;
import com.dralania.gamemodel.emails.DecisionEmail;
import com.dralania.gamemodel.emails.Email;
import com.dralania.util.PartyUtils;
import com.dralania.util.SetUtils;
import com.dralania.util.exception.ValidationException;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.util.HelpUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/**
 * The model calls behind the game screen's tabs: hints, emails, hiring, campaigns, votes and
 * bribes.
 */
public class GameScreenJobsTest {

    private final GameModel game = TestGames.newGame(new USGameFlavour(), false);
    private final Nation nation = game.getNation();
    private final Party party = game.getUserParty();

    @Test
    public void hintsPointAtHiringThenAtContesting() throws ValidationException {
        // HelpUtils reads the running game, so this game is installed first.
        PoliticsGame.setGameModel(game);
        // With no politicians the hire hint shows and the contest hint does not. Hiring swaps
        // them, and contesting a seat hides both.
        assertTrue(HelpUtils.showHirePoliticianHelp());
        assertFalse(HelpUtils.showAssignPoliticianHelp());
        Politician politician = TestGames.freePolitician(game);
        SetUtils.addPoliticanToParty(nation, politician, party);
        assertFalse(HelpUtils.showHirePoliticianHelp());
        assertTrue(HelpUtils.showAssignPoliticianHelp());
        SetUtils.addPoliticanToSeatStateHolder(nation, politician, nation.getCounties().get(0));
        assertFalse(HelpUtils.showAssignPoliticianHelp());
    }

    @Test
    public void readEmailsLeaveTheUnreadCountAndDeletedOnesTheInbox() {
        int size = party.getEmails().size();
        assertTrue(size > 0);
        assertEquals(size, party.getUnreadEmailsSize());
        Email email = party.getEmails().get(0);
        // Marking one email read lowers the unread count by one. Removing it then shrinks the
        // inbox by one.
        email.setRead(true);
        assertEquals(size - 1, party.getUnreadEmailsSize());
        party.removeEmail(email);
        assertEquals(size - 1, party.getEmails().size());
    }

    @Test
    public void hiringLimitFollowsThePartysRank() {
        for (Party each : nation.getParties()) {
            // A party's rank is its index in the nation's list, and its slots must equal the
            // flavour's limit for that rank: 20 at rank 1 and 10 at rank 2.
            int rank = nation.getParties().indexOf(each);
            assertEquals(PartyUtils.getSlotsLimit(new USGameFlavour(), rank), each.getSlots());
        }
        assertEquals(20, PartyUtils.getSlotsLimit(new USGameFlavour(), 1));
        assertEquals(10, PartyUtils.getSlotsLimit(new USGameFlavour(), 2));
    }

    @Test
    public void campaignCoinMovesFromThePartyToTheSeat() throws ValidationException {
        Politician politician = TestGames.freePolitician(game);
        SetUtils.addPoliticanToParty(nation, politician, party);
        County county = nation.getCounties().get(0);
        SetUtils.addPoliticanToSeatStateHolder(nation, politician, county);
        party.setCoins(3);
        // Spending 1 of the party's 3 coins on the county leaves the party 2. The politician's
        // nation-wide total includes the county's coin, so both counts read 1.
        politician.addCoins(county, 1);
        assertEquals(2, party.getCoins());
        assertEquals(1, politician.getCoins(county));
        assertEquals(1, politician.getCoins(nation));
    }

    @Test
    public void emailDecisionHoldsTheTurnUntilPickedAndIsSaved() throws Exception {
        GameModel played = TestGames.newGameWithSeats(new USGameFlavour());
        // The static flags are saved, then forced on for one turn so that a decision email
        // arrives. They are restored even if the turn throws.
        boolean decisions = Constants.DECISIONS;
        boolean everyTurn = Constants.DECISION_EMAIL_EVERY_TURN;
        Constants.DECISIONS = true;
        Constants.DECISION_EMAIL_EVERY_TURN = true;
        try {
            played.eachTurn();
        } finally {
            Constants.DECISIONS = decisions;
            Constants.DECISION_EMAIL_EVERY_TURN = everyTurn;
        }
        Party user = played.getUserParty();
        PoliticianDecision decision = null;
        // When several decision emails exist, the last one in the inbox is the one kept.
        for (Email email : user.getEmails()) {
            if (email instanceof DecisionEmail) {
                decision = (PoliticianDecision) ((DecisionEmail) email).getDecision();
            }
        }
        // An unmade decision blocks the turn with a message built from its subject. Picking the
        // party's first candidate clears every block.
        assertTrue(user.nextTurnValidation().contains(decision.getSubject() + " email decision needed"));
        decision.setPolitician(user.getCandidates(played.getNation()).get(0));
        assertTrue(user.nextTurnValidation().isEmpty());

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(saved)) {
            out.writeObject(played);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(saved.toByteArray()))) {
            // The game was built at turn 0 and played once, so the saved copy must load back at
            // turn 1.
            assertEquals(1, ((GameModel) in.readObject()).getTurn());
        }
    }

    @Test
    public void proposedVoteIsCountedOnTheNextTurn() {
        Policy policy = nation.getPolicies().get(0);
        int current = policy.getCurrentValue();
        PolicyVote vote = new PolicyVote(nation, policy, party, game.getTurn());
        // The proposed value is 20, or 0 when the policy already stands at 20, so the vote always
        // asks for a change.
        vote.setProposedValue(current == 20 ? 0 : 20);
        nation.addPolicyVote(vote);
        assertTrue(nation.isVoteProposed(policy));

        // The vote is counted during the next turn. Afterwards it is no longer pending, it is
        // marked processed and it is listed among last turn's votes. The policy changes only if
        // the vote passed.
        game.eachTurn();
        assertFalse(nation.isVoteProposed(policy));
        assertTrue(vote.isProcessed());
        assertEquals(vote.isPassed() ? vote.getProposedValue() : current, policy.getCurrentValue());
        assertTrue(nation.getPolicyVotesVotedLastTurn().contains(vote));
    }

    @Test
    public void bribesSwingEverySeatedVote() {
        PolicyVote vote = new PolicyVote(nation, nation.getPolicies().get(0), party, game.getTurn());
        vote.setProposedValue(10);
        int seated = nation.getSeatedPoliticiansAtCounties().size();
        assertTrue(seated > 0);
        // A large positive sum from the proposing party turns every seated county politician to
        // yes. The same sum made negative turns them all to no, and the vote fails.
        vote.getPartyCoins().put(party, 1000);
        vote.vote();
        assertEquals(seated, vote.getResults().getYes());
        vote.getPartyCoins().put(party, -1000);
        vote.vote();
        assertEquals(seated, vote.getResults().getNo());
        assertFalse(vote.isPassed());
    }
}
