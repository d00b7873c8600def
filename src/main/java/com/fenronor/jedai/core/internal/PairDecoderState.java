package com.fenronor.jedai.core.internal;

public final class PairDecoderState {
    public static int index = 0;
    public static final Object lock = new Object();

	public static char first;

	public static char second;

	public static int firstRow;

	public static int firstColumn;

	public static int secondRow;

	public static int secondColumn;

	public static int pos;
}
