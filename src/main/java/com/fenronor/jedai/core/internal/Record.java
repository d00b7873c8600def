package com.fenronor.jedai.core.internal;

/** One row that {@link RecordStore} reads back for {@link RecordSource}: a text key and its count. */
public final class Record {
    private final String key;
    private final int count;

    public Record(String key, int count) {
        this.key = key;
        this.count = count;
    }

}
