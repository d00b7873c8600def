/*
 * Static holder of integer counters, cursors and a lock object; it carries no methods or
 * behaviour.
 */
package com.fenronor.jedai.core.internal;

public final class ProtocolCounters {

	public static int countA;

	public static int countB;

	public static final Object lock = new Object();

	public static int key;

	public static int index;

	public static int factor;

	public static int multiplier;

	public static int position;

	public static int shift;
}
