/*
 * Describes a modifier by name, whether it is positive, and its texture.
 */
package com.dralania.gamemodel;

public interface ModifierI {
	public String getName();
	public boolean isPositive();
	public TextureEnum getTextureEnum();
}
