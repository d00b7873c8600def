package com.fenronor.jedai.core.internal;

/**
 * A store of named long counters that the SDK keeps about itself: {@link PreferencesStatsStore} keeps them in shared
 * preferences, {@link StatsStoreFactory} builds it. Writes only take effect while the store is enabled.
 * (The Stats repository interface that carried this name before is {@link StatsRepository}.)
 */
public interface StatsStore {
    /** Resets the recording state. */
    void reset();

    long getLong(String key, long defaultValue);

    void putLong(String key, long value);

    /** Syncs the recording state. */
    void sync();

    /** Adds one to the counter under {@code key}. */
    void increment(String key);

    /** Removes every counter. */
    void clear();

    /** Keeps under {@code key} the longest time seen between two calls for it. */
    void touch(String key);
}
