/*
 * Holds the current log level, starting at NONE; volatile, so a write on one thread is seen by
 * readers on others.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.JedAILogLevel;

public final class LogLevelHolder {
    public volatile JedAILogLevel level = JedAILogLevel.NONE;
}
