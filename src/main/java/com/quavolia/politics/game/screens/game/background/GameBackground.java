/*
 * Runs the animated crowd behind the game screen and turns taps on it into steps through the
 * donation and protest screens. Each act call may spawn one walking voter figure, drawn from the
 * nation's voters, or from a protest's voters once setVoterPool has been called. It keeps the
 * figures re-added from highest to lowest y and drops figures that have walked off screen. An
 * invisible full-screen button uses the screen's current content to choose whether to show an
 * upcoming protest, an ongoing protest, or the main game screen. getVoter lets other code pick a
 * walking figure whose forecast party matches a given party.
 */
package com.quavolia.politics.game.screens.game.background;

import com.quavolia.gamecore.actors.GameCoreActorButton;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.quavolia.politics.game.screens.game.GameScreen;
import com.quavolia.politics.game.screens.game.donations.GameDonationsGroup;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.Protest;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.gamemodel.Voter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class GameBackground extends GameCoreActorGroup {

    private Assets assets;
    private final AbstractScreen screen;
    private GameModel gm;

    /**
     * voterSpeed is the base step in units per act call, and each figure gets between one and two
     * times it. A voter spawns on about one act call in chanceOfVoterProduced, so 20 gives about
     * one every 20 calls.
     */
    private float voterSpeed = 1;
    private int chanceOfVoterProduced = 20;
    /**
     * Null until setVoterPool is called; while null, voters come from the nation.
     */
    private List<Voter> voterPool;
    private boolean votersJump;
    private Random random;

    private ArrayList<GameBackgroundVoter> voterActors;
    private GameCoreActorButton touchable;

    public GameBackground(Assets assets, AbstractScreen screen, GameModel gm) {
        super(PoliticsGame.getWidth(), PoliticsGame.getHeight(), assets.getSprite(TextureEnum.GAME_BACKGROUND));

        this.assets = assets;
        this.screen = screen;
        this.gm = gm;
        this.random = new Random();
        voterActors = new ArrayList<>();

        /**
         * Fast forward voters
         */
        for (int i=0; i<1000; i++){
            // Calls act a thousand times so the crowd is already spread across the screen when it
            // first appears. Movement is a step per call rather than scaled by delta, so act(0)
            // still advances every figure. It must come after random and voterActors are created.
            act(0);
        }

        // Full-screen tap target whose sprite is made fully transparent below.
        touchable = new GameCoreActorButton(PoliticsGame.getWidth(), PoliticsGame.getHeight(), screen.getPoliticsGame().getAssets().getSprite(TextureEnum.SQUARE)) {
            @Override
            public void onTouch() {
                // A tap does nothing unless the screen is a GameScreen showing donations, an
                // upcoming protest or an ongoing protest.
                if (screen instanceof GameScreen) {
                    GameScreen gameScreen = (GameScreen) screen;
                    if (screen.getScreenContent().getCurrentContent() instanceof GameDonationsGroup) {
                        // Protests one turn away are shown before those happening now, and only
                        // the first protest of each list is ever shown.
                        if (gm.getNation().getProtestsWithTurnsLeft(1).size() > 0) {
                            gameScreen.getScreenContent().setContent(new GameProtestsUpcomingGroup(gameScreen, gameScreen.getGameScreenHud(), (Protest) gm.getNation().getProtestsWithTurnsLeft(1).get(0)));
                        } else  if (gm.getNation().getProtestsWithTurnsLeft(0).size() > 0) {
                            gameScreen.getScreenContent().setContent(new GameProtestsGroup(gameScreen, gameScreen.getGameScreenHud(), (Protest) gm.getNation().getProtestsWithTurnsLeft(0).get(0)));
                        } else {
                            // With no protest pending, the HUD buttons shift back up and the main
                            // game screen is restored.
                            gameScreen.getGameScreenHud().getHudButtons().getCurrentContent().shiftButtonsUp();
                            gameScreen.getPoliticsGame().setGameScreen(true);
                        }
                    } else if (screen.getScreenContent().getCurrentContent() instanceof GameProtestsUpcomingGroup) {
                        if (gm.getNation().getProtestsWithTurnsLeft(0).size() > 0) {
                            gameScreen.getScreenContent().setContent(new GameProtestsGroup(gameScreen, gameScreen.getGameScreenHud(), (Protest) gm.getNation().getProtestsWithTurnsLeft(0).get(0)));
                        } else {
                            gameScreen.getGameScreenHud().getHudButtons().getCurrentContent().shiftButtonsUp();
                            gameScreen.getPoliticsGame().setGameScreen(true);
                        }
                    } else if (screen.getScreenContent().getCurrentContent() instanceof GameProtestsGroup) {
                        // Pauses the protest sound that GameProtestsGroup starts before leaving.
                        gameScreen.getPoliticsGame().getAssets().pauseProtest();
                        gameScreen.getGameScreenHud().getHudButtons().getCurrentContent().shiftButtonsUp();
                        gameScreen.getPoliticsGame().setGameScreen(true);
                    }
                }
            }
        };
        touchable.getColor().a = 0;
        touchable.setPosition(0,0);
        addActor(touchable);
    }

    /**
     * Switches the crowd to the given protest voters. New figures move three times faster, spawn
     * about one call in five and jump, and every figure now on screen is removed so only protest
     * voters appear from here on. Example: base 3 gives each new figure a step of 3 to 6 units per
     * call, against 1 to 2 before.
     */
    public void setVoterPool(List<Voter> voterPool) {
        this.voterPool = voterPool;
        voterSpeed = 3;
        chanceOfVoterProduced = 5;
        votersJump = true;
        // Removal goes through the iterator so the list is not changed under the loop.
        for(Iterator<GameBackgroundVoter> li = voterActors.iterator(); li.hasNext();){
            GameBackgroundVoter actor = li.next();
            removeActor(actor);
            li.remove();
        }
    }

    @Override
    public void act(float delta) {
        // Without a model nothing spawns or moves, though the jump at the end still runs.
        if (gm != null) {
            if (random.nextInt(chanceOfVoterProduced) == 0) {
                boolean directionRight = random.nextInt(2) == 0;
                final List<Voter> voters = voterPool == null ? gm.getNation().getVoters() : voterPool;
                Voter voter;
                do {
                    // Redraws until it finds a voter whose forecast politician for the assignable
                    // seat has a party, because GameBackgroundVoter colours itself from that
                    // party. The list must therefore be non-empty and hold at least one such
                    // voter.
                    voter = voters.get(random.nextInt(voters.size()));
                } while (voter.getForecastPolitician(voter.getCounty().getSeatState(SeatType.ASSIGNABLE)).getParty() == null);
                // y falls in 300 to 499, speed is voterSpeed times 1 to just under 2, and about
                // one figure in ten gets a speech bubble.
                GameBackgroundVoter voterActor = new GameBackgroundVoter(assets, this, getScreen(), voter, 300 + random.nextInt(200), voterSpeed * (1 + random.nextFloat()), directionRight, random.nextInt(10) == 0);
                voterActors.add(voterActor);
                Collections.sort(voterActors, new Comparator<GameBackgroundVoter>() {
                    @Override
                    public int compare(GameBackgroundVoter o1, GameBackgroundVoter o2) {
                        // Sorts highest y first. Example: figures at y 450 and 320 give signum(320
                        // - 450) = -1, so the 450 figure comes first.
                        return Integer.signum((int)(o2.getY() - o1.getY()));
                    }
                });
                // Removing and re-adding every figure in sorted order makes the lowest figure the
                // last child of the group.
                for (GameBackgroundVoter actor : voterActors) {
                    removeActor(actor);
                    addActor(actor);
                }
            }

            for (Iterator<GameBackgroundVoter> li = voterActors.iterator();
                 li.hasNext(); ) {
                GameBackgroundVoter actor = li.next();
                actor.act(delta);
                // Right-walkers go once past the group's width. Left-walkers start at the screen
                // width and go once they are left of the group's own x.
                if ((actor.isDirectionRight() && actor.getX() > getWidth() )||(!actor.isDirectionRight() && actor.getX() < getX())) {
                    removeActor(actor);
                    li.remove();
                }
            }
        }
        // While jumping is on, one random figure is asked to jump on every call.
        if (votersJump && voterActors.size() > 0)voterActors.get(random.nextInt(voterActors.size())).jump();
    }

    public AbstractScreen getScreen() {
        return screen;
    }

    /**
     * Returns a random figure whose forecast party equals party, any random figure if none
     * matches, or null when there are none. The copy is shuffled and the last match in the loop is
     * kept, so repeated calls can pick different matches. Unlike act, a missing politician or
     * party is skipped here rather than assumed.
     */
    public GameBackgroundVoter getVoter(Party party) {
        List<GameBackgroundVoter> voters = new ArrayList<>(voterActors);
        if (voters.size() == 0 ) return null;
        Collections.shuffle(voters);
        GameBackgroundVoter match = null;
        for (GameBackgroundVoter voterActor : voters) {
            Politician politician = voterActor.getVoter().getForecastPolitician(voterActor.getVoter().getCounty().getSeatState(SeatType.ASSIGNABLE));
            Party voterParty = politician == null ? null : politician.getParty();
            if (politician != null && voterParty != null && voterParty.equals(party)) {
                match = voterActor;
            }
        }
        return match == null ? voters.get(0) : match;
    }
}
