/*
 * Comparator that puts higher priorities first and, within equal priorities, earlier timestamps
 * first: priority 5 precedes 2, and timestamp 10 precedes 20.
 */
package com.fenronor.jedai.core.internal;

import java.util.Comparator;

final class VersionComparator implements Comparator<VersionEntry> {
    @Override
    public int compare(VersionEntry versionEntry, VersionEntry versionEntry2) {
        return versionEntry.priority == versionEntry2.priority ? Long.compare(versionEntry.timestamp, versionEntry2.timestamp) : Integer.compare(versionEntry2.priority, versionEntry.priority);
    }
}
