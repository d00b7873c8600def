package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class DecoderState {
	public static int counter;

	public static char current;

	public static int index;

	public static int length;

	public static int offset;

	public static final Object lock = new Object();
}
