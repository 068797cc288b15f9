/*
 * Runs a game without any user interface. It builds options from the US flavour, makes the first
 * party of the start position the user's party, creates a game model, then calls eachTurn 31
 * times.
 */
package com.dralania;

import com.dralania.flavour.USGameFlavour;
import com.dralania.gamemodel.CreateGameOptions;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Party;

import java.util.List;

public class PoliticsGameWrapper {

    public static void main(String[] args) {

        CreateGameOptions options = new CreateGameOptions(new USGameFlavour());
        List<Party> parties = options.getGameStartPosition().getParties();
        // Needs a start position with at least one party, because get(0) on an empty list throws.
        Party party = parties.get(0);
        options.setUserParty(party);
        GameModel g = new GameModel(0, options);

        // The loop runs for i = 0..30, which is 31 turns.
        for (int i=0;i<31;++i) {
            g.eachTurn();
        }
    }
}
