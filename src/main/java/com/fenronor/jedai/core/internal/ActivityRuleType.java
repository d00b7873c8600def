package com.fenronor.jedai.core.internal;

/** The kind of an {@link ActivityRule}. */
public enum ActivityRuleType {
    THRESHOLD
}
