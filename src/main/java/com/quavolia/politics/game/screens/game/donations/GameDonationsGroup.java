/*
 * Builds the party donations screen. For each party in the nation it reads the coins last added
 * and the power earned from seats, and keeps both per party and as running totals. It then creates
 * that many loose coin and power sprites, plus one PartyDonationsCard per party laid out in a row.
 * The constructor shifts the HUD buttons down before setup fills the group. The coin, power and
 * card actors are set untouchable so they take no touches.
 */
package com.quavolia.politics.game.screens.game.donations;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.game.GameScreen;
import com.quavolia.politics.game.screens.game.MainMenuHudButtons;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.TextureEnum;

import java.util.ArrayList;
import java.util.HashMap;

public class GameDonationsGroup extends GameCoreGroup {

    private GameScreen gameScreen;
    private ArrayList<PartyDonationsCard> cards;
    private ArrayList<GameCoreActor> coins, powers;
    /**
     * Sums of every party's coins and seat power; these decide how many loose coin and power
     * sprites setup creates.
     */
    private int totalCoinsToAdd, totalPowersToAdd;
    /**
     * Per-party amounts, read back when each card is built to size its coin and power rows.
     */
    private HashMap<Party, Integer> coinsLeftMap, powersLeftMap;
    private Label tapToContinue;
    private Assets assets;

    public GameDonationsGroup(GameScreen gameScreen, MainMenuHudButtons gameButtons) {

        this.gameScreen = gameScreen;
        assets = gameScreen.getPoliticsGame().getAssets();
        gameButtons.shiftButtonsDown();
        setup();

    }

    @Override
    public void refresh() {

    }

    public void setup() {

        coinsLeftMap = new HashMap<Party, Integer>();
        powersLeftMap = new HashMap<Party, Integer>();

        for (Party party : gameScreen.getPoliticsGame().getGameModel().getNation().getParties()) {
            int coins = party.getLastCoinsAdded();
            totalCoinsToAdd += coins;
            coinsLeftMap.put(party, coins);
            totalPowersToAdd += party.getPowerToAddFromSeats(PoliticsGame.getGameModel().getNation());
            powersLeftMap.put(party, party.getPowerToAddFromSeats(PoliticsGame.getGameModel().getNation()));
        }

        coins = new ArrayList<GameCoreActor>();

        for (int i = 0; i < totalCoinsToAdd; i++) {
            GameCoreActor coin = new GameCoreActor(90, 90, gameScreen.getPoliticsGame().getAssets().getSprite(TextureEnum.COIN));
            // Coins start 500 units left of the group's origin.
            coin.setPosition(-500, 0);
            coin.setTouchable(Touchable.disabled);
            coins.add(coin);
            this.addActor(coin);
        }


        powers = new ArrayList<GameCoreActor>();

        for (int i = 0; i < totalPowersToAdd; i++) {
            GameCoreActor power = new GameCoreActor(90, 90, gameScreen.getPoliticsGame().getAssets().getSprite(TextureEnum.POWER));
            // Math.random gives a value in [0, 1), so each power sprite gets an x from 0 up to
            // just under the screen width, and starts 400 below the origin.
            power.setPosition((float) (PoliticsGame.getWidth() * Math.random()), -400);
            power.setTouchable(Touchable.disabled);
            powers.add(power);
            this.addActor(power);
        }

        cards = new ArrayList<PartyDonationsCard>();

        for (final Party party : PoliticsGame.getGameModel().getNation().getParties()) {
            PartyDonationsCard card = new PartyDonationsCard(gameScreen, party, coinsLeftMap.get(party), powersLeftMap.get(party));
            card.setTouchable(Touchable.disabled);
            // Cards sit side by side after a 40-unit margin with a 20-unit gap; if a card reports
            // width 600, the third card (index 2) lands at x = 40 + 2 * 620 = 1280.
            card.setPosition(40 + cards.size() * (card.getWidth() + 20), PoliticsGame.getHeight() - 1350);
            cards.add(card);
            this.addActor(card);
        }

        // Added last so the title draws over the cards and sprites.
        this.addActor(gameScreen.getPoliticsGame().getAssets().getScreenTitle("Party Donations"));

    }
}
