/*
 * Declares two one-in, one-out transforms for DatabaseEntry and AidRecord values.
 */
package com.fenronor.jedai.core.internal;

public interface JedAiDatabaseHelperImpl {
    DatabaseEntry process(DatabaseEntry entry);

    AidRecord convert(AidRecord record);
}
