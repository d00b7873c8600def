package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class ByteDecoderState {
	public static int index;

	public static int length;

	public static final Object lock = new Object();
}
