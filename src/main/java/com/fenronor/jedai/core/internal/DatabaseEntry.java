package com.fenronor.jedai.core.internal;

/** An entry a {@link JedAiDatabaseHelperImpl} processes. */
public interface DatabaseEntry {
}
