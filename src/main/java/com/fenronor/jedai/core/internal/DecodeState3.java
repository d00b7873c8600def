package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class DecodeState3 {
	public static int cursor;

	public static int index;

	public static int length;

	public static int pos;

	public static int size;

	public static final Object lock = new Object();
}
