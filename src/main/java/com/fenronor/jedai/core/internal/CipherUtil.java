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

	public static int index;

	public static int left;

	public static int right;

	public static int round;

	public static int position;

	public static final Object LOCK = lock;

	/**
	 * Reverses the subkey order in place (decryption runs the rounds backwards).
	 */
	public static void expandKey(int[] keys) {
		reverse(keys);
	}

	/**
	 * Reverses the subkey order in place (decryption runs the rounds backwards).
	 */
	public static void reverseKeys(int[] keys) {
		reverse(keys);
	}

	/**
	 * Reverses the subkey order in place (decryption runs the rounds backwards).
	 */
	public static void prepareKeys(int[] keys) {
		reverse(keys);
	}

	/**
	 * Reverses the subkey order in place (decryption runs the rounds backwards).
	 */
	public static void shuffleKeys(int[] keys) {
		reverse(keys);
	}

	/**
	 * Reverses the subkey order in place (decryption runs the rounds backwards).
	 */
	public static void reorderKeys(int[] keys) {
		reverse(keys);
	}

	/**
	 * Reverses the subkey order in place (decryption runs the rounds backwards).
	 */
	public static void keySchedule(int[] keys) {
		reverse(keys);
	}

	/**
	 * Reverses the subkey order in place (decryption runs the rounds backwards).
	 */
	public static void round(int[] keys) {
		reverse(keys);
	}

	/**
	 * Round function over the substitution tables.
	 */
	public static int roundFunction(int v) {
		return mix(v);
	}

	/**
	 * Round function over the substitution tables.
	 */
	public static int substitute(int v) {
		return mix(v);
	}

	/**
	 * Round function over the substitution tables.
	 */
	public static int feistel(int v) {
		return mix(v);
	}

	/**
	 * Round function over the substitution tables.
	 */
	public static int f(int v) {
		return mix(v);
	}

	/**
	 * Round function over the substitution tables.
	 */
	public static int sbox(int v) {
		return mix(v);
	}

	/**
	 * Round function over the substitution tables.
	 */
	public static int round(int v) {
		return mix(v);
	}
}
