/*
 * Static holder of a counter, an index and several char slots; lock and LOCK name one object.
 */
package com.fenronor.jedai.core.internal;

public final class ProtocolState {
	public static int counter;

	public static char marker;

	public static final Object lock = new Object();

	public static final Object LOCK = lock;

	public static int index;

	public static char lastValue;

	public static char value;

	public static char last;

	public static char lastChar;
}
