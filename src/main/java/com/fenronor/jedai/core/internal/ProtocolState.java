package com.fenronor.jedai.core.internal;

public final class ProtocolState {
	public static int counter;

	public static char marker;

	public static final Object lock = new Object();
}
