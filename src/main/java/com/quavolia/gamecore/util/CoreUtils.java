package com.quavolia.gamecore.util;

import java.util.Random;

public class CoreUtils {
	/**
	 * Returns a random negative or positive int based around 0 and max
	 */
	public static int randomVariance(Random rand, float max) {
		return randomVariance(rand, 1, max);
	}

	/**
	 * Returns a random negative or positive int based around 0 and max
	 */
	public static int randomVariance(Random rand, int power, float max) {
		// Sign is a coin flip; magnitude is nextFloat^power * max, so higher powers favour values
		// near zero.
		boolean positive = rand.nextInt(2) == 0;
		// Example: power 2, nextFloat 0.5, max 10 gives 2.5, rounded to 3.
		int variance = (int) Math.round(Math.pow(rand.nextFloat(), power) * max);
		if (!positive) {
			variance = -variance;
		}
		return variance;
	}

	/**
	 * Returns a random negative or positive float based around 0 and max
	 */
	public static float randomVarianceFloat(Random rand, int power, float max) {
		boolean positive = rand.nextInt(2) == 0;
		float variance = (float) (Math.pow(rand.nextFloat(), power) * max);
		if (!positive) {
			variance = -variance;
		}
		return variance;
	}

	/**
	 * Returns a random negative or positive float based around 0 and max
	 */
	public static float randomVarianceFloat(Random rand, float max) {
		return randomVarianceFloat(rand, 1, max);
	}
}
