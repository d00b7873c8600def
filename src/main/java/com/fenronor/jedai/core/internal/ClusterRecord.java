package com.fenronor.jedai.core.internal;

/**
 * One row of {@link ReportCollector}'s report queries, read by {@link ReportRowMapper} and
 * {@link CountryRowMapper}: the row's name and value (which become the {@link StreamReport}'s year and month) and
 * how many rows it stands for.
 */
public final class ClusterRecord {
    private final int name;
    private final int value;
    private final int count;

    public ClusterRecord(int name, int value, int count) {
        this.name = name;
        this.value = value;
        this.count = count;
    }

    public int getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public int getCount() {
        return count;
    }
}
