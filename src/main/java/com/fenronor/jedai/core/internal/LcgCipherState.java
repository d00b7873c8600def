package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class LcgCipherState {
	public static int index;

	public static char lastChar;

	public static final Object lock = new Object();
}
