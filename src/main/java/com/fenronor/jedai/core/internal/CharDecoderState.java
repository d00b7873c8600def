package com.fenronor.jedai.core.internal;

public final class CharDecoderState {
    public static int count = 0;
    public static final Object lock = new Object();
    public static char high = 0;
    public static byte flag = 0;
    public static int position;
    public static char low = 0;

	public static final Object LOCK = lock;

	public static int index;

	public static int pos;

	public static int key;

	public static char current;

	public static char previous;

	public static int counter;
}
