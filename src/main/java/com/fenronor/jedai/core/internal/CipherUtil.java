package com.fenronor.jedai.core.internal;

public final class CipherUtil {

	public static int stateA;

	public static int stateB;

	public static int stateC;

	public static final Object lock = new Object();

	/**
	 * Round function over the four substitution tables.
	 */
	public static int mix(int v) {
		int[][] tables = CipherTables.INSTANCE.sBoxes;
		return (tables[0][v >>> 24] + tables[1][v >>> 16 & 0xFF] ^ tables[2][v >>> 8 & 0xFF])
				+ tables[3][v & 0xFF];
	}

	/**
	 * Reverses the array in place.
	 */
	public static void reverse(int[] data) {
		for (int i = 0; i < data.length / 2; i++) {
			int tmp = data[i];
			data[i] = data[data.length - i - 1];
			data[data.length - i - 1] = tmp;
		}
	}
}
