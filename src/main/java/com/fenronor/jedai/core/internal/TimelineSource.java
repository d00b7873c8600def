package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.database.Cursor;

import com.fenronor.jedai.common.contracts.ActivityHistoryContract;
import com.fenronor.jedai.common.contracts.VisitContract;
import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.common.timeline.ActivityLine;
import com.fenronor.jedai.common.timeline.Line;
import com.fenronor.jedai.common.timeline.Timeline;
import com.fenronor.jedai.common.timeline.VisitLine;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.repository.location.LocationHistory;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The timeline over the SDK's database (DatabaseFactory builds it; TimelineConverter hands it out as JedAITimeline and
 * ScheduledTimeline): the visits and activities that overlap a time range, in the order they started. A row not
 * closed yet (stop time 0) is an open line lasting until now.
 */
public final class TimelineSource implements ScheduledTimeline {
    private final JedAiDatabaseHelper helper;
    private final SystemTime systemTime;

    public TimelineSource(Context context, JedAiDatabaseHelper helper, UserLocationState userLocationState,
                          LocationHistory locationHistory, LocationHistoryProvider locationHistoryProvider, SystemTime systemTime) {
        this.helper = helper;
        this.systemTime = systemTime;
    }

    @Override
    public Timeline getTimeline(long fromMillis, long toMillis) {
        long now = systemTime.currentTimeMillis();
        String[] range = {String.valueOf(fromMillis), String.valueOf(toMillis)};
        List<Line> lines = new ArrayList<>();
        lines.addAll(helper.query("SELECT " + VisitContract._ID + ", " + VisitContract.COLUMN_ENTER_TIMESTAMP + ", "
                + VisitContract.COLUMN_ENTER_TIMESTAMP_LOCAL + ", " + VisitContract.COLUMN_EXIT_TIMESTAMP + ", "
                + VisitContract.COLUMN_EXIT_TIMESTAMP_LOCAL + ", " + VisitContract.COLUMN_LATITUDE + ", "
                + VisitContract.COLUMN_LONGITUDE + ", " + VisitContract.COLUMN_POI_ID + ", " + VisitContract.COLUMN_POI_ALOGRITHM_TYPE
                + " FROM " + VisitContract.TABLE_NAME + " WHERE (" + VisitContract.COLUMN_EXIT_TIMESTAMP + " > ? OR "
                + VisitContract.COLUMN_EXIT_TIMESTAMP + " <= 0) AND " + VisitContract.COLUMN_ENTER_TIMESTAMP + " < ?", range,
                (Cursor c) -> {
                    boolean open = c.getLong(3) <= 0;
                    long stop = open ? now : c.getLong(3);
                    return new VisitLine(c.getLong(0), c.getLong(1), c.getLong(2), stop, open ? stop + systemTime.getCurrentTimezoneOffset() : c.getLong(4),
                            stop - c.getLong(1), open, "", c.getDouble(5), c.getDouble(6), c.getLong(7), c.getInt(8), null, null);
                }));
        lines.addAll(helper.query("SELECT " + ActivityHistoryContract._ID + ", " + ActivityHistoryContract.COLUMN_NAME_START_TIMESTAMP + ", "
                + ActivityHistoryContract.COLUMN_NAME_START_TIMESTAMP_LOCAL + ", " + ActivityHistoryContract.COLUMN_NAME_STOP_TIMESTAMP + ", "
                + ActivityHistoryContract.COLUMN_NAME_STOP_TIMESTAMP_LOCAL + ", " + ActivityHistoryContract.COLUMN_NAME_ACTIVITY_TYPE + ", "
                + ActivityHistoryContract.COLUMN_NAME_VEHICLE_TYPE + ", " + ActivityHistoryContract.COLUMN_NAME_START_LATITUDE + ", "
                + ActivityHistoryContract.COLUMN_NAME_START_LONGITUDE + ", " + ActivityHistoryContract.COLUMN_NAME_STOP_LATITUDE + ", "
                + ActivityHistoryContract.COLUMN_NAME_STOP_LONGITUDE + ", " + ActivityHistoryContract.COLUMN_NAME_ROLE
                + " FROM " + ActivityHistoryContract.TABLE_NAME + " WHERE (" + ActivityHistoryContract.COLUMN_NAME_STOP_TIMESTAMP
                + " > ? OR " + ActivityHistoryContract.COLUMN_NAME_STOP_TIMESTAMP + " <= 0) AND "
                + ActivityHistoryContract.COLUMN_NAME_START_TIMESTAMP + " < ?", range,
                (Cursor c) -> {
                    boolean open = c.getLong(3) <= 0;
                    long stop = open ? now : c.getLong(3);
                    return new ActivityLine(c.getLong(0), c.getLong(1), c.getLong(2), stop, open ? stop + systemTime.getCurrentTimezoneOffset() : c.getLong(4),
                            stop - c.getLong(1), open, c.getInt(5), c.getInt(6), c.getDouble(7), c.getDouble(8),
                            c.getDouble(9), c.getDouble(10), "", c.getInt(11));
                }));
        lines.sort(Comparator.comparingLong(Line::getStartTimestamp));
        return new Timeline(fromMillis, toMillis, lines);
    }
}
