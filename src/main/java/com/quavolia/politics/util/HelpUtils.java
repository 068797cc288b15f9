/*
 * Decides which first-time help hints to show, each read fresh from the static game model.
 */
package com.quavolia.politics.util;

import com.dralania.gamemodel.Constants;
import com.quavolia.politics.PoliticsGame;
import com.dralania.util.ValidationUtils;

public class HelpUtils {

    public static boolean showHirePoliticianHelp() {
        // True only while the user's party has no politicians.
        return PoliticsGame.getGameModel().getUserParty().getPoliticians().size() == 0;
    }

    public static boolean showAssignPoliticianHelp() {
        // Depends on showHirePoliticianHelp, so hire help always comes first and assign help
        // appears only once politicians exist but none is a candidate.
        return !showHirePoliticianHelp() && PoliticsGame.getGameModel().getUserParty().getCandidates(PoliticsGame.getGameModel().getNation()).size() == 0;
    }

    public static boolean showCoinHelp() {
        // Shown until coins are spent for the first time, and only while the party has coins to
        // spend.
        return !PoliticsGame.getGameModel().isCoinsSpentOnce() && PoliticsGame.getGameModel().getUserParty().getCoins() > 0;
    }

    public static boolean showPolicyHelp() {
        // Needs the party to hold at least the policy vote power cost, so the hint only appears
        // when a policy can actually be afforded.
        return !PoliticsGame.getGameModel().isPolicyCreatedOnce() && PoliticsGame.getGameModel().getUserParty().getPower() >= Constants.POLICY_VOTE_POWER_COST;
    }

    public static boolean showLeaderHelp() {
        return !showHirePoliticianHelp() && ValidationUtils.isLeaderNeeded(PoliticsGame.getGameModel(), PoliticsGame.getGameModel().getUserParty());
    }
}
