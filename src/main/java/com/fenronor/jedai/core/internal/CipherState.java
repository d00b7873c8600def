package com.fenronor.jedai.core.internal;

public final class CipherState {
	public static int counterA;

	public static int counterB;

	public static int counterC;

	public static final Object lock = new Object();

	public static int index;

	public static char current;

	public static int shift;

	public static int position;

	public static int left;

	public static int right;

	/**
	 * Reverses the subkey order in place (decryption runs the rounds backwards).
	 */
	public static void mixKeys(int[] keys) {
		CipherUtil.reverse(keys);
	}

	/**
	 * Round function over the substitution tables.
	 */
	public static int round(int v) {
		return CipherUtil.mix(v);
	}
}
