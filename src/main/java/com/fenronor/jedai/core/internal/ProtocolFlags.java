/*
 * Static holder of counters, char flags and row/column cursor pairs, with one lock object.
 */
package com.fenronor.jedai.core.internal;

public final class ProtocolFlags {
	public static int countA;

	public static char flagA;

	public static char flagB;

	public static int countB;

	public static int countC;

	public static int countD;

	public static int countE;

	public static final Object lock = new Object();

	public static int index;

	public static int first;

	public static int second;

	/**
	 * Several sets of row and column pair fields follow, and each field is separate storage that
	 * shares no value with another.
	 */
	public static int firstRow;

	public static int firstColumn;

	public static int secondRow;

	public static int secondColumn;

	/**
	 * tableLock and LOCK below both alias lock, so synchronizing on any of the three uses the same
	 * monitor.
	 */
	public static final Object tableLock = lock;

	public static char charA;

	public static char charB;

	public static int rowA;

	public static int colA;

	public static int rowB;

	public static int colB;

	public static final Object LOCK = lock;

	public static int row1;

	public static int col1;

	public static int row2;

	public static int col2;

	public static int pos;

	public static int position;
}
