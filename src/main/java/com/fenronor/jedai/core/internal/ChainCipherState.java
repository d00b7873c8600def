package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class ChainCipherState {
	public static int index;

	public static char last;

	public static char lastChar;

	public static char lastValue;

	public static int position;

	public static final Object lock = new Object();

	public static final Object LOCK = lock;
}
