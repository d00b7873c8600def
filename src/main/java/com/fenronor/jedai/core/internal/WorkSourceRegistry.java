package com.fenronor.jedai.core.internal;

/**
 * Registry of entries keyed by a string identifier.
 */
public interface WorkSourceRegistry {
    WorkSourceRecord get(String identifier);
    void put(String identifier, WorkSourceRecord workSource);
}
