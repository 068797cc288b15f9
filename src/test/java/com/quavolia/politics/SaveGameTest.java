/*
 * Round-trips a game played for two turns through in-memory Java serialization, then checks the
 * loaded copy. The copy must pass isGameValid and keep its turn, its party name and its
 * politicians' back-links. It must also keep the first candidate's seat link and still be able to
 * play a turn.
 */
package com.quavolia.politics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dralania.TestGames;
import com.dralania.flavour.USGameFlavour;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Politician;
import com.dralania.util.ValidationUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class SaveGameTest {

    @Test
    public void playedGameSurvivesSavingAndLoading() throws Exception {
        GameModel game = TestGames.newGameWithSeats(new USGameFlavour());
        game.eachTurn();
        game.eachTurn();
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(saved)) {
            out.writeObject(game);
        }
        GameModel loaded;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(saved.toByteArray()))) {
            loaded = (GameModel) in.readObject();
        }

        // The loaded model is installed as the game's current model before it is checked.
        PoliticsGame.setGameModel(loaded);
        ValidationUtils.isGameValid(loaded);
        assertEquals(2, loaded.getTurn());
        Party party = loaded.getUserParty();
        assertEquals(game.getUserParty().getName(), party.getName());
        assertTrue(party.getPoliticians().size() > 0);
        for (Politician politician : party.getPoliticians()) {
            assertEquals(party, politician.getParty());
        }
        // Seat-holder links live on the politician, so this shows they survived serialization.
        assertNotNull(party.getCandidates(loaded.getNation()).get(0).getSeatStateHolder(loaded.getNation()));
        loaded.eachTurn();
        // One more turn after loading shows that the restored model still advances from turn 2 to
        // 3.
        assertEquals(3, loaded.getTurn());
    }
}
