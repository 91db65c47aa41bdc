/*
 * Random int and double helpers that share one static Random.
 */
package me.selledor.ieaccessories.util;

import java.util.Random;

public class FNumber {
	private static final Random random = new Random();

	// Both ends included
	public static int randomInt(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	public static double randomDouble(double min, double max) {
		// Max is excluded: (0, 100) never returns 100.
		return min + random.nextDouble() * (max - min);
	}
}
