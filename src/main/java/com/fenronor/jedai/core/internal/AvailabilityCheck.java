/*
 * Declares one boolean availability query plus a shared two-element array of ids that any
 * implementation can read.
 */
package com.fenronor.jedai.core.internal;

public interface AvailabilityCheck {
    public static final long[] IDS = new long[]{1, 2};

    boolean isAvailable();
}
