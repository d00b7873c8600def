package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class ArrayShiftState {
	public static char current;

	public static int index;

	public static int rotation;

	public static int shift;

	public static final Object lock = new Object();

	public static final Object LOCK = lock;
}
