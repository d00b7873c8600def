package com.fenronor.jedai.common;

import androidx.annotation.Keep;

import java.util.logging.Level;

/** Receives every record the SDK's loggers publish (see JedAILogger.addListener). */
@Keep
public interface JedAILogsListener {
    void onLog(Level level, String message);
}
