/*
 * Builds a 500 by 300 card for one conditional modifier, titled with its type name, with one row
 * per modifier attribute stacked downward under the header. The header takes fraction colour 1
 * when the type is positive and 0 otherwise. Each act pushes the card's colour alpha to itself and
 * to every row, so an alpha action on the card fades the rows with it.
 */
package com.quavolia.politics.game.screens.game.home;

import com.quavolia.politics.game.screens.Card;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.ConditionalModifier;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.gamemodel.modifiers.Modifier;

import java.util.ArrayList;

public class ConditionalModifierMediumCard extends Card {

    private ArrayList<FeedModifier> feedModifiers;

    public ConditionalModifierMediumCard(Assets assets, ConditionalModifier conditionalModifier) {
        super(assets, conditionalModifier.getType().getName(), 500, 300, assets.getSprite(TextureEnum.SQUARE));

        feedModifiers = new ArrayList<>();

        for(Modifier.ModifierAttribute modifierAttribute : conditionalModifier.getModifierAttributes()){
            FeedModifier feedModifier = new FeedModifier(assets, modifierAttribute, 0.8f);
            feedModifiers.add(feedModifier);
        }

        for(int i = 0; i < feedModifiers.size(); i++){
            FeedModifier feedModifier = feedModifiers.get(i);
            // Rows step down by their scaled height plus 10. The 75-high rows built by
            // FeedModifier at scale 0.8 are 60 tall, so row i sits 70 times i below row 0.
            feedModifier.setPosition(10,
                    getHeight()  - getHeader().getHeight() - feedModifier.getHeight() * feedModifier.getScaleX() - 10f - i * (feedModifier.getHeight() * feedModifier.getScaleX() + 10f));
            addActor(feedModifier);
        }

        getHeader().setColor(Assets.getFractionColor(conditionalModifier.getType().isPositive() ? 1 : 0));
    }

    @Override
    public void act(float delta){
        super.act(delta);

        float a = getColor().a;

        setAlpha(a);
        for(FeedModifier feedModifier : feedModifiers){
            feedModifier.setAlpha(a);
        }
    }
}
