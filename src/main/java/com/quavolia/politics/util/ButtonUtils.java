/*
 * Checks whether a politician may be assigned as a candidate by asking the static game model
 * whether they retire at the current turn. If they do, it shows an Ok dialog that uses the game
 * flavour's elected role name and returns false; otherwise it returns true.
 */
package com.quavolia.politics.util;

import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.dralania.gamemodel.Politician;

public class ButtonUtils {

    public static boolean validateAssignCandidate(Assets assets, AbstractScreen screen, Politician politician) {
        if (politician.isRetiring(PoliticsGame.getGameModel().getTurn())) {
            String elected = PoliticsGame.getGameModel().getNation().getCreateGameOptions().getGameFlavour().getElectedRoleName();
            assets.showOkDialog(assets, screen, politician.getName() + " is retiring and cannot be assigned", "You cannot assign Politicians to seats who are retiring.  They will remain " + elected + " until the next Election.");
            return false;
        } else {
            return true;
        }
    }
}
