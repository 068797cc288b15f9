/*
 * Runs checks on the game model that never change it. Two of them place the current turn inside
 * the election cycle, using the start position's turns per election. One compares the party's
 * power with the cost of proposing a vote. The last one throws InvalidGameException for a save
 * that fails the flavour or party checks.
 */
package com.dralania.util;

import com.dralania.gamemodel.Constants;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Nation;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.gamestartposition.GameStartPosition;
import com.dralania.util.exception.InvalidGameException;

/**
 * Rules that decide whether an action or a game can go on.
 */
public class ValidationUtils {

    /**
     * True on the turn before an election, "Election Today" in the HUD.
     */
    public static boolean isTurnBeforeElection(Nation nation) {
        int turnsPerElection = nation.getCreateGameOptions().getGameStartPosition().getTurnsPerElection();
        // With 10 turns per election, turns 9, 19 and 29 leave a remainder of 9 and return true.
        // Turn 10 leaves 0 and returns false.
        return nation.getGameModel().getTurn() % turnsPerElection == turnsPerElection - 1;
    }

    public static boolean canPartyPowerCreateVote(Party party) {
        // The check uses >=, so a party holding exactly the vote cost can still propose a vote.
        return party.getPower() >= Constants.POLICY_VOTE_POWER_COST;
    }

    /**
     * A leader is needed where the flavour lets the player pick one, while the party has
     * politicians and the election cycle still allows picking.
     */
    public static boolean isLeaderNeeded(GameModel gameModel, Party party) {
        GameStartPosition position = gameModel.getNation().getCreateGameOptions().getGameStartPosition();
        // The modulo gives the turn's place in the current cycle. With 10 turns per election and a
        // pick limit of 2, a leader is needed on turns 0, 1, 2, 10, 11 and 12, but not on turn 3.
        // A party with no politicians never needs one.
        return Constants.PARTY_LEADERS
                && gameModel.getNation().getCreateGameOptions().getGameFlavour().manuallyPickLeader()
                && party.getLeader() == null
                && party.getPoliticians().size() > 0
                && gameModel.getTurn() % position.getTurnsPerElection() <= position.getPickLeaderTurnLimit();
    }

    /**
     * Throws for a loaded game of another flavour than this build's, or whose user party or
     * politicians' parties were not restored.
     */
    public static void isGameValid(GameModel gameModel) throws InvalidGameException {
        Nation nation = gameModel.getNation();
        // The flavour's class is compared, not an instance, so any save of another flavour fails
        // here before the party checks run.
        if (!Constants.FLAVOUR.equals(nation.getCreateGameOptions().getGameFlavour().getClass())) {
            throw new InvalidGameException("Invalid Game", "This save game was made for another edition of the game, delete it and create a new game.");
        }
        Party userParty = gameModel.getUserParty();
        // The user party must also be among the nation's parties, so a save whose party was
        // dropped from that list is refused.
        if (userParty == null || !nation.getParties().contains(userParty)) {
            throw new InvalidGameException("Invalid Game", "This save game has no party to play, delete it and create a new game.");
        }
        // Every politician the party lists must point back to it, and a single mismatch rejects
        // the whole save.
        for (Politician politician : userParty.getPoliticians()) {
            if (!userParty.equals(politician.getParty())) {
                throw new InvalidGameException("Invalid Game", "This save game could not be loaded, delete it and create a new game.");
            }
        }
    }
}
