/*
 * Draws one attribute row: a square sprite with the attribute title on the left and a run of plus
 * or minus signs on the right, one sign per unit of change, coloured green for a positive change
 * and red otherwise. The attribute-based constructors use a 600 by 75 row and the attribute's
 * offset. Every constructor ends in the seven-argument one, whose boolean decides the sign.
 */
package com.quavolia.politics.game.screens.game.home;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.quavolia.gamecore.actors.GameCoreActorGroup;
import com.quavolia.politics.util.Assets;
import com.dralania.gamemodel.TextureEnum;
import com.dralania.gamemodel.modifiers.Modifier;

public class FeedModifier extends GameCoreActorGroup {

    private Label attributeLabel, attributeLabelMod;

    public FeedModifier(Assets assets, Modifier.ModifierAttribute modifierAttribute){
        this(assets, modifierAttribute, true, 1f);
    }
    public FeedModifier(Assets assets, Modifier.ModifierAttribute modifierAttribute, float scale){
        this(assets, modifierAttribute, true, scale);
    }

    public FeedModifier(Assets assets, Modifier.ModifierAttribute modifierAttribute, boolean positive){
        this(assets, modifierAttribute, positive, 1f);
    }

    public FeedModifier(Assets assets, Modifier.ModifierAttribute modifierAttribute, boolean positive, float scale){
        this(assets, 600, 75, modifierAttribute.getType().getName(), modifierAttribute.getOffset(), positive, scale);
    }

    public FeedModifier(Assets assets, int width, int height, String attributeTitle, int attributeModChange, boolean forceHide){
        this(assets, width, height, attributeTitle, attributeModChange, forceHide, 1f);
    }
    public FeedModifier(Assets assets, int width, int height, String attributeTitle, int attributeModChange, boolean forceHide, float scale) {
        super(width, height, assets.getSprite(TextureEnum.SQUARE));

        // Scale is set first because the title label's font scale is read back from the sprite's
        // scale just below.
        setScale(scale);

        // When forceHide is false the change is negated, so the positive flag of the attribute
        // constructors flips it. An offset of 2 gives "++" in green when positive is true and "--"
        // in red when false. A change of 0 gives an empty sign label and the red colour.
        attributeModChange *= forceHide ? 1l : -1l;

        attributeLabel = new Label(attributeTitle, assets.getSkin());
        attributeLabel.setFontScale(getSprite().getScaleX());
        attributeLabel.setSize(getWidth(), getHeight());
        attributeLabel.getColor().a = 0.9f;
        attributeLabel.setPosition(10, getHeight()/2 + 12f, Align.left);
        addActor(attributeLabel);

        String modChange = "";
        for(int i = 0; i < Math.abs(attributeModChange); i++){
            modChange += attributeModChange > 0 ? "+" : "-";
        }

        attributeLabelMod = new Label(modChange, assets.getSkin());
        attributeLabelMod.setFontScale(getScaleX());
        attributeLabelMod.setSize(attributeLabelMod.getPrefWidth(), attributeLabelMod.getPrefHeight());
        attributeLabelMod.getColor().a = 0.9f;
        // The sign label's right edge sits 10 in from the sprite's scaled width.
        attributeLabelMod.setPosition(getSprite().getWidth() * getSprite().getScaleX() - 10, getHeight()/2 + 12f, Align.right);
        addActor(attributeLabelMod);

        setColor(attributeModChange > 0 ? Assets.getGreenColor() : Assets.getRedColor());
    }

    @Override
    public void setScale(float scaleX) {
        super.setScale(scaleX);
        getSprite().setScale(scaleX);
    }

    /**
     * Only the sprite's alpha changes; the two labels keep their 0.9 alpha.
     */
    public void setAlpha(float a){
        getSprite().getColor().a = a;
    }
}
