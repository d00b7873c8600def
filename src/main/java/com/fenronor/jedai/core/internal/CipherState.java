package com.fenronor.jedai.core.internal;

public final class CipherState {
	public static int counterA;

	public static int counterB;

	public static int counterC;

	public static final Object lock = new Object();
}
