package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class KeystreamState {
	public static char current;

	public static int index;

	public static final Object lock = new Object();
}
