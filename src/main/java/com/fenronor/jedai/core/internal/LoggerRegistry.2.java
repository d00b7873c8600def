package com.fenronor.jedai.core.internal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class LoggerRegistry {
    public static LoggerRegistry instance;
    private ConcurrentMap<String, Logger> loggers = new ConcurrentHashMap();
    public final LogLevelHolder logLevelHolder = new LogLevelHolder();

    public final Logger getOrCreate(String reason) {
        Logger existing = (Logger) this.loggers.get(reason);
        if (existing != null) {
            return existing;
        }
        Logger created = new Logger(this.logLevelHolder, reason);
        existing = (Logger) this.loggers.putIfAbsent(reason, created);
        return existing == null ? created : existing;
    }
}
