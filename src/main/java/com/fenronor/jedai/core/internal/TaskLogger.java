/*
 * Implements TaskListener with no methods of its own; loading the class requests a logger once.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.logger.JedAILogger;

public class TaskLogger implements TaskListener {
    static {
        JedAILogger.getLogger(TaskLogger.class);
    }
}
