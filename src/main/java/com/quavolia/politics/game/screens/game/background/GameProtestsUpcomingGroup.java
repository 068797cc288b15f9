/*
 * Shows the warning one turn before a protest: the protest card, the nation's leader card, a
 * "Planned Protest" title, and a tap-to-continue prompt added after a five-second delay.
 * GameBackground opens it when a protest has one turn left. On tap it moves on to the ongoing
 * protest, or back to the game if none is due.
 */
package com.quavolia.politics.game.screens.game.background;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.quavolia.gamecore.actors.GameCoreGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.game.GameScreen;
import com.quavolia.politics.game.screens.game.GameScreenHud;
import com.quavolia.politics.game.screens.game.politicians.PoliticianCard;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Protest;

public class GameProtestsUpcomingGroup extends GameCoreGroup {

    private GameScreen gameScreen;
    private GameScreenHud gameScreenHud;
    private GameModel gm;

    public GameProtestsUpcomingGroup(GameScreen gameScreen, GameScreenHud gameScreenHud, Protest protest) {
        this.gameScreen = gameScreen;
        this.gameScreenHud = gameScreenHud;
        gm = PoliticsGame.getGameModel();

        ProtestCard protestCard = new ProtestCard(gameScreen.getPoliticsGame().getAssets(), protest);
        protestCard.setPosition(100, 300);
        protestCard.setTouchable(Touchable.disabled);
        addActor(protestCard);

        // Uses the same layout as GameProtestsGroup: the leader card is 150 taller than the
        // protest card and sits 100 from the right edge and 440 below the top.
        PoliticianCard cardLeader = new PoliticianCard(gameScreen.getPoliticsGame().getAssets(), PoliticsGame.getGameModel(), (int) protestCard.getHeight() + 150, gm.getNation().getLeader()) {
            @Override
            public float getHolderY(){
                return -50f;
            }
        };
        cardLeader.onVisible();
        cardLeader.turnOffModifiers();
        cardLeader.setPosition(PoliticsGame.getWidth() - cardLeader.getWidth() - 100, PoliticsGame.getHeight() - cardLeader.getHeight() - 200 - 240);
        cardLeader.setTouchable(Touchable.disabled);
        addActor(cardLeader);

        addActor(gameScreen.getPoliticsGame().getAssets().getScreenTitle("Planned Protest"));

        RunnableAction continueButtonAction = new RunnableAction();
        continueButtonAction.setRunnable(new Runnable() {
            @Override
            public void run() {
                addActor(gameScreen.getPoliticsGame().getAssets().getTapToContinue());
            }
        });
        // Unlike the ongoing screen, it does not change the crowd, play a sound or shake the
        // screen; only the delayed prompt is added.
        addAction(Actions.sequence(Actions.delay(5), continueButtonAction));
    }

    @Override
    public void refresh() {

    }
}
