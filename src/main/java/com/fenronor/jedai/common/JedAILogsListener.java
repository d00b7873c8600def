package com.fenronor.jedai.common;

import java.util.logging.Level;

/**
 * Receives every record written by the SDK's loggers.
 */
public interface JedAILogsListener {
    void onLog(Level level, String message);
}
