/*
 * Holds static integer cursors and a lock object; it has no behaviour.
 */
package com.fenronor.jedai.core.internal;

public final class CipherConstants {

	public static int counter;

	public static final Object lock = new Object();

	public static int index;

	public static int pos;
}
