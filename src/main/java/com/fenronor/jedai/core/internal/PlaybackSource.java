package com.fenronor.jedai.core.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.net.Uri;

import com.fenronor.jedai.common.contracts.LocationHistoryContract;
import com.fenronor.jedai.common.playback.PlaybackConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The recorded fixes a playback plays: the Location table of the SDK database copy at the config's data URI
 * (a file URI or path), between its start and end times, oldest first.
 */
public final class PlaybackSource {
    private final PlaybackConfig config;

    public PlaybackSource(PlaybackConfig config) {
        this.config = config;
    }

    public List<Location> read() {
        String uri = config.getDataUri();
        String path = uri.startsWith("file:") ? Uri.parse(uri).getPath() : uri;
        List<Location> fixes = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.query(LocationHistoryContract.TABLE_NAME, new String[]{
                        LocationHistoryContract.COLUMN_NAME_PROVIDER, LocationHistoryContract.COLUMN_NAME_LATITUDE,
                        LocationHistoryContract.COLUMN_NAME_LONGITUDE, LocationHistoryContract.COLUMN_NAME_LOCATION_TIME,
                        LocationHistoryContract.COLUMN_NAME_ACCURACY},
                LocationHistoryContract.COLUMN_NAME_LOCATION_TIME + " BETWEEN ? AND ?",
                new String[]{String.valueOf(config.getStartTime()), String.valueOf(config.getEndTime())},
                null, null, LocationHistoryContract.COLUMN_NAME_LOCATION_TIME)) {
            while (cursor.moveToNext()) {
                Location fix = new Location(cursor.getString(0));
                fix.setLatitude(cursor.getDouble(1));
                fix.setLongitude(cursor.getDouble(2));
                fix.setTime(cursor.getLong(3));
                fix.setAccuracy(cursor.getFloat(4));
                fixes.add(fix);
            }
        } finally {
            db.close();
        }
        return fixes;
    }
}
