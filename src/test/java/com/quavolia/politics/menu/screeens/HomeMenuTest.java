/*
 * The tests cover the model calls and the screen-content switching that the home menu relies on,
 * and each builds its own game or content. Game creation runs from CreateGameOptions, whose
 * start-position party is edited in place, into a new GameModel. GameCoreGame.setAnalytics is
 * static, so the analytics set there stays in place after the test ends.
 */
package com.quavolia.politics.menu.screeens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralania.TestGames;
import com.dralania.flavour.UKGameFlavour;
import com.dralania.flavour.USGameFlavour;
import com.dralania.gamemodel.Color;
import com.dralania.gamemodel.CreateGameOptions;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Party;
import com.dralania.util.NameUtils;
import com.quavolia.gamecore.GameCoreGame;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.gamecore.common.NoAnalytics;
import com.quavolia.gamecore.screens.GameCoreScreenContent;
import com.quavolia.politics.util.Assets;

import org.junit.Test;

/**
 * The model calls behind the home menu's save slots, game creation and party editing.
 */
public class HomeMenuTest {

    @Test
    public void slotShowsTheTurnNameOfTheSavedGame() {
        GameModel game = TestGames.newGame(new USGameFlavour(), false);
        assertEquals("2017 Summer", NameUtils.getTurnName(game, game.getTurn()));
        // One eachTurn moves the name forward by one season within the same year.
        game.eachTurn();
        assertEquals("2017 Winter", NameUtils.getTurnName(game, game.getTurn()));
    }

    @Test
    public void startingPoliticiansNoneOrExisting() {
        // The boolean passed to TestGames.newGame decides whether the user party begins with
        // politicians.
        assertEquals(0, TestGames.newGame(new UKGameFlavour(), false).getUserParty().getPoliticians().size());
        assertTrue(TestGames.newGame(new UKGameFlavour(), true).getUserParty().getPoliticians().size() > 0);
    }

    @Test
    public void editedNameAndColourReachTheCreatedGame() {
        CreateGameOptions options = new CreateGameOptions(new USGameFlavour());
        // The party is edited inside the options' start position, so the options must carry these
        // changes into the game built from them.
        Party party = options.getGameStartPosition().getParties().get(1);
        party.setName("Green Democrats");
        party.setColor(Assets.convertColor(com.badlogic.gdx.graphics.Color.GREEN));
        options.setUserParty(party);
        GameModel game = new GameModel(1, options);

        Party user = game.getUserParty();
        assertEquals("Green Democrats", user.getName());
        // Here the short name matches the first two letters of the full name.
        assertEquals("Gr", user.getShortName());
        Color colour = user.getColor();
        assertEquals(com.badlogic.gdx.graphics.Color.GREEN, Assets.convertColor(colour));
        // The index passed to the constructor is returned unchanged.
        assertEquals(1, game.getIndex());

        // An emptied name is kept rather than stopping the game.
        user.setName("");
        assertEquals("", user.getShortName());
    }

    @Test
    public void goingBackWithinTheSlideKeepsThePreviousContent() {
        // The analytics are set before any content is built, and because the setting is static it
        // stays for later tests in the same run.
        GameCoreGame.setAnalytics(new NoAnalytics());
        GameCoreScreenContent<GameCoreGroup> content = new GameCoreScreenContent<GameCoreGroup>();
        GameCoreGroup home = new GameCoreGroup() {
            @Override
            public void refresh() {
            }
        };
        GameCoreGroup pick = new GameCoreGroup() {
            @Override
            public void refresh() {
            }
        };
        content.setContent(home);
        // pick becomes the current content, with home given as the screen to go back to.
        content.setContent(pick, home);
        assertTrue(content.setPreviousScreen());
        // Two one-second steps advance the slide before the children are checked.
        content.act(1f);
        content.act(1f);
        assertEquals(home, content.getCurrentContent());
        assertTrue(content.getChildren().contains(home, true));
        assertFalse(content.getChildren().contains(pick, true));
    }
}
