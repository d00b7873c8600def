/*
 * Static holder of two counters, a length, an index, a size and a lock.
 */
package com.fenronor.jedai.core.internal;

public final class ProtocolSettings {
	public static int countA;

	public static int countB;

	public static final Object lock = new Object();

	public static int length;

	public static int index;

	public static int size;
}
