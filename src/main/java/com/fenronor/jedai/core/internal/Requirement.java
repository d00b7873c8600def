package com.fenronor.jedai.core.internal;

/** A condition a check such as {@link DeviceCheck} reports on. */
public interface Requirement {
    boolean isMet();
}
