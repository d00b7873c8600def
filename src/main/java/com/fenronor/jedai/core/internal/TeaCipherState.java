package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class TeaCipherState {
	public static int position;

	public static final Object lock = new Object();
}
