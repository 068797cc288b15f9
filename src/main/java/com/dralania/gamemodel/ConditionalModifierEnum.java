/*
 * Lists the kinds of conditional modifier. Each has a display name, a texture, and a flag that
 * isPositive returns. All eight use MODIFIER_TV.
 */
package com.dralania.gamemodel;

public enum ConditionalModifierEnum implements ModifierI {

	RECESSION			("Recession", TextureEnum.MODIFIER_TV, false),
	BOOM				("Boom Town", TextureEnum.MODIFIER_TV, true),
	WAR					("War", TextureEnum.MODIFIER_TV, false),
	BIGOTRY				("Bigotry", TextureEnum.MODIFIER_TV, false),
	DISEASE				("Disease", TextureEnum.MODIFIER_TV, false),
	ISOLATIONISM		("Isolationism", TextureEnum.MODIFIER_TV, true),
	RISING_DEBT			("Rising Debt", TextureEnum.MODIFIER_TV, true),
	UNION_STRIKES		("Union Strikes", TextureEnum.MODIFIER_TV, false);

	private String name;
	private TextureEnum textureEnum;
	private boolean positive;

	/**
	 * The third argument is the value that isPositive returns.
	 */
	ConditionalModifierEnum(String name, TextureEnum textureEnum, boolean positive) {
		this.name = name;
		this.textureEnum = textureEnum;
		this.positive = positive;
	}

	public String getName() {
		return name;
	}

	public TextureEnum getTextureEnum() {
		return textureEnum;
	}

    @Override
    public boolean isPositive() {
        return positive;
    }
}
