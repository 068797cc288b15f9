/*
 * Builds a seat candidate tile: a tinted square sprite with a PersonFaceAndName at the top, three
 * attribute bars (conservative, capitalist, wealthy), and, on tiles taller than 300, a vote-share
 * label, a change arrow and a coin count underneath. refresh rebuilds the attribute bars, then
 * calls refreshChangeText, which reads this turn's and last turn's forecast from the SeatState
 * through the global game model, and then lays the label, coin and coin text out around the bottom
 * centre. A null politician gives a grey empty slot with no attributes, arrow or coin. Both the
 * constructor and setAttributesVisible end by calling refresh.
 */
package com.quavolia.politics.game.screens.game.seats;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActor;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.actors.ChangeArrow;
import com.quavolia.politics.game.screens.game.politicians.CardAttribute2;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.AttributeEnum;
import com.dralania.gamemodel.Color;
import com.dralania.gamemodel.ForecastPoint;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.SeatState;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.util.PartyUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Politician Icon is a group that shows the portrait of the Politician, a name and attributes
 */
public class PoliticianIcon extends GameCoreActorGroup {
    /**
     * When false, refresh removes the attribute bars and adds none.
     */
    private boolean attributes = true;
    private Politician pol;
    private Party party;
    private PersonFaceAndName personFaceAndName;
    private ChangeArrow arrow;
    private GameCoreActor coin;
    private Label coinText;

    private Assets assets;
    private ArrayList<CardAttribute2> cardAttributes;
    private Label changeText;
    private SeatState seatState;

    public PoliticianIcon(Assets assets, Politician pol, SeatState seatState){
        this(assets, pol, seatState, 225, 350);
    }

    public PoliticianIcon(Assets assets, Politician pol, SeatState seatState, int width, int height){
        // The party comes from the politician, or is null for an empty slot.
        this(assets, pol, pol == null ? null : pol.getParty(), seatState, width, height);
    }

    public PoliticianIcon(Assets assets, Politician pol, Party party, SeatState seatState, int width, int height) {
        super(width, height, assets.getSprite(TextureEnum.SQUARE));
        this.assets = assets;
        this.pol = pol;
        this.party = party;
        this.seatState = seatState;

        Color color;
        if (pol != null) {
            color = party.getColor();
        } else {
            color = new Color(0.25f, 0.25f, 0.25f);
        }

        // The background is the chosen colour at 75% brightness, so an empty slot's 0.25 grey
        // becomes 0.1875.
        getSprite().setColor(color.getRed() * 0.75f, color.getGreen() * 0.75f, color.getBlue() * 0.75f, 1.0f);

       // add the PersonFaceAndName to the top of the PoliticianIcon
        if(party == null)
            personFaceAndName = new PersonFaceAndName(assets, pol);
        else
            personFaceAndName = new PersonFaceAndName(assets, pol, party.getColor());

        // Align.top puts the face's top-centre on the icon's top-centre, so it sits flush with the
        // top edge.
        personFaceAndName.setPosition(getWidth()/2, getHeight() ,Align.top);

        addActor(personFaceAndName);

        changeText = new Label("", assets.getSkin());
        changeText.setPosition(getWidth()/2, 0);
        changeText.setColor(1.0f, 1.0f, 1.0f, 0.75f);
        // The vote label, coin and coin text are only shown on tiles taller than 300 (the default
        // 350 qualifies); smaller tiles still create and update them but never add them.
        if (height > 300){
            addActor(changeText);
        }

        arrow = new ChangeArrow(assets);
        addActor(arrow);

        coin = new GameCoreActor(60, 60, assets.getSprite(TextureEnum.COIN));
        coin.setPosition(getWidth()/2, 0);
        coinText = new Label("", assets.getSkin());
        coinText.setPosition(getWidth()/2, 0);
        coinText.setColor(Assets.GOLD_COLOUR);
        if (height > 300) {
            addActor(coin);
            addActor(coinText);
        }

        refresh();
    }

    @Override
    public void refresh(){

        personFaceAndName.refresh();

        // Old bars are removed first, so each refresh leaves a single set rather than a growing
        // stack.
        if (cardAttributes != null){
            for (CardAttribute2 att : cardAttributes){
                removeActor(att);
            }
        }

        // Add Attributes
        if (attributes && pol != null) {

            cardAttributes = new ArrayList<CardAttribute2>();
            cardAttributes.add(new CardAttribute2(assets, pol.getAttribute(AttributeEnum.CONSERVATIVE), (int) getWidth() - 40, false));
            cardAttributes.add(new CardAttribute2(assets, pol.getAttribute(AttributeEnum.CAPITALIST), (int) getWidth() - 40, false));
            cardAttributes.add(new CardAttribute2(assets, pol.getAttribute(AttributeEnum.WEALTHY), (int) getWidth() - 40, false));


            for (int i = 0; i < cardAttributes.size(); i++) {
                // Bars start at x 20 and are 40 narrower than the tile, leaving 20 on each side;
                // they stack downward from y 80, so bars 30 high sit at 80, 45 and 10.
                cardAttributes.get(i).setPosition(20, 80 - (cardAttributes.get(i).getHeight() + 5) * i);
                cardAttributes.get(i).setTouchable(Touchable.disabled);

                // The party leader's bars get the party colour at alpha 0.33; other politicians'
                // bars get an opaque version at a quarter of its brightness.
                if (pol.equals(party.getLeader())) {
                    com.badlogic.gdx.graphics.Color cBack = Assets.convertColor(pol.getParty().getColor());
                    cBack.a = 0.33f;
                    cardAttributes.get(i).setBackgroundColor(cBack);
                } else {
                    com.badlogic.gdx.graphics.Color cBack = Assets.convertColor(party.getColor());
                    cardAttributes.get(i).setBackgroundColor(new com.badlogic.gdx.graphics.Color(cBack.r * 0.25f, cBack.g * 0.25f, cBack.b * 0.25f, 1));
                }

                addActor(cardAttributes.get(i));
            }

            if (pol != null){
                for (CardAttribute2 a : cardAttributes){
                    a.refresh();
                }
            }
        }
        // Layout runs after the text is set because it uses the new preferred sizes: the label is
        // centred 20 below the bottom, the coin 25 left of centre and 15 lower, and the coin text
        // starts 15 right of centre.
        refreshChangeText();
        changeText.setSize(changeText.getPrefWidth(), changeText.getPrefHeight());
        coinText.setSize(coinText.getPrefWidth(), coinText.getPrefHeight());
        changeText.setPosition(getWidth()/2, -20, Align.center);
        coin.setPosition(getWidth() / 2 - 25, changeText.getY() - 15, Align.center);
        coinText.setPosition(getWidth() / 2 + 15, changeText.getY(), Align.left);


        personFaceAndName.refresh();
    }

    protected Label getChangeText() {
        return changeText;
    }

    /**
     * Without a seat state this returns at once, so the label keeps its text and the arrow and
     * coin keep their visibility.
     */
    public void refreshChangeText(){
        if (seatState == null) {
            return;
        }
        Integer votes = null;
        boolean winning = false;
        boolean changeUp = false;
        String txt;
        if (pol == null){ // no Politician in that Seat

            // hide the arrow
            arrow.setVisible(false);

        } else {
            if (shouldGetChangeSign()) {
                HashMap<ForecastPoint, Integer> pointVote = getForecasts();


                // Votes for this politician in the current forecast; null when no forecast point
                // matches, which later shows "?".
                votes = pointVote.get(PartyUtils.findForecastPointForPolitician(pol, pointVote));


                // The previous turn is compared only when the seat has more than one forecast,
                // otherwise winning stays false and the arrow stays hidden; previous 90 and now
                // 120 gives an up arrow, 120 then 90 a down arrow, equal counts no arrow.
                if (seatState.getForecastVotes().size() > 1) {
                    // compare with the forecast of the previous turn
                    HashMap<ForecastPoint, Integer> previousPointVote = seatState.getForecastVote(PoliticsGame.getGameModel().getTurn() - 1, PoliticsGame.getGameModel().getNation());
                    Integer previousVotes = previousPointVote.get(PartyUtils.findForecastPointForPolitician(pol, previousPointVote));

                    if (previousVotes == null || votes == null) {
                        winning = false;
                    } else if (previousVotes > votes) {
                        changeUp = false;
                        winning = true;
                    } else if (previousVotes < votes) {
                        changeUp = true;
                        winning = true;
                    } else {
                        winning = false;
                    }
                }
            }

            // get the number of voters
            double voters = seatState.getSeatStateHolder().getVoters().size();

            // calculate the percentage of votes from number of voter with 0 decimal points.
            if (votes == null) {
                txt = "?";
            } else {
                // Votes are divided by the voter count as a double and rounded to a whole percent:
                // 120 of 400 voters gives 0.3, shown as "30%".
                txt = (Math.round((votes / voters) * 100)) + "%";
            }

            // decide if we are winning or not and show the correct arrow
            arrow.setVisible(shouldGetChangeSign() && winning);
            arrow.directionUp(changeUp);


            setChangeText(txt);
            changeText.setColor(assets.convertColor(party.getColor()));
            changeText.setSize(changeText.getPrefWidth(), changeText.getPrefHeight());
            changeText.setPosition(getWidth()/2, -20, Align.center);

            // move the arrow to the right of the text
            arrow.setPosition(changeText.getX() + changeText.getWidth() - 30, changeText.getY() - arrow.getHeight() + 15, Align.center);

            // Reached only when there is a politician, which getPolictianIconCoins needs.
            coinText.setText("" + getPolictianIconCoins());
        }

        coin.setVisible((pol != null));
    }

    public void setChangeText(String text){
        changeText.setText(text);
    }

    /**
     * Uses the current turn and nation from the global game model; it is protected so a subclass
     * can supply other forecasts.
     */
    protected HashMap<ForecastPoint, Integer> getForecasts() {
        return seatState.getForecastVote(PoliticsGame.getGameModel().getTurn(), PoliticsGame.getGameModel().getNation());
    }

    public void setAttributesVisible(boolean attributes){
        this.attributes = attributes;
        refresh();
    }

    public Politician getPolitician() {
        return pol;
    }

    public int getPolictianIconCoins() {
        return pol.getCoins(seatState.getSeatStateHolder());
    }

    public SeatState getSeatState() {
        return seatState;
    }

    /**
     * A subclass can override this to return false, which skips the forecast lookup, so the label
     * shows "?" and the arrow stays hidden.
     */
    public boolean shouldGetChangeSign() {
        return true;
    }
}
