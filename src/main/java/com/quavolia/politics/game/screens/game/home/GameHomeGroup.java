/*
 * Assembles the home screen card: a seat map, the government state panel, the attribute graphs and
 * one small card per conditional modifier active at construction. refresh recolours the header and
 * map seats, reruns the panel and graphs, and retitles the card with the nation name and current
 * turn name. act shows the modifier cards one at a time, fading in a randomly chosen different
 * card every 120 frames while the previous one fades out and stops taking touches.
 */
package com.quavolia.politics.game.screens.game.home;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.LargeCard;
import com.quavolia.politics.game.screens.game.GameScreen;
import com.quavolia.politics.game.screens.game.components.graph.AttributeAllGraphs;
import com.quavolia.politics.game.screens.game.components.graph.AttributeAllGraphs2;
import com.quavolia.politics.game.screens.game.parties.PartySeatIndicator;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.ConditionalModifier;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.SeatType;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.util.NameUtils;

import java.util.ArrayList;

public class GameHomeGroup extends LargeCard {

    private GovernmentState governmentState;
    private GameMap map;
    private GameScreen gameScreen;
    private AttributeAllGraphs2 attributeAllGraphs;

    private ArrayList<PartySeatIndicator> seats;
    private int frames;

    public GameHomeGroup(GameScreen gameScreen) {
        super(gameScreen.getPoliticsGame().getAssets(), gameScreen.getPoliticsGame().getAssets().getSprite(TextureEnum.SQUARE));
        this.gameScreen = gameScreen;


        //Map
        map = new GameMap(gameScreen.getPoliticsGame().getAssets(), gameScreen.getPoliticsGame(), getHeight() - getHeader().getHeight() - 40f, SeatType.ASSIGNABLE);
        addActor(map);


        //Government State
        governmentState = new GovernmentState(getAssets(), PoliticsGame.getGameModel(), true);
        addActor(governmentState);


        //create graph
        attributeAllGraphs = new AttributeAllGraphs2(gameScreen, PoliticsGame.getGameModel().getNation(), AttributeAllGraphs.LARGE, false);
        attributeAllGraphs.setPosition(getWidth() / 2 + 430f, getHeight() - getHeader().getHeight() - 180f);
        addActor(attributeAllGraphs);


        // Activity is checked once here; refresh leaves the modifier cards as built.
        ArrayList<ConditionalModifier> activeModifiers = new ArrayList<>();
        for(ConditionalModifier conditionalModifier : PoliticsGame.getGameModel().getNation().getConditionalModifiers()){
            if(conditionalModifier.isActive()){
                activeModifiers.add(conditionalModifier);
            }
        }

        conModCards = new ArrayList<>();
        for(ConditionalModifier activeModifier : activeModifiers){
            ConditionalModifierMediumCard conditionalModifierCard = new ConditionalModifierMediumCard(gameScreen.getPoliticsGame().getAssets(), activeModifier) {
                @Override
                public void onCardTouch() {
                    // Do nothing.
                }
            };

            conditionalModifierCard.setPosition(
                    map.getX() + map.getWidth()  + 460f,
                    50f);

            // Every modifier card starts fully transparent at the same spot, so only the one act
            // fades in is seen.
            conditionalModifierCard.getColor().a = 0f;

            conModCards.add(conditionalModifierCard);
            addActor(conditionalModifierCard);
        }

        refresh();

    }

    @Override
    public void refresh() {
        // The header takes the colour of the first party in the nation's list.
        getHeader().setColor(Assets.convertColor(((Party) PoliticsGame.getGameModel().getNation().getParties().get(0)).getColor()));


        map.refreshAllSeatColours();

        governmentState.refresh();
        // Placed after governmentState.refresh so the panel's height after updating is used; its
        // top lands 56 below the header's y.
        governmentState.setPosition(map.getX() + map.getWidth() + 130f, getHeader().getY() - governmentState.getHeight() - 56f);


        //Date
        GameModel g = PoliticsGame.getGameModel();
        setTitle( g.getNation().getCreateGameOptions().getGameStartPosition().getNationName() + " - " + NameUtils.getTurnName(g, g.getTurn()));

        attributeAllGraphs.refresh();
    }

    @Override
    public void act(float delta){
        super.act(delta);

        // Cycle to another active conditional modifier card every 120 frames
        if(frames % 120 == 0 && conModCards.size()  > 0){

            if(currentConModCard != null){
                currentConModCard.setTouchable(Touchable.disabled);
                currentConModCard.addAction(Actions.alpha(0f, 0.25f));
            }

            ConditionalModifierMediumCard nextCard;
            do{
                // Rounding over 0 to size minus 1 gives the end indices half the weight of the
                // middle ones. With three cards, indices 0, 1 and 2 come up about 25, 50 and 25
                // percent of the time.
                nextCard = conModCards.get((int) Math.round(Math.random() * (conModCards.size() - 1)));
            }while(nextCard.equals(currentConModCard) && conModCards.size() != 1);

            currentConModCard = nextCard;

            currentConModCard.addAction(Actions.alpha(1f, 0.25f));
            currentConModCard.setTouchable(Touchable.enabled);

        }


        frames++;
    }

    /**
     * The modifier card now shown; null until the first cycle.
     */
    private ConditionalModifierMediumCard currentConModCard;
    private ArrayList<ConditionalModifierMediumCard> conModCards;

}
