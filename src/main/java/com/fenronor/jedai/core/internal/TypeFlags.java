package com.fenronor.jedai.core.internal;

/** The place types switched on, by number (OfficeTracker asks for type 2, the office). */
public interface TypeFlags {
    boolean isSet(int type);
}
