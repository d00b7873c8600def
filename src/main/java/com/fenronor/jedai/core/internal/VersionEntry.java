/*
 * Immutable record of a name, an integer priority and a long timestamp, which VersionComparator
 * orders.
 */
package com.fenronor.jedai.core.internal;

final class VersionEntry {
    final String name;
    final int priority;
    final long timestamp;

    VersionEntry(String str, int snippetDirective, long timestamp) {
        this.name = str;
        this.priority = snippetDirective;
        this.timestamp = timestamp;
    }
}
