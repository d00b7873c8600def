package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class ScrambleState {
	public static int index;

	public static char last;

	public static final Object lock = new Object();
}
