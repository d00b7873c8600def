package com.fenronor.jedai.core.internal;

import android.content.Context;

import java.util.logging.Level;

/** The SDK's logging switches as LoggingConfig sets them: level, on/off, and whether settings are loaded. */
public final class LoggerControl {
    private static volatile Level level;
    private static volatile boolean enabled;
    private static volatile boolean load;
    private static volatile Context context;

    private LoggerControl() {
    }

    public static void setLevel(Level newLevel) {
        level = newLevel;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void configure(Context appContext, boolean shouldLoad) {
        context = appContext;
        load = shouldLoad;
    }
}
