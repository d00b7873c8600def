package com.fenronor.jedai.core.internal;

public final class PairDecoderState {
    public static int index = 0;
    public static final Object lock = new Object();
}
