package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class CipherState2 {
	public static int factor;

	public static int index;

	public static int key;

	public static int position;

	public static final Object lock = new Object();
}
