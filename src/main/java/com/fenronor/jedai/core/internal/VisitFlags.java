package com.fenronor.jedai.core.internal;

/** The visit states reached, by number (OfficeTracker asks for state 3). */
public interface VisitFlags {
    boolean isSet(int state);
}
