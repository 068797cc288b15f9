/*
 * Fixed catalogue of modifier kinds, each with a display label, a texture and a positive or
 * negative flag that callers use to filter by sign.
 */
package com.dralania.gamemodel.modifiers;

import com.dralania.gamemodel.ModifierI;
import com.dralania.gamemodel.TextureEnum;

public enum ModifierEnum implements ModifierI {

    /**
     * Only the first seven constants appear in Modifier.getPoliticiansModifiers. Several constants
     * share one texture, so the texture does not identify the kind.
     */
    MINOR_SCANDAL("Minor scandal", TextureEnum.MODIFIER_PHOTO, false),
    MAJOR_SCANDAL("Major scandal", TextureEnum.MODIFIER_PHOTO, false),
    TV_SUCCESS("TV success", TextureEnum.MODIFIER_TV, true),
    TV_FAILURE("TV failure", TextureEnum.MODIFIER_TV, false),
    TWITTER_FAILURE("Twitter failure", TextureEnum.MODIFIER_PHOTO, false),
    PHOTO("Photo opportunity", TextureEnum.MODIFIER_PHOTO, true),
    CRIMINAL("Criminal charges", TextureEnum.MODIFIER_CRIMINAL, false),
    SMALL_PROTEST("Small protest", TextureEnum.MODIFIER_SMALL_PROTEST, false),
    LARGE_PROTEST("Large protest", TextureEnum.MODIFIER_LARGE_PROTEST, false),
    HUGE_PROTEST("Huge protest", TextureEnum.MODIFIER_HUGE_PROTEST, false),

    /**
     * The positive flag is what getRandomPoliticiansModifier compares against its argument.
     */
    FIVE_SEATS("Five seats", TextureEnum.MODIFIER_TV, true),
    ONE_SEAT("One seat", TextureEnum.MODIFIER_TV, true),

    CRIME_WAVE("Crime wave", TextureEnum.MODIFIER_TV, false),
    INDUSTRY_BOOST("Industry boom", TextureEnum.MODIFIER_TV, true),
    HIPSTER("Hipster hangout", TextureEnum.MODIFIER_TV, true),
    EMBARASSMENT("Embarassment", TextureEnum.MODIFIER_TV, false),
    TERRORIST_ATTACK("Terrorist Attack", TextureEnum.MODIFIER_TV, false),
    PROTEST("Protest", TextureEnum.MODIFIER_TV, false),
    ;

    /**
     * This field is separate from the enum's built-in name(). getName returns this display label,
     * not the constant's identifier.
     */
    private String name;
    private TextureEnum textureEnum;
    private boolean positive;

    ModifierEnum(String name, TextureEnum textureEnum, boolean positive) {
        this.name = name;
        this.textureEnum = textureEnum;
        this.positive = positive;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public TextureEnum getTextureEnum() {
        return textureEnum;
    }

    @Override
    public boolean isPositive() {
        return positive;
    }
};
