/*
 * Text helpers: names drawn from a lazily loaded, replaceable static list, plus
 * turn-to-season-and-year labels, next election turn and ordinal suffixes.
 */
package com.dralania.util;

import com.dralania.gamemodel.GameModel;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class NameUtils {

    /**
     * Shared static cache, filled on the first generateName call unless setNames supplied it
     * first.
     */
    private static ArrayList<String> mNames;

    /**
     * The same seed gives the same name as long as the list is unchanged, because Random(seed) is
     * deterministic.
     */
    public static String generateName(int seed) {
        if (mNames == null) {
            mNames = new ArrayList<String>();
            try {
                BufferedReader bufferedReader = null;
                // The path is relative to the working directory and depends on the LIBGDX flag.
                if (GameModel.LIBGDX) {
                    bufferedReader = new BufferedReader(new FileReader("data/uk.txt"));
                } else {
                    bufferedReader = new BufferedReader(new FileReader("assets/data/uk.txt"));
                }
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    mNames.add(line);
                }
                bufferedReader.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        int rand = new Random(seed).nextInt(mNames.size());
        return mNames.get(rand);
    }

    public static void setNames(String[] names) {
        mNames = new ArrayList<String>();
        Collections.addAll(mNames, names);
    }

    public static String getTurnName(GameModel gameModel, int turnNumber) {
        // Two turns per year: even turns are Summer, odd are Winter. Example: turn 5 from 2015
        // gives "2017 Winter".
        String seasonName = ((turnNumber%2) == 0) ? "Summer" : "Winter";
        int year = getYear(gameModel, turnNumber);
        return year + " " + seasonName;
    }

    public static int getYear(GameModel gameModel, int turnNumber) {
        int startYear = gameModel.getNation().getStartYear();
        // A start year of 0 is treated as unset.
        if (startYear == 0) {
            startYear = 2015;
        }
        return startYear + (turnNumber/2);
    }

    public static int getNextElectionTurn(GameModel gameModel) {
        int turnsToElection = gameModel.getNation().getCreateGameOptions().getGameStartPosition().getTurnsPerElection();
        int turnsPast = gameModel.getTurn()%turnsToElection;
        // Example: interval 4 at turn 6 gives 8. On an election turn itself (turn 8) it returns
        // the following one, 12.
        return gameModel.getTurn() + (turnsToElection - turnsPast);
    }

    /**
     * Only the exact values 1, 2 and 3 get special suffixes; every other value gets "th".
     */
    public static String  getNumberSuffix(int rank) {
        switch (rank) {
        case 1:
            return "st";
        case 2:
            return "nd";
        case 3: 
            return "rd";
        }

        return "th";
    }
}
