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
}
