package com.fenronor.jedai.core.internal;

import android.util.Log;

/** Writes log lines under one tag (ErrorReporter writes stack traces to it). */
public final class LogSink {
    private final String tag;

    public LogSink(String tag) {
        this.tag = tag;
    }

    public void write(int priority, String text) {
        Log.println(priority, tag, text);
    }
}
