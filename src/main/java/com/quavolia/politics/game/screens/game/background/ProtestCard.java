/*
 * Builds the 1500 by 700 card that describes a protest; both protest screens use it. The title
 * gives the protest size, whether the complaint is about a low or a high policy, and the policy's
 * name. The body text depends on whether the protest is today or still to come and, if today,
 * whether it was big enough to go ahead. Names, and the leader role from the game flavour, are
 * filled in from the current game model.
 */
package com.quavolia.politics.game.screens.game.background;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Nation;
import com.dralania.gamemodel.Party;
import com.dralania.gamemodel.Protest;
import com.dralania.gamemodel.TextureEnum;

public class ProtestCard extends Card {

    public ProtestCard(Assets assets, Protest protest) {
        // A big-enough protest's size gets its first letter upper-cased, so size "large" with vote
        // up gives "Large Protest over low " plus the policy name; otherwise the title starts with
        // a space. The size must be non-empty in that case for substring to work.
        super(assets, (protest.isProtestBigEnough() ? (protest.getSize().substring(0,1).toUpperCase() + protest.getSize().substring(1)) : "") +  " Protest over " + (protest.isVoteUp() ? "low" : "high") + " " + protest.getPolicy().getType().getName(), 1500, 700, assets.getSprite(TextureEnum.CURVED_SQUARE));

        GameModel gm = PoliticsGame.getGameModel();
        Nation nation = gm.getNation();
        int percentOfPopulation =  Math.round(protest.getVoters().size()/Float.valueOf(nation.getAllAssignableSeatStateHolders().size() * 100) * 100);
        // Zero turns left means the protest is happening now; any other value takes the
        // planned-protest text.
        boolean protestOngoing = protest.getTurnsTillProtest() == 0;
        String role = nation.getCreateGameOptions().getGameFlavour().getLeaderRoleName();

        // There are three texts: going ahead, which names the first party in the nation's list;
        // cancelled, which credits the policy vote; and planned, which gives the turns left.
        String text = protestOngoing ? (protest.isProtestBigEnough() ? (percentOfPopulation + "% of the population is taking to the streets in a " + protest.getSize() + " protest of the governments failure to " + (protest.isVoteUp() ? "raise" : "lower") + " " + protest.getPolicy().getType().getName() + ".\n\n"+
            "Not everyone agrees but its reported the " + ((Party) nation.getParties().get(0)).getName() + " " + role + " " + nation.getLeader().getName() + " has taken a " + protest.getSize() + " hit in reputation."):
            ("The recent Policy Vote on " + protest.getPolicy().getType().getName() + " has calmed voters and the protest planned for today has been cancelled.\n\nReports are telling us that the " + nation.getName() + " " + role + " " + nation.getLeader().getName() + " has breathed a sigh of relief and as their reputation remains intact.")) :
            (percentOfPopulation+"% of the population is planning a "+protest.getSize()+" march in just "+protest.getTurnsTillProtest()+" turn. They are unhappy with the governments failure to "+(protest.isVoteUp() ? "raise" : "lower")+" "+protest.getPolicy().getType().getName()+".\n\n" +
            "The "+nation.getName()+" "+role+" "+nation.getLeader().getName()+" is said to be worried and commentators are strongly suggesting a Policy Vote should be called in parliament to please the voters and the protesters might stay at home instead.");
        Label description = new Label(text, assets.getSkin());
        description.setFontScale(0.75f);
        description.setWrap(true);
        // The width must be set before prefHeight is read, because a wrapping label's preferred
        // height depends on its width; this leaves 50 of padding on each side.
        description.setWidth(getWidth()-100);
        description.setHeight(description.getPrefHeight());
        // Anchored at its top-left, 50 in from the left and 130 below the card's top.
        description.setPosition(50, getHeight() - 80 - 50, Align.topLeft);
        addActor(description);
        getHeader().setColor(Assets.ATT_RED_COLOUR);
    }
}
