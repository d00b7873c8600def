package com.fenronor.jedai.core.internal;

/**
 * The event a {@link WeekendBeginListener} receives.
 */
public interface WeekDataEvent {
}
