package com.fenronor.jedai.core.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenronor.jedai.common.ActivityModel;
import com.fenronor.jedai.common.ActivityType;
import com.fenronor.jedai.common.LocationModel;
import com.fenronor.jedai.common.VehicleType;
import com.fenronor.jedai.common.contracts.ActivityHistoryContract;
import com.fenronor.jedai.common.contracts.LocationHistoryContract;
import com.fenronor.jedai.common.contracts.PersonalPoiContract;
import com.fenronor.jedai.common.contracts.PoiContract;
import com.fenronor.jedai.common.contracts.StatsContract;
import com.fenronor.jedai.common.contracts.StepsContract;
import com.fenronor.jedai.common.contracts.TripContract;
import com.fenronor.jedai.common.contracts.VisitContract;
import com.fenronor.jedai.common.poi.Poi;
import com.fenronor.jedai.core.geohash.GeoHash;
import com.fenronor.jedai.core.internal.ClusteringAlgorithmImpl_Factory;
import com.fenronor.jedai.core.internal.DatabaseHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JedAiDatabaseHelperImplTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private JedAiDatabaseHelperImpl helper;

    @After
    public void close() {
        if (helper != null) {
            helper.close();
        }
    }

    private static ContentValues location(long time, double lat, double lon) {
        ContentValues v = new ContentValues();
        v.put(LocationHistoryContract.COLUMN_NAME_LOCATION_TIME, time);
        v.put(LocationHistoryContract.COLUMN_NAME_LOCATION_TIME_LOCAL, time + 3_600_000L);
        v.put(LocationHistoryContract.COLUMN_NAME_LATITUDE, lat);
        v.put(LocationHistoryContract.COLUMN_NAME_LONGITUDE, lon);
        v.put(LocationHistoryContract.COLUMN_NAME_ACCURACY, 12.5);
        v.put(LocationHistoryContract.COLUMN_NAME_PROVIDER, "fused");
        return v;
    }

    private static ContentValues activity(long start, long stop, int type, long startLocationId, long stopLocationId) {
        ContentValues v = new ContentValues();
        v.put(ActivityHistoryContract.COLUMN_NAME_START_TIMESTAMP, start);
        v.put(ActivityHistoryContract.COLUMN_NAME_STOP_TIMESTAMP, stop);
        v.put(ActivityHistoryContract.COLUMN_NAME_ACTIVITY_TYPE, type);
        v.put(ActivityHistoryContract.COLUMN_NAME_START_LOCATION_ID, startLocationId);
        v.put(ActivityHistoryContract.COLUMN_NAME_STOP_LOCATION_ID, stopLocationId);
        v.put(ActivityHistoryContract.COLUMN_NAME_RIDE_DISTANCE, 1200.0);
        return v;
    }

    private static ContentValues visit(long poiId, long enter, long exit) {
        ContentValues v = new ContentValues();
        v.put(VisitContract.COLUMN_POI_ID, poiId);
        v.put(VisitContract.COLUMN_POI_ALOGRITHM_TYPE, 11);
        v.put(VisitContract.COLUMN_ENTER_TIMESTAMP, enter);
        v.put(VisitContract.COLUMN_EXIT_TIMESTAMP, exit);
        v.put(VisitContract.COLUMN_LATITUDE, 51.5);
        v.put(VisitContract.COLUMN_LONGITUDE, -0.12);
        return v;
    }

    private static long count(SQLiteDatabase db, String table) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void rowsWrittenThroughTheHelperAreReadBackByTimeRangeAndLatest() {
        helper = new JedAiDatabaseHelperImpl(context);
        assertEquals(JedAiDatabaseHelperImpl.DATABASE_VERSION, helper.getDb().getVersion());

        long first = helper.insert(LocationHistoryContract.TABLE_NAME, location(1_000L, 51.50, -0.12));
        long second = helper.insert(LocationHistoryContract.TABLE_NAME, location(2_000L, 51.51, -0.13));
        helper.insert(LocationHistoryContract.TABLE_NAME, location(9_000L, 48.85, 2.35));
        List<Long> inRange = helper.query("SELECT _id FROM Location WHERE LocationTime >= ? AND LocationTime < ? ORDER BY LocationTime",
                new String[]{"1000", "3000"}, cursor -> cursor.getLong(0));
        assertEquals(List.of(first, second), inRange);
        List<Double> latest = helper.query("SELECT Latitude FROM Location ORDER BY LocationTime DESC LIMIT 1", null, cursor -> cursor.getDouble(0));
        assertEquals(List.of(48.85), latest);

        // a drive between the first two locations: listed as an activity, and as a trip by the Trip view
        helper.insert(ActivityHistoryContract.TABLE_NAME, activity(1_000L, 61_000L, 4, first, second));
        helper.insert(ActivityHistoryContract.TABLE_NAME, activity(70_000L, 80_000L, 1, second, second));
        List<Integer> types = helper.query("SELECT ActivityType FROM Activity WHERE StopTimestamp > ? AND StartTimestamp < ?",
                new String[]{"0", "65000"}, cursor -> cursor.getInt(0));
        assertEquals(List.of(4), types);
        List<Double> trips = helper.query("SELECT StopLatitude, AvgSpeed FROM " + TripContract.TABLE_NAME, null, cursor -> cursor.getDouble(1));
        assertEquals(List.of(20.0), trips);

        Poi home = new Poi("home-1", "Home", "home", "house", "home", "personal", null, 51.5, -0.12, null, 11, "b1", "Brand");
        long poiId = helper.insert(PersonalPoiContract.TABLE_NAME, home.toContentValues());
        helper.insert(PersonalPoiContract.TABLE_NAME, home.toContentValues()); // same algorithm and id: ignored
        assertEquals(1, count(helper.getDb(), PersonalPoiContract.TABLE_NAME));
        List<Poi> pois = helper.query("SELECT " + String.join(", ", PoiContract.PROJECTION_ALL) + " FROM PersonalPoi WHERE Category = ?",
                new String[]{"personal"}, cursor -> {
                    Poi poi = new Poi();
                    poi.restore(cursor);
                    return poi;
                });
        assertEquals(1, pois.size());
        assertEquals("Home", pois.get(0).getName());
        assertEquals(poiId, pois.get(0).getId());

        helper.insert(VisitContract.TABLE_NAME, visit(poiId, 100_000L, 200_000L));
        helper.insert(VisitContract.TABLE_NAME, visit(poiId, 300_000L, 400_000L));
        List<Long> visits = helper.query("SELECT EnterTimestamp FROM Visit WHERE ExitTimestamp > ? ORDER BY EnterTimestamp DESC LIMIT 1",
                new String[]{"150000"}, cursor -> cursor.getLong(0));
        assertEquals(List.of(300_000L), visits);

        assertNotNull(new DatabaseHelper(helper).getReadableDatabaseSafe());
        // the debugging views read the same rows
        assertEquals(2, count(helper.getDb(), "V_Visit"));
        assertEquals(3, count(helper.getDb(), "V_Location"));
        assertEquals(2, count(helper.getDb(), "V_Activity"));
    }

    @Test
    public void activitiesAreReadBackByTheActivityDaoByTimeRange() {
        helper = new JedAiDatabaseHelperImpl(context);
        helper.insert(ActivityHistoryContract.TABLE_NAME, activity(1_000L, 61_000L, 4, 1, 2));
        helper.insert(ActivityHistoryContract.TABLE_NAME, activity(70_000L, 80_000L, 1, 2, 2));
        helper.insert(ActivityHistoryContract.TABLE_NAME, activity(500_000L, 600_000L, 1, 2, 3));
        ClusteringAlgorithmImpl_Factory dao = new ClusteringAlgorithmImpl_Factory(cursor -> {
            LocationModel at = new LocationModel(0L, 51.5, -0.12, -1.0, -1.0, 0.0, 0L, "gcpvj");
            return new ActivityModel(cursor.getLong(cursor.getColumnIndexOrThrow(ActivityHistoryContract.COLUMN_NAME_START_TIMESTAMP)),
                    cursor.getLong(cursor.getColumnIndexOrThrow(ActivityHistoryContract.COLUMN_NAME_STOP_TIMESTAMP)),
                    at, at, ActivityType.UNDEFINED, VehicleType.UNDEFINED, 0L, 0L);
        }, helper);
        List<ActivityModel> found = dao.getActivities(50_000L, 100_000L);
        assertEquals(2, found.size());
        assertEquals(1_000L, found.get(0).getStartTimestamp());
        assertEquals(80_000L, found.get(1).getEndTimestamp());
        assertEquals(1, dao.getActivities(550_000L, 700_000L).size());
    }

    @Test
    public void aVersion54DatabaseIsUpgradedKeepingItsRows() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(JedAiDatabaseHelperImpl.DATABASE_NAME), null);
        old.execSQL(JedAiDatabaseHelperImpl.CREATE_LOCATION_TABLE_44);
        old.execSQL(JedAiDatabaseHelperImpl.CREATE_ACTIVITY_TABLE_44);
        old.execSQL(VisitContract.CREATE_TABLE_22);
        old.execSQL(PoiContract.CREATE_TABLE_44);
        old.execSQL(PersonalPoiContract.CREATE_TABLE_44);
        old.execSQL(StatsContract.CREATE_TABLE_49);
        old.execSQL(StepsContract.CREATE_TABLE_42);
        old.execSQL(TripContract.CREATE_VIEW_TRIP_54);
        old.execSQL(TripContract.CREATE_VIEW_42);
        long a = old.insert(LocationHistoryContract.TABLE_NAME, null, location(1_000L, 51.50, -0.12));
        long b = old.insert(LocationHistoryContract.TABLE_NAME, null, location(2_000L, 51.51, -0.13));
        old.insert(ActivityHistoryContract.TABLE_NAME, null, activity(1_000L, 61_000L, 4, a, b));
        old.insert(VisitContract.TABLE_NAME, null, visit(7, 100_000L, 200_000L));
        old.setVersion(54);
        old.close();

        helper = new JedAiDatabaseHelperImpl(context);
        SQLiteDatabase db = helper.getDb();
        assertEquals(JedAiDatabaseHelperImpl.DATABASE_VERSION, db.getVersion());
        assertEquals(2, count(db, LocationHistoryContract.TABLE_NAME));
        assertEquals(1, count(db, VisitContract.TABLE_NAME));
        assertEquals(1, count(db, TripContract.TABLE_NAME));
        // the activity got its start/stop coordinates and geohashes from its locations
        try (Cursor c = db.query(ActivityHistoryContract.TABLE_NAME, ActivityHistoryContract.PROJECTION_ALL, null, null, null, null, null)) {
            c.moveToFirst();
            assertEquals(51.51, c.getDouble(ActivityHistoryContract.COLUMN_ID_STOP_LATITUDE), 1e-9);
            assertEquals(GeoHash.encodeHash(51.50, -0.12, 9), c.getString(ActivityHistoryContract.COLUMN_ID_START_GEOHASH));
        }
        // columns and tables of the later versions exist
        try (Cursor c = db.query(LocationHistoryContract.TABLE_NAME, LocationHistoryContract.PROJECTION_ALL, null, null, null, null, null)) {
            assertEquals(2, c.getCount());
        }
        assertEquals(0, count(db, "V_JemaActivity"));
    }
}
