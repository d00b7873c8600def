package com.fenronor.jedai.core.internal;

import android.database.Cursor;

import com.fenronor.jedai.common.contracts.ActivityHistoryContract;
import com.fenronor.jedai.common.contracts.PoiContract;
import com.fenronor.jedai.common.contracts.VisitContract;
import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

import java.util.List;

/**
 * The schedule's segments over the SDK's database: the closed visits (with their POI's name and type when they have
 * one) and activities, laid on the week by their local times, as {@link TimelineSource} reads the same rows.
 */
public final class VisitScheduleSource extends ScheduleDataSource {
    private static final long DAY = 86_400_000L;

    private final JedAiDatabaseHelper helper;

    public VisitScheduleSource(JedAiDatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public List<ActivitySegment> getActivitySegments(int slotSeconds) {
        return helper.query("SELECT " + ActivityHistoryContract.COLUMN_NAME_START_TIMESTAMP_LOCAL + ", "
                + ActivityHistoryContract.COLUMN_NAME_STOP_TIMESTAMP_LOCAL + ", " + ActivityHistoryContract.COLUMN_NAME_ACTIVITY_TYPE
                + " FROM " + ActivityHistoryContract.TABLE_NAME + " WHERE " + ActivityHistoryContract.COLUMN_NAME_STOP_TIMESTAMP
                + " > 0", new String[0], (Cursor c) -> {
                    ActivitySegment segment = lay(new ActivitySegment(), c.getLong(0), c.getLong(1), slotSeconds);
                    segment.activityType = c.getInt(2);
                    return segment;
                });
    }

    @Override
    public List<PlaceSegment> getPlaceSegments(int slotSeconds) {
        return helper.query("SELECT v." + VisitContract.COLUMN_ENTER_TIMESTAMP_LOCAL + ", v." + VisitContract.COLUMN_EXIT_TIMESTAMP_LOCAL
                + ", v." + VisitContract.COLUMN_POI_ID + ", vp." + PoiContract.COLUMN_TYPE + ", vp." + PoiContract.COLUMN_NAME
                + ", v." + VisitContract.COLUMN_LATITUDE + ", v." + VisitContract.COLUMN_LONGITUDE + " FROM " + VisitContract.TABLE_NAME
                + " AS v LEFT JOIN " + PoiContract.TABLE_NAME + " AS vp ON v." + VisitContract.COLUMN_POI_ID + " = vp." + PoiContract._ID
                + " WHERE v." + VisitContract.COLUMN_EXIT_TIMESTAMP + " > 0", new String[0], (Cursor c) -> {
                    PlaceSegment segment = lay(new PlaceSegment(), c.getLong(0), c.getLong(1), slotSeconds);
                    segment.placeId = c.getLong(2);
                    segment.placeType = c.getString(3);
                    segment.placeName = c.getString(4);
                    segment.latitude = c.getDouble(5);
                    segment.longitude = c.getDouble(6);
                    return segment;
                });
    }

    /** the days of the week from start to stop (local times; epoch day 0 was a Thursday), and the slots they start and end in */
    private static <T extends Segment> T lay(T segment, long startLocal, long stopLocal, int slotSeconds) {
        for (long day = startLocal / DAY; day <= stopLocal / DAY && segment.days.size() < 7; day++) {
            segment.days.add((int) ((day + 4) % 7) + 1);
        }
        segment.startSlot = (int) (startLocal % DAY / 1000L / slotSeconds);
        segment.endSlot = (int) (stopLocal % DAY / 1000L / slotSeconds);
        return segment;
    }
}
