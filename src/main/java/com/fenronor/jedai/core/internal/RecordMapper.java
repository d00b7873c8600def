package com.fenronor.jedai.core.internal;

/**
 * Module of the usage records: the {@link RecordSource} is the {@link RecordStore} (RecordSourceFactory).
 */
public final class RecordMapper {
    public final RecordSource map(RecordStore recordStore) {
        return recordStore;
    }
}
