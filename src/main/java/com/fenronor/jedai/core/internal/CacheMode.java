package com.fenronor.jedai.core.internal;

/**
 * How a listener's registration ranks among the others of a {@link ListenerRegistry}: entries are kept (and
 * served) in ascending {@link #priority()}.
 */
public enum CacheMode {
    DEFAULT(0);

    private final int priority;

    CacheMode(int priority) {
        this.priority = priority;
    }

    public int priority() {
        return priority;
    }
}
