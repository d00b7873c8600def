package com.fenronor.jedai.core.internal;

/** Whether location fixes can be had now (LocationSource answers it). */
public interface LocationAvailabilityMonitor {
    boolean isAvailable();
}
