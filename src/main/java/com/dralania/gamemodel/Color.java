/*
 * Holds one colour as three final float fractions, and nothing changes them after construction.
 * The constructor stores the values as given, without checking that they lie between 0 and 1. The
 * fixed serialVersionUID lets Java serialization match saved colours to this class.
 */
package com.dralania.gamemodel;

import java.io.Serializable;

/**
 * A colour saved with the game, as red, green and blue fractions from 0 to 1.
 */
public class Color implements Serializable {
	private static final long serialVersionUID = 1L;
	private final float red;
	private final float green;
	private final float blue;

	public Color(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public float getRed() {
		return red;
	}

	public float getGreen() {
		return green;
	}

	public float getBlue() {
		return blue;
	}
}
