/*
 * Concurrent cache of JedAILogger objects keyed by name, alongside a shared LogLevelHolder.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.logger.JedAILogger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class LoggerRegistry {
    public static LoggerRegistry instance;

    public ConcurrentMap<String, JedAILogger> loggers = new ConcurrentHashMap<>();

    public final LogLevelHolder logLevelHolder = new LogLevelHolder();

    public final JedAILogger getOrCreate(String reason) {
        JedAILogger existing = this.loggers.get(reason);
        if (existing != null) {
            return existing;
        }
        JedAILogger created = new JedAILogger(reason);
        // putIfAbsent settles races: if another thread stored a logger first, that logger wins and
        // the one just built is discarded, so each name maps to exactly one logger.
        existing = this.loggers.putIfAbsent(reason, created);
        return existing == null ? created : existing;
    }
}
