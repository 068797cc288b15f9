/*
 * Politician card fixed at 800 units wide. Its height is either given by the caller or 1024 by
 * default. Refreshing and layout are left entirely to the parent card class.
 */
package com.quavolia.politics.game.screens.game.politicians;

import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.GameModel;
import com.dralania.gamemodel.Politician;

import java.util.ArrayList;

public class PoliticianCard extends AbstractPoliticianCard {

    private ArrayList<CardModifier> cardModifiers;

    private boolean modifiers = true;

    public PoliticianCard(Assets assets, GameModel gameModel, int height, Politician politician) {
        super(assets, gameModel, politician, 800, height);
    }

    public PoliticianCard(Assets assets, GameModel gameModel, Politician politician) {
        super(assets, gameModel, politician, 800, 1024);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    public void turnOffModifiers() {
        modifiers = false;
    }
}
