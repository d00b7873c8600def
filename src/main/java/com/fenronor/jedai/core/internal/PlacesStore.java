/*
 * Declares a string-keyed store of long values with remove, markDirty, clear, commit and apply
 * operations.
 */
package com.fenronor.jedai.core.internal;

public interface PlacesStore {
    long getLong(String key, long defaultValue);
    void putLong(String key, long value);
    void remove(String key);
    void markDirty(String key);
    void clear();
    void commit();
    void apply();
}
