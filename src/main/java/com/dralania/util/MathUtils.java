/*
 * Static numeric helpers: a one-in-n random test, clamping attributes to 0..20, and the election
 * index for the current turn.
 */
package com.dralania.util;

import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Nation;

import java.util.Random;

public class MathUtils {

    /**
     * True with probability 1/steps; steps must be positive or nextInt throws.
     */
    public static boolean getChance(Random rand, int steps) {
        return rand.nextInt(steps) == 0;
    }

    public static int cleanAttribute(int attribute) {
        return Math.min(Math.max(attribute, 0), 20);
    }

    /**
     * Math.round rounds half up, so 20.5 becomes 21 and is then clamped to 20.
     */
    public static int cleanAttribute(float attribute) {
        return cleanAttribute(Math.round(attribute));
    }

    public static int getElectionNumber(Nation nation, GameModel gameModel) {
        // Integer division: with 4 turns per election, turns 0 to 3 are election 0.
        return gameModel.getTurn()/nation.getCreateGameOptions().getGameStartPosition().getTurnsPerElection();
    }

}
