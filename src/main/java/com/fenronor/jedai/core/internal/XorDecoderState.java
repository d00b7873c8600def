package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class XorDecoderState {
	public static int cursor;

	public static int index;

	public static int key;

	public static int offset;

	public static int seed;

	public static final Object lock = new Object();

	/**
	 * Brings the four header characters chosen by the key bits to the front.
	 */
	public static char[] shuffle(long key, char[] chars, int parity) {
		return CharShuffler.shuffle(key, chars, parity);
	}
}
