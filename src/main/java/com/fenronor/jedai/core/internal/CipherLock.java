package com.fenronor.jedai.core.internal;

public final class CipherLock {
	public static int counter;

	public static final Object lock = new Object();
}
