/*
 * Shows the screen for a protest that is due now: a protest card, the nation's leader card, a
 * title saying whether it is underway or cancelled, and a tap-to-continue prompt added after five
 * seconds. When the protest is big enough, it also switches the background crowd to the protest's
 * voters and starts the protest sound. While it runs, it now and then shakes the whole screen with
 * a glass-smash sound. GameBackground opens it when a protest has zero turns left and, on tap,
 * pauses the sound and closes it.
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

import java.util.Random;

public class GameProtestsGroup extends GameCoreGroup {

    private GameScreen gameScreen;
    private Protest protest;
    private GameScreenHud gameScreenHud;
    private Random random;
    private GameModel gm;

    public GameProtestsGroup(GameScreen gameScreen, GameScreenHud gameScreenHud, final Protest protest) {
        this.gameScreen = gameScreen;
        this.gameScreenHud = gameScreenHud;
        this.protest = protest;
        this.random = new Random();
        gm = PoliticsGame.getGameModel();

        // A cancelled protest leaves the crowd and the sound as they were.
        if (protest.isProtestBigEnough()) {
            gameScreenHud.getBackground().setVoterPool(protest.getVoters());
            gameScreen.getPoliticsGame().getAssets().playProtest();
        }

        ProtestCard protestCard = new ProtestCard(gameScreen.getPoliticsGame().getAssets(), protest);
        protestCard.setPosition(100, 300);
        protestCard.setTouchable(Touchable.disabled);
        addActor(protestCard);

        // The leader card is 150 taller than the protest card, and its holder sits at y -50. It is
        // placed 100 from the right edge and 440 below the top.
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

        addActor(gameScreen.getPoliticsGame().getAssets().getScreenTitle("Protest " + (protest.isProtestBigEnough() ? "UNDERWAY!" : "cancelled")));

        RunnableAction continueButtonAction = new RunnableAction();
        continueButtonAction.setRunnable(new Runnable() {
            @Override
            public void run() {
                addActor(gameScreen.getPoliticsGame().getAssets().getTapToContinue());
            }
        });
        // The delay is in seconds, so the prompt appears five seconds after the group is built.
        addAction(Actions.sequence(Actions.delay(5), continueButtonAction));
    }

    @Override
    public void refresh() {

    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Runs on average once in 360 act calls, and only while the root has no running action, so
        // a shake finishes before another starts. The root moves to two random offsets, each -50
        // to 49 on both axes, over 0.1 s and then 0.2 s, and returns to the origin over 0.1 s.
        if (protest.isProtestBigEnough() && gameScreen.getRoot().getActions().size == 0 && random.nextInt(360) == 0) {
            gameScreen.getPoliticsGame().getAssets().playRandomGlassSmash();
            gameScreen.getRoot().addAction(Actions.sequence(Actions.moveTo(random.nextInt(100) - 50, random.nextInt(100) - 50, 0.1f),Actions.moveTo(random.nextInt(100) - 50, random.nextInt(100) - 50, 0.2f),Actions.moveTo(0,0, 0.1f)));
        }
    }
}
