package com.fenronor.jedai.core.internal;

/** The kind of a {@link TimedEvent}. */
public enum EventKind {
    BLUETOOTH,
    TRANSITION,
    VALUE
}
