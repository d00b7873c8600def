package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class StringCipher {
	public static int index;

	public static int left;

	public static int offset;

	public static int position;

	public static int right;

	public static final Object lock = new Object();

	/**
	 * Reverses the subkey order in place (decryption runs the rounds backwards).
	 */
	public static void reorderKeys(int[] keys) {
		CipherUtil.reverse(keys);
	}

	/**
	 * Round function over the substitution tables.
	 */
	public static int feistel(int v) {
		return CipherUtil.mix(v);
	}

	/**
	 * Brings the four header characters chosen by the key bits to the front.
	 */
	public static char[] unpack(long key, char[] chars, int parity) {
		return CharShuffler.shuffle(key, chars, parity);
	}
}
