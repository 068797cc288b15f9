/*
 * Builds games for tests, with the start position's first party as the player's. newGameWithSeats
 * keeps building until that party holds a seat. freePolitician returns a politician who can be
 * hired. Calling freePolitician again after a hire gives a different politician, because the hired
 * one now has a party.
 */
package com.dralania;

import com.dralania.flavour.GameFlavour;
import com.dralania.gamemodel.CreateGameOptions;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Politician;

/**
 * Builds games as the home menu's Start Game does.
 */
public class TestGames {

    public static GameModel newGame(GameFlavour flavour, boolean existingPoliticians) {
        CreateGameOptions options = new CreateGameOptions(flavour);
        options.setUserParty(options.getGameStartPosition().getParties().get(0));
        options.setUseExistingPoliticians(existingPoliticians);
        return new GameModel(0, options);
    }

    /**
     * A game with existing politicians in which the player's party holds a seat.
     */
    public static GameModel newGameWithSeats(GameFlavour flavour) {
        GameModel game;
        do {
            game = newGame(flavour, true);
        } while (game.getUserParty().getAssignedSeats(game.getNation()) == 0);
        return game;
    }

    public static Politician freePolitician(GameModel game) {
        for (Politician politician : game.getNation().getPoliticians()) {
            if (politician.getParty() == null && !politician.isRetiring(game.getTurn())) {
                return politician;
            }
        }
        // An AssertionError makes the calling test fail outright when every politician is taken or
        // retiring.
        throw new AssertionError("no politician to hire");
    }
}
