package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class ShiftDecodeState {
	public static int index;

	public static final Object lock = new Object();
}
