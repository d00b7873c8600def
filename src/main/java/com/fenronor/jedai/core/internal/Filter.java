package com.fenronor.jedai.core.internal;

/**
 * Filter interface deciding whether a value is accepted.
 *
 * @param <T> The type of data to filter
 */
public interface Filter<T> {
    /**
     * Determines if a value should be accepted or rejected
     *
     * @param location The value to filter
     * @return true if the value is accepted, false if it is rejected
     */
    boolean accept(T location);
}
