/*
 * Static holder of integer cursors; lock, LOCK and table all refer to one shared object.
 */
package com.fenronor.jedai.core.internal;

public final class CipherLock {
	public static int counter;

	public static final Object lock = new Object();

	public static int index;

	public static int position;

	public static final Object LOCK = lock;

	public static int cursor;

	public static final Object table = lock;
}
