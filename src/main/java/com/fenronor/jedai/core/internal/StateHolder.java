package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class StateHolder {
	public static int count;

	public static int counter;

	public static char cur;

	public static char current;

	public static int cursor;

	public static int index;

	public static int k;

	public static int key;

	public static int mask;

	public static int position;

	public static char prev;

	public static int previous;

	public static char value;

	public static int xorMask;

	public static final Object lock = new Object();
}
