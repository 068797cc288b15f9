/*
 * Large politician card that lists the politician's modifiers as LargeCardModifier rows and offers
 * an "Open Seat" button. The card spans the screen width minus 80 and height minus 430, placed at
 * (40, 10). Each refresh lets the parent card update first. It then discards the previous rows and
 * builds one row per current modifier, so the rows follow the model's modifier list.
 */
package com.quavolia.politics.game.screens.game.politicians;

import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.GameButton;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.quavolia.politics.game.screens.game.seats.SeatLargeCard;
import com.quavolia.politics.util.Assets;
import com.quavolia.politics.util.UICheats;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.modifiers.Modifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PoliticianLargeCard extends AbstractPoliticianCard {

    private AbstractScreen gameScreen;
    private ArrayList<LargeCardModifier> cardModifiers;
    private PoliticsGame politicsGame;

    public PoliticianLargeCard(AbstractScreen gameScreen, PoliticsGame politicsGame, Politician politician) {
        super(gameScreen.getPoliticsGame().getAssets(), PoliticsGame.getGameModel(), politician, PoliticsGame.getWidth() - 80, PoliticsGame.getHeight() - 300 - 130);
        this.gameScreen = gameScreen;
        this.politicsGame = politicsGame;

        setPosition(40, 10);
        onVisible();
    }

    @Override
    public List<GameButton> getButtons(Assets assets) {
        GameButton b = new GameButton(assets, "Open Seat", 400, 150) {
            @Override
            public void onTouch() {
                super.onTouch();
                // Swaps the screen content to the large card of the politician's seat, using the
                // assignable seat type and passing this screen as the second argument.
                gameScreen.getScreenContent().setContent(new SeatLargeCard(gameScreen, politicsGame, getPolitician().getSeatStateHolder(PoliticsGame.getGameModel().getNation()), SeatType.ASSIGNABLE),gameScreen);
            }

            @Override
            public boolean showButton() {
                // The button appears only when the politician has a seat state in the current
                // nation, the same lookup the touch handler passes on.
                return getPolitician().getSeatStateHolder(PoliticsGame.getGameModel().getNation()) != null;
            }
        };

        if (UICheats.SEAT_LARGE_SCREEN_SWITCH) {
            gameScreen.getScreenContent().setContent(new SeatLargeCard(gameScreen, politicsGame, PoliticsGame.getGameModel().getNation().getAllAssignableSeatStateHolders().get(0), SeatType.ASSIGNABLE));
        }
        return Arrays.asList(b);
    }

    @Override
    public void refresh() {
        super.refresh();

        // Old rows are removed from this group before rebuilding, so repeated refreshes do not
        // stack copies; the null check covers the first refresh, before any rows exist.
        if (cardModifiers != null) {
            for (int m = 0; m < cardModifiers.size(); m++) {
                removeActor(cardModifiers.get(m));
            }
        }

        cardModifiers = new ArrayList<>();
        for (Modifier modifier : getPolitician().getModifiers()) {
            cardModifiers.add(new LargeCardModifier(assets, modifier));
        }

        for (int m = 0; m < cardModifiers.size(); m++) {
            LargeCardModifier cardModifier = cardModifiers.get(m);
            // Rows stack downward from y 564 at x 800, each step being row height plus 15. With
            // 100-high rows, y runs 564, 449, 334 and so on. An empty modifier list adds no rows.
            cardModifier.setPosition(800, 564 - ((cardModifier.getHeight() + 15) * m));
            addActor(cardModifier);
        }
    }
}
