/*
 * Draws the small policy card: a 500×300 card titled with the policy type name, with a PolicyBar
 * inset 40 units on each side. refresh() recolours the header and background from the policy's
 * current value, and touching the card plays a click sound.
 */
package com.quavolia.politics.game.screens.game.policies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.Policy;
import com.dralania.gamemodel.TextureEnum;

/**
 * Contains the visible Card's representation of a Policy
 */
public class PolicyCard extends Card {

    private Policy policy;
    private PolicyBar bar;

    public PolicyCard(Assets assets, Policy policy) {
        super(assets, policy.getType().getName(), 500, 300, assets.getSprite(TextureEnum.CURVED_SQUARE));
        this.policy = policy;

        bar = new PolicyBar(assets, this, policy, 0, getWidth() - 80);
        bar.setPosition(40, 50);
        bar.setPopularityColours();
        addActor(bar);

        setupButtons();

        refresh();
    }

    @Override
    public void refresh() {
        bar.refresh();

        getHeader().setColor(Assets.getFractionColor(policy.getCurrentValue() / 20f));
        Color color = Assets.getFractionColor(policy.getCurrentValue() / 20f);
        color.lerp(Color.BLACK, 0.5f);
        color.a = 1;
        getSprite().setColor(color);
    }

    @Override
    public void onCardTouch() {
        getAssets().playClick();
    }

    public Policy getPolicy() {
        return policy;
    }

    /**
     * Raises the bar by 40 units.
     */
    public void setSmall() {
        bar.setY(bar.getY() + 40);
    }

    public void disableTouchable() {
        bar.setTouchable(Touchable.disabled);
    }

    /**
     * Returns the card itself, so code nested inside anonymous subclasses can reach the card's own
     * getters.
     */
    public PolicyCard getThis() {
        return this;
    }
}
