package com.fenronor.jedai.core.internal;

import android.database.Cursor;

import com.fenronor.jedai.common.mapper.Mapper;

/**
 * Maps a row of {@link ReportCollector}'s report query (bound to the range's start and end) to a
 * {@link ClusterRecord}: its name, value and count columns, in that order (the query's text is lost, so its columns are read by position).
 */
public final class ReportRowMapper implements Mapper<Cursor, ClusterRecord> {
    @Override
    public ClusterRecord mapFrom(Cursor cursor) {
        return new ClusterRecord(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2));
    }
}
