package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class IntCipherDecoder {
	public static int counter;

	public static int index;

	public static int lastValue;

	public static int offset;

	public static int position;

	public static int step;

	public static int temp;

	public static final Object lock = new Object();

	public static final Object LOCK = lock;

	/**
	 * Brings the four header characters chosen by the key bits to the front.
	 */
	public static char[] decodeChars(long key, char[] chars, int parity) {
		return CharShuffler.shuffle(key, chars, parity);
	}

	/**
	 * Brings the four header characters chosen by the key bits to the front.
	 */
	public static char[] decode(long key, char[] chars, int parity) {
		return CharShuffler.shuffle(key, chars, parity);
	}

	/**
	 * Brings the four header characters chosen by the key bits to the front.
	 */
	public static char[] transform(long key, char[] chars, int parity) {
		return CharShuffler.shuffle(key, chars, parity);
	}

	/**
	 * Brings the four header characters chosen by the key bits to the front.
	 */
	public static char[] prepare(long key, char[] chars, int parity) {
		return CharShuffler.shuffle(key, chars, parity);
	}
}
