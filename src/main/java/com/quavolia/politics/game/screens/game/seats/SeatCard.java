/*
 * Shows one seat as a 1024-wide card: a header titled with the seat and the current holder's
 * party, a small face of that holder, attribute graphs, and a row of four PoliticianIcon candidate
 * slots. refresh rebuilds the header face and all four slots from the SeatState for the card's
 * SeatType. onVisible adds the graphs and then refreshes, and onNotVisible drops both the slots
 * and the graphs. The seat must have a current politician with a party, because refresh reads that
 * party directly.
 */
package com.quavolia.politics.game.screens.game.seats;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.quavolia.politics.game.screens.AbstractScreen;
import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.game.screens.game.components.graph.AttributeAllGraphs;
import com.quavolia.politics.game.screens.game.components.graph.AttributeAllGraphs2;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Color;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Politician;
import com.dralania.gamemodel.SeatStateHolder;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.TextureEnum;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class SeatCard extends Card implements SeatCardI {


    private SeatStateHolder seat;
    private SeatType seatType;
    private AbstractScreen screen;
    private ArrayList<PoliticianIcon> cardCandidates;
    private TextButton nameText;
    private PersonFaceAndName currentPolitician;
    private AttributeAllGraphs2 attributeAllGraphs;

    public SeatCard(AbstractScreen screen, SeatStateHolder seat, SeatType seatType) {
        this(screen, seat, seatType, 1024);
    }


    public SeatCard(AbstractScreen screen, SeatStateHolder seat, SeatType seatType, int height) {
        super(screen.getPoliticsGame().getAssets(), seat.getName(), 1024, height, screen.getPoliticsGame().getAssets().getSprite(TextureEnum.CURVED_SQUARE));
        this.screen = screen;
        this.seat = seat;
        this.seatType = seatType;

        // This runs before any graphs exist, so the first refresh skips them.
        refresh();

        refreshButtons();
    }

    @Override
    public void refresh(){

        super.refresh();

           // The seat must have a current politician; its party names and colours the header.
           Politician pol = seat.getSeatState(seatType).getCurrentPolitician();

            setHeaderPolitician(pol, pol.getParty(), pol.getParty().getColor());

            if (cardCandidates != null){
                for (int i = 0; i < cardCandidates.size() ; i ++){
                    // remove it
                    removeActor(cardCandidates.get(i));
                }
            }

            Iterator<Party> it = seat.getSeatState(seatType).getPoliticians().keySet().iterator();
            cardCandidates = new ArrayList<PoliticianIcon>();
            // There are always four slots: parties are taken in the key order of the politicians
            // map, and any slot past the last party gets a null politician and shows as an empty
            // grey icon.
            for (int i = 0; i < 4; i++) {

                Politician p = null;

                // add which ever politicians we have in this seat
                if (it.hasNext()) {
                    Party key = it.next();
                    p = seat.getSeatState(seatType).getPolitician(key);
                }
                // work out the layout of the candidates

                PoliticianIcon candidateCard = new PoliticianIcon(screen.getPoliticsGame().getAssets(), p, seat.getSeatState(seatType));

                // Slots step by icon width plus 10 from x 40; at the default width of 225 they sit
                // at 40, 275, 510 and 745, and the last ends at 970 inside the 1024 card.
                candidateCard.setPosition((candidateCard.getWidth() + 10) * i + 40, 360);
                addActor(candidateCard);
                cardCandidates.add(candidateCard);
           }

        if (attributeAllGraphs != null){
            attributeAllGraphs.refresh();
        }

    }

    private void refreshCurrentPolitician(Politician pol, Color color){

        // The previous face is removed so the header holds only one.
        if (currentPolitician != null) currentPolitician.remove();

        currentPolitician = new PersonFaceAndName(getAssets(), pol, color, 150, (int) (getHeader().getHeight() + 32));
        // Placed 8 from the left with its top 8 below the header's top; since it is header height
        // plus 32 tall, it reaches 40 below the header's bottom.
        currentPolitician.setPosition(8, getHeader().getY() + getHeader().getHeight() - currentPolitician.getHeight() - 8);
        currentPolitician.refresh();
        addActor(currentPolitician);
    }

    @Override
    public void onNotVisible(){
        super.onNotVisible();
        // A hidden card releases its slots and graphs, and getCardCandidates returns null until
        // the card is shown or refreshed again.
        if (cardCandidates != null){
            for (int i = 0; i < cardCandidates.size() ; i ++){
                // remove it
                removeActor(cardCandidates.get(i));
            }
            cardCandidates = null;
        }

        if (attributeAllGraphs != null){
            removeActor(attributeAllGraphs);
            attributeAllGraphs = null;
        }


    }

    @Override
    public void onVisible(){
        super.onVisible();

        // add Graphs
        attributeAllGraphs = new AttributeAllGraphs2(screen, getSeat(), AttributeAllGraphs.SMALL, false);
        // Built again on each showing, with transform off, 205 from the left and 120 below the
        // header's top.
        attributeAllGraphs.setPosition(205, getHeader().getY() - 120);
        attributeAllGraphs.setTransform(false);
        addActor(attributeAllGraphs);


        if (cardCandidates != null) {
            for (int i = 0; i < cardCandidates.size(); i++) {
                // remove it
                removeActor(cardCandidates.get(i));
            }
        }
        Iterator<Party> it = seat.getSeatState(seatType).getPoliticians().keySet().iterator();
        cardCandidates = new ArrayList<PoliticianIcon>();
        for (int i = 0; i < 4; i++) {

            Politician p = null;

            // add which ever politicians we have in this seat
            if (it.hasNext()) {
                Party key = it.next();
                p = seat.getSeatState(seatType).getPolitician(key);
            }
            // work out the layout of the candidates

            PoliticianIcon candidateCard = new PoliticianIcon(screen.getPoliticsGame().getAssets(), p, seat.getSeatState(seatType));

            candidateCard.setPosition((candidateCard.getWidth() + 10) * i + 40, 360);
            addActor(candidateCard);
            cardCandidates.add(candidateCard);
        }

        // refresh removes the slots built just above, builds four new ones, sets the header and
        // refreshes the new graphs.
        refresh();
    }

    // pass in the politician and the party colour
    public void setHeaderPolitician(Politician pol, Party party, Color color){
        // The title is the seat name followed by the party's short name in brackets; the color
        // argument only tints the face's background.
        setTitle(seat.getName() + " (" + party.getShortName() + ")");
        getHeader().setColor(Assets.convertColor(party.getColor()));

        refreshCurrentPolitician(pol, color);
    }


    @Override
    public SeatStateHolder getSeat(){
        return seat;
    }


    public SeatCard getThis(){
        return this;
    }

    @Override
    public void refreshPoll() {
    }

    public ArrayList<PoliticianIcon> getCardCandidates() {
        return cardCandidates;
    }

    /**
     * Returns the slot showing this politician, or null if none does; cardCandidates is null after
     * the card is hidden, so this needs the card to have been refreshed or shown since then.
     */
    public PoliticianIcon getCardCandidate(Politician pol) {

        for (PoliticianIcon p : cardCandidates){
            // empty candidate slots have no politician
            if (p.getPolitician() != null && p.getPolitician().equals(pol))
                return p;
        }

        return null;
    }
}
