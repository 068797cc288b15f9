/*
 * Tracks voters of a nation who strongly want one policy value raised, or lowered, and puts a
 * popularity modifier on a party leader when the protest matures. createProtests builds one upward
 * and one downward candidate for each policy and keeps those whose voter counts exceed the size
 * limit. On a coin flip it adds one random candidate, unless the nation already has a protest for
 * that policy type. Each eachTurn call counts down, may apply the modifier, and then rebuilds the
 * voter list from the nation's current voters.
 */
package com.dralania.gamemodel;

import com.dralania.gamemodel.modifiers.Modifier;
import com.dralania.gamemodel.modifiers.ModifierEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class Protest implements Serializable {

    private static final long serialVersionUID = 1L;
    private Nation nation;
    private final Policy policy;
    private final boolean voteUp;
    private List<Voter> voters;
    /**
     * Starts at 1, so the first eachTurn after creation brings it to 0 and runs the size check.
     * Later calls drive it below zero, so that check fires at most once per protest.
     */
    private int turnsTillProtest;

    private Protest(Nation nation, Policy policy, boolean voteUp) {
        this.nation = nation;
        this.policy = policy;
        this.voteUp = voteUp;
        this.voters = new ArrayList<Voter>();
        turnsTillProtest = 1;
    }

    /**
     * Rebuilds the list from scratch using each voter's diff against the policy's current value.
     * An upward protest collects voters whose diff is below minus the limit, and a downward one
     * collects those above plus the limit. A voter whose diff lies within the limit on either side
     * joins neither.
     */
    public void refreshVoters() {
        voters.clear();
        for (Voter voter : nation.getVoters()) {
            int diff = policy.getDiff(nation, voter, policy.getCurrentValue(), true);
            if (isVoteUp()) {
                if (diff < -Constants.PROTEST_VOTER_DIFF_LIMIT) {
                    voters.add(voter);
                }
            } else {
                if (diff > Constants.PROTEST_VOTER_DIFF_LIMIT) {
                    voters.add(voter);
                }
            }
        }
    }

    /**
     * Returns the field itself, so callers see the list refreshVoters clears and refills.
     */
    public List<Voter> getVoters() {
        return voters;
    }

    public void eachTurn() {
        turnsTillProtest--;

        // Only the call that brings the count to exactly 0 can add a modifier.
        if (turnsTillProtest == 0) {
            if (isProtestBigEnough()) {
                // Only the leader of the party at index 0 is penalised. A null leader skips the
                // penalty, but the voters are still refreshed below.
                Politician leader = nation.getParties().get(0).getLeader();
                if (leader != null) {
                    int size = voters.size();
                    // The turns left until the next election. Example: 8 turns per election at
                    // turn 3 gives a length of 5.
                    int turnsPerElection = nation.getCreateGameOptions().getGameStartPosition().getTurnsPerElection();
                    int turnLength = turnsPerElection - nation.getGameModel().getTurn() % turnsPerElection;
                    // Uses the same thresholds as getSize: under 200 voters gives -2, 200 to 399
                    // gives -5, and 400 or more gives -10. For example, 250 voters adds
                    // LARGE_PROTEST at -5.
                    if (size < 200) {
                        leader.addModifierDuplicatesAllowed(new Modifier(ModifierEnum.SMALL_PROTEST, -2, turnLength));
                    } else if (size < 400) {
                        leader.addModifierDuplicatesAllowed(new Modifier(ModifierEnum.LARGE_PROTEST, -5, turnLength));
                    } else {
                        leader.addModifierDuplicatesAllowed(new Modifier(ModifierEnum.HUGE_PROTEST, -10, turnLength));
                    }
                }
            }
        }
        // Runs on every turn, including turns after the countdown, so the voter list follows
        // opinion changes.
        refreshVoters();
    }

    public int getTurnsTillProtest() {
        return turnsTillProtest;
    }

    public Policy getPolicy() {
        return policy;
    }

    public boolean isVoteUp() {
        return voteUp;
    }

    /**
     * The limit is inclusive here: exactly PROTEST_VOTER_SIZE_LIMIT voters counts as big enough.
     */
    public boolean isProtestBigEnough() {
        return voters.size() >= Constants.PROTEST_VOTER_SIZE_LIMIT;
    }

    public String getSize() {
        int size = voters.size();
        // For example, 199 voters gives "small", 200 gives "large" and 400 gives "huge".
        return size < 200 ? "small" : size < 400 ? "large" : "huge";
    }

    public static void createProtests(Nation nation) {
        List<Protest> protestsToAdd = new ArrayList<Protest>();
        //Check for new protests to add
        for (Policy policy : nation.getPolicies()) {
            Protest up = new Protest(nation, policy, true);
            Protest down = new Protest(nation, policy, false);
            up.refreshVoters();
            down.refreshVoters();
            // Strictly greater here, so a candidate with exactly PROTEST_VOTER_SIZE_LIMIT voters
            // is not considered.
            if (up.getVoters().size() > Constants.PROTEST_VOTER_SIZE_LIMIT) {
                protestsToAdd.add(up);
                System.out.println("Considering new Protest for " + up.getPolicy().getType().getName() + ", " + up.getVoters().size() + " voters want a rise");
            }
            if (down.getVoters().size() > Constants.PROTEST_VOTER_SIZE_LIMIT) {
                protestsToAdd.add(down);
                System.out.println("Considering new Protest for " + down.getPolicy().getType().getName() + ", " + down.getVoters().size() + " voters want a lowering");
            }
        }
        // nextInt(2) == 0 gives a one-in-two chance of adding anything, and at most one protest is
        // added per call.
        if (protestsToAdd.size() > 0 && nation.getRandom().nextInt(2) == 0) {
            // Collections.shuffle without a Random argument draws from its own source, not from
            // nation.getRandom().
            Collections.shuffle(protestsToAdd);
            Protest protest = protestsToAdd.get(0);
            boolean protestExistsForSamePolicy = false;
            // Compares policy types only, not direction, so an existing upward protest also blocks
            // a downward one for the same policy.
            for (Protest already : nation.getProtests()) {
                if (already.getPolicy().getType().equals(protest.getPolicy().getType())) {
                    protestExistsForSamePolicy = true;
                }
            }
            if (!protestExistsForSamePolicy) {
                nation.addProtest(protest);
                System.out.println(
                        "\tAdding new Protest for " + protest.getPolicy().getType().getName() + ", " + protest.getVoters().size()
                                + " voters want a " + (protest.isVoteUp() ? "raising" : "lowering"));
            }
        }
    }
}
