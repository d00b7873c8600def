/*
 * Class initialization requests a logger for this class once; the returned logger is not kept.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.logger.JedAILogger;

public class LoggerHolder {
    static {
        JedAILogger.getLogger(LoggerHolder.class);
    }
}
