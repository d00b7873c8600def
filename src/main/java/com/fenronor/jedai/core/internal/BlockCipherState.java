package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class BlockCipherState {
	public static int index;

	public static int left;

	public static int pos;

	public static int right;

	public static final Object lock = new Object();

	public static final Object mCryptFinished = lock;

	/**
	 * Reverses the subkey order in place (decryption runs the rounds backwards).
	 */
	public static void expandKey(int[] keys) {
		CipherUtil.reverse(keys);
	}

	/**
	 * Reverses the subkey order in place (decryption runs the rounds backwards).
	 */
	public static void reverseKeys(int[] keys) {
		CipherUtil.reverse(keys);
	}

	/**
	 * Reverses the subkey order in place (decryption runs the rounds backwards).
	 */
	public static void keySchedule(int[] keys) {
		CipherUtil.reverse(keys);
	}

	/**
	 * Round function over the substitution tables.
	 */
	public static int mix(int v) {
		return CipherUtil.mix(v);
	}

	/**
	 * Round function over the substitution tables.
	 */
	public static int roundFunction(int v) {
		return CipherUtil.mix(v);
	}

	/**
	 * Round function over the substitution tables.
	 */
	public static int round(int v) {
		return CipherUtil.mix(v);
	}
}
