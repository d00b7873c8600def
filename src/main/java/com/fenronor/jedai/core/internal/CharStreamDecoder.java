package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class CharStreamDecoder {
	public static int index;

	public static int position;

	public static final Object lock = new Object();

	/**
	 * Brings the four header characters chosen by the key bits to the front.
	 */
	public static char[] prepare(long key, char[] chars, int parity) {
		return CharShuffler.shuffle(key, chars, parity);
	}
}
