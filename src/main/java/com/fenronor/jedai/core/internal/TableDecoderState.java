package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class TableDecoderState {
	public static char current;

	public static int index;

	public static int key;

	public static int length;

	public static int position;

	public static char previous;

	public static final Object lock = new Object();
}
