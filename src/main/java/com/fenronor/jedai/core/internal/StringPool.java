package com.fenronor.jedai.core.internal;

import java.util.HashMap;
import java.util.Map;

/** One {@link LogSink} per key, kept in a shared instance (ErrorReporter). */
public final class StringPool {
    public static StringPool instance;

    private final Map<String, LogSink> sinks = new HashMap<>();

    public synchronized LogSink get(String key) {
        LogSink sink = sinks.get(key);
        if (sink == null) {
            sink = new LogSink(key);
            sinks.put(key, sink);
        }
        return sink;
    }
}
