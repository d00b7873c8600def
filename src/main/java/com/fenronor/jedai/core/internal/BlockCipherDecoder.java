package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class BlockCipherDecoder {
	public static int keyIndex;

	public static int position;

	public static final Object lock = new Object();

	public static final Object LOCK = lock;

	/**
	 * Brings the four header characters chosen by the key bits to the front.
	 */
	public static char[] decode(long key, char[] chars, int parity) {
		return CharShuffler.shuffle(key, chars, parity);
	}
}
