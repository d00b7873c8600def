package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.activity.driving.transportation.model.Entry;

/** Describes the model input for the log. */
public final class EntryKeyBuilder {
    private EntryKeyBuilder() {
    }

    public static String describe(Entry[] entries) {
        if (entries == null || entries.length == 0) {
            return "[]";
        }
        return "[" + entries.length + " entries, " + entries[0].getTimestamp() + ".." + entries[entries.length - 1].getTimestamp() + "]";
    }
}
