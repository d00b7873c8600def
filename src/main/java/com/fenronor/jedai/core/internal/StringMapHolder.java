/*
 * Publishes a single LookupTable wrapped so that any write through VALUES throws
 * UnsupportedOperationException.
 */
package com.fenronor.jedai.core.internal;

import java.util.Collections;
import java.util.Map;

/**
 * Holds an unmodifiable string-to-string map.
 */
public final class StringMapHolder {
    public static final Map<String, String> VALUES = Collections.unmodifiableMap(new LookupTable());
}
