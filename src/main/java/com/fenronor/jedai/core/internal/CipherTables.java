package com.fenronor.jedai.core.internal;

/** Scratch state shared by the string decoders that lock on it. */
public final class CipherTables {
	public static final CipherTables INSTANCE = new CipherTables();

	/** The four keyed substitution tables of the round function (their keyed contents were lost with the encoded strings). */
	public final int[][] sBoxes = new int[4][256];

	public static char charA;

	public static char charB;

	public static int colA;

	public static int colB;

	public static char first;

	public static int firstColumn;

	public static int firstRow;

	public static int index;

	public static int pos;

	public static int rowA;

	public static int rowB;

	public static char second;

	public static int secondColumn;

	public static int secondRow;

	public static int valA;

	public static int valB;

	public static final Object lock = new Object();
}
