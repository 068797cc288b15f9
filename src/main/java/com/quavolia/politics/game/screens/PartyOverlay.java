/*
 * Unscaled group holding one left-aligned label that sums up a party: the first three letters of
 * its name, its conservative, capitalist and wealthy attributes, and how many of its politicians
 * sit at assigned seats in the current nation.
 */
package com.quavolia.politics.game.screens;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.politics.PoliticsGame;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.AttributeEnum;
import com.dralania.gamemodel.Party;

public class PartyOverlay extends Group {

    public PartyOverlay(Assets assets, Party party) {
        setTransform(false);

        /* Setup label */
        String summary = party.getName().substring(0, 3) + " (" + party.getAttribute(AttributeEnum.CONSERVATIVE)
                + ", " + party.getAttribute(AttributeEnum.CAPITALIST) + ", " + party.getAttribute(AttributeEnum.WEALTHY) + ") "
                + party.getSeatedPoliticiansAtAssignedSeats(PoliticsGame.getGameModel().getNation()).size() + " Seats";
        Label text = new Label(summary, assets.getSkin());
        text.setPosition(25, -25);
        text.setAlignment(Align.left);
        addActor(text);

    }

}
