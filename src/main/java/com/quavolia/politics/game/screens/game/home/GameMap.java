/*
 * Builds a map of the nation with one sprite per county, placed from a fixed table of coordinates
 * chosen by the game flavour, and then tints those sprites by the party holding each seat. The
 * constructor walks the nation's counties once, looks up each county's short name in the UK or US
 * table, scales the coordinates to the requested height and keeps each created seat in
 * gameMapSeats. refreshSeatColour, refreshAllSeatColours and flashSeat find their targets by
 * scanning that list for a seat equal to the given holder, so they only act on seats the
 * constructor has added. seatType decides which seat state the colouring reads.
 */
package com.quavolia.politics.game.screens.game.home;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.util.Assets;
import com.dralania.flavour.UKGameFlavour;
import com.dralania.flavour.USGameFlavour;
import com.dralania.gamemodel.County;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.SeatState;
import com.dralania.gamemodel.SeatStateHolder;
import com.dralania.gamemodel.SeatType;

import java.util.ArrayList;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import static com.dralania.gamemodel.TextureEnum.*;

public class GameMap extends GameCoreActorGroup {

    /**
     * Filled once in the constructor in the nation's county order; the refresh and flash methods
     * search it linearly and act on every entry that matches.
     */
    private ArrayList<GameMapSeat> gameMapSeats;
    /**
     * Which of a county's seat states the colouring reads; set only at construction.
     */
    private SeatType seatType;

    public GameMap(Assets assets, PoliticsGame politics, float height, SeatType seatType) {
        // Width follows from height at a fixed 1.24 ratio, so a height of 930 gives a width of
        // 750.
        super(height / 1.24f , height, assets.getSprite(SQUARE));
        this.seatType = seatType;
        // Half-transparent black tint for the group itself, separate from the per-seat colours set
        // below.
        setColor(0, 0, 0, 0.5f);

        // seat positions are given for a map 930 units high
        float scale = height / 930f;

        gameMapSeats = new ArrayList<GameMapSeat>();

        // Each county must have an entry in the table for the current flavour, otherwise
        // construction stops with an IllegalStateException.
        for(County county : PoliticsGame.getGameModel().getNation().getCounties()) {

            String shortName = county.getShortName();

            final Sprite sprite;
            // Table coordinates are in the 930-high reference space, with y measured down from the
            // top edge; they are converted at the end of the loop.
            float x = 0;
            float y = 0;

            // Only the UK and US flavours have tables; any other flavour reaches the final else
            // and throws.
            if(politics.getGameFlavour() instanceof UKGameFlavour) {
                if(shortName.equals("SN")) {
                    sprite = assets.getSprite(UK_SN);
                    x = 167;
                    y = 188;
                } else if(shortName.equals("STC")) {
                    sprite = assets.getSprite(UK_STC);
                    x = 138;
                    y = 324;

                } else if(shortName.equals("SS")) {
                    sprite = assets.getSprite(UK_SS);
                    x = 190;
                    y = 462;
                } else if(shortName.equals("NN")) {
                    sprite = assets.getSprite(UK_NN);
                    x = 3;
                    y = 481;

                } else if(shortName.equals("NS")) {
                    sprite = assets.getSprite(UK_NS);
                    x = 0;
                    y = 580;

                } else if(shortName.equals("NE")) {
                    sprite = assets.getSprite(UK_NE);
                    x = 403;
                    y = 515;

                } else if(shortName.equals("NC")) {
                    sprite = assets.getSprite(UK_NC);
                    x = 310;
                    y = 528;

                } else if(shortName.equals("NW")) {
                    sprite = assets.getSprite(UK_NW);
                    x = 251;
                    y = 548;

                } else if(shortName.equals("ME")) {
                    sprite = assets.getSprite(UK_ME);
                    x = 320;
                    y = 667;

                } else if(shortName.equals("MC")) {
                    sprite = assets.getSprite(UK_MC);
                    x = 392;
                    y = 667;

                } else if(shortName.equals("MW")) {
                    sprite = assets.getSprite(UK_MW);
                    x = 471;
                    y = 665;

                } else if(shortName.equals("LW")) {
                    sprite = assets.getSprite(UK_LW);
                    x = 374;
                    y = 757;

                } else if(shortName.equals("LC")) {
                    sprite = assets.getSprite(UK_LC);
                    x = 432;
                    y = 758;

                } else if(shortName.equals("LE")) {
                    sprite = assets.getSprite(UK_LE);
                    x = 482;
                    y = 759;

                } else if(shortName.equals("WN")) {
                    sprite = assets.getSprite(UK_WN);
                    x = 221;
                    y = 659;

                } else if(shortName.equals("WS")) {
                    sprite = assets.getSprite(UK_WS);
                    x = 188;
                    y = 789;

                } else if(shortName.equals("SW")) {
                    sprite = assets.getSprite(UK_SW);
                    x = 138;
                    y = 930;

                } else if(shortName.equals("SC")) {
                    sprite = assets.getSprite(UK_SC);
                    x = 328;
                    y = 851;

                } else if(shortName.equals("SE")) {
                    sprite = assets.getSprite(UK_SE);
                    x = 499;
                    y = 868;

                } else {
                    // A UK county whose short name is not listed above cannot be placed, so
                    // construction fails here.
                    throw new IllegalStateException();
                }

            } else if(politics.getGameFlavour() instanceof USGameFlavour) {

                // The US table also uses the short name NC, but it is only consulted under the US
                // flavour, so it never meets the UK entry of the same name.
                if(shortName.equals("MN")) {
                    sprite = assets.getSprite(US_MN);
                    x = 20;
                    y = 353;
                } else if(shortName.equals("MO")) {
                    sprite = assets.getSprite(US_MO);
                    x = 167;
                    y = 372;
                } else if(shortName.equals("WI")) {
                    sprite = assets.getSprite(US_WI);
                    x = 266;
                    y = 364;
                } else if(shortName.equals("MA")) {
                    sprite = assets.getSprite(US_MA);
                    x = 661;
                    y = 374;
                } else if(shortName.equals("AZ")) {
                    sprite = assets.getSprite(US_AZ);
                    x = 107;
                    y = 564;
                } else if(shortName.equals("IN")) {
                    sprite = assets.getSprite(US_IN);
                    x = 380;
                    y = 434;
                } else if(shortName.equals("TN")) {
                    sprite = assets.getSprite(US_TN);
                    x = 410;
                    y = 520;
                } else if(shortName.equals("VA")) {
                    sprite = assets.getSprite(US_VA);
                    x = 534;
                    y = 507;
                } else if(shortName.equals("NJ")) {
                    sprite = assets.getSprite(US_NJ);
                    x = 636;
                    y = 408;
                } else if(shortName.equals("NC")) {
                    sprite = assets.getSprite(US_NC);
                    x = 576;
                    y = 533;
                } else if(shortName.equals("GA")) {
                    sprite = assets.getSprite(US_GA);
                    x = 414;
                    y = 612;
                } else if(shortName.equals("MI")) {
                    sprite = assets.getSprite(US_MI);
                    x = 453;
                    y = 382;
                } else if(shortName.equals("OH")) {
                    sprite = assets.getSprite(US_OH);
                    x = 501;
                    y = 432;
                } else if(shortName.equals("IL")) {
                    sprite = assets.getSprite(US_IL);
                    x = 291;
                    y = 516;
                } else if(shortName.equals("PA")) {
                    sprite = assets.getSprite(US_PA);
                    x = 586;
                    y = 395;
                } else if(shortName.equals("NY")) {
                    sprite = assets.getSprite(US_NY);
                    x = 585;
                    y = 359;
                } else if(shortName.equals("FL")) {
                    sprite = assets.getSprite(US_FL);
                    x = 509;
                    y = 664;
                } else if(shortName.equals("TX")) {
                    sprite = assets.getSprite(US_TX);
                    x = 213;
                    y = 670;
                } else if(shortName.equals("CA")) {
                    sprite = assets.getSprite(US_CA);
                    x = 11;
                    y = 522;
                } else {
                    throw new IllegalStateException();
                }

            } else {
                throw new IllegalStateException();
            }

            // Seats start a dull grey until refreshSeatColour animates them to a party colour.
            final GameMapSeat seat = new GameMapSeat(county, sprite);
            seat.setColor(0.3f, 0.3f, 0.3f, 1.0f);
            // Only the sprite is scaled here; the position is scaled separately on the next line.
            seat.getSprite().setScale(scale);
            // Flips y from the table's top-down axis to libGDX's bottom-up one: for height 465 the
            // scale is 0.5, so a table y of 188 lands at 465 - 94 = 371.
            seat.setPosition(x * scale, height - (y * scale));
            addActor(seat);
            gameMapSeats.add(seat);
        }
    }

    /**
     * Recolours every seat by passing each seat's own county to refreshSeatColour, which scans the
     * list again to find it.
     */
    public void refreshAllSeatColours() {
        for(GameMapSeat seat : gameMapSeats) {
            refreshSeatColour(seat.getSeat());
        }
    }

    /**
     * Fades each matching seat's sprite to the colour of the chosen politician's party over half a
     * second. Existing actions on the sprite are cleared first, so a flash loop started by
     * flashSeat or an unfinished fade is stopped and replaced by this one.
     */
    public void refreshSeatColour(SeatStateHolder seatStateHolder) {

        for(GameMapSeat gameMapSeat : gameMapSeats) {
            if(seatStateHolder.equals(gameMapSeat.getSeat()))   {
                final Politician pol = getPoliticianFromSeat(gameMapSeat.getSeat().getSeatState(seatType));
                final Color convertColor = Assets.convertColor(pol.getParty().getColor());
                ColorAction colorAction = Actions.color(convertColor, 0.5f);
                gameMapSeat.getSprite().clearActions();
                gameMapSeat.getSprite().addAction(parallel(colorAction));
            }
        }
    }

    /**
     * Picks the politician whose party colours the seat; being protected, a subclass can choose
     * differently, while this version takes the one with the most votes at the last election.
     */
    protected Politician getPoliticianFromSeat(SeatState seatState) {
        return seatState.getPoliticianWithMostVotesAtLastElection();
    }

    /**
     * Returns the field itself, so callers see and can change the same list the refresh methods
     * scan.
     */
    public ArrayList<GameMapSeat> getGameMapSeats() {
        return gameMapSeats;
    }

    /**
     * Starts an endless cycle of half-second fades between white and half-grey on each matching
     * seat; nothing here stops it, and it runs until refreshSeatColour clears the sprite's
     * actions.
     */
    public void flashSeat(final SeatStateHolder seat) {
        for(GameMapSeat gameMapSeat : gameMapSeats) {
            if(seat.equals(gameMapSeat.getSeat())) {
                gameMapSeat.getSprite().addAction(Actions.forever(sequence(
                        color(Color.WHITE, 0.5f),
                        color(new Color(0.5f, 0.5f, 0.5f, 0.5f), 0.5f))));
            }
        }
    }
}
