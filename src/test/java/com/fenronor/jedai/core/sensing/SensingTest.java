package com.fenronor.jedai.core.sensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.common.mapper.Mapper;
import com.fenronor.jedai.core.clustering.HomeOfficeClusterCalculator;
import com.fenronor.jedai.core.internal.LocationSource;
import com.fenronor.jedai.core.internal.PersonalPoiManagerImpl;
import com.fenronor.jedai.common.geofence.placedetector.PersonalPlaceDetectorConfig;
import com.fenronor.jedai.common.geofence.placeprovider.personalgeofence.PersonalPlaceType;
import com.fenronor.jedai.common.poi.JedAIPoiTypes;
import com.fenronor.jedai.common.poi.PersonalPoiManager;
import com.fenronor.jedai.common.poi.Poi;
import com.fenronor.jedai.core.internal.CollectionSource;
import com.fenronor.jedai.core.internal.DefaultSystemTime;
import com.fenronor.jedai.core.internal.SensingTask;
import com.fenronor.jedai.core.internal.TagHolder;
import com.fenronor.jedai.core.internal.VisitTracker;
import com.fenronor.jedai.core.repository.JedAiDatabaseHelperImpl;
import com.fenronor.jedai.common.visit.Visit;
import com.fenronor.jedai.core.internal.GeofenceProvider;
import com.fenronor.jedai.core.internal.PlaceDetectorFactory;
import com.fenronor.jedai.common.JedAIEvent;
import com.fenronor.jedai.common.geofence.GeofenceEvent;
import com.fenronor.jedai.common.geofence.placedetector.GenericPlaceDetectorConfig;
import com.fenronor.jedai.common.geofence.placeprovider.staticgeofence.StaticCircularGeofence;
import com.fenronor.jedai.common.geofence.placeprovider.staticgeofence.StaticPlaceProviderConfig;
import com.fenronor.jedai.common.poi.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import kotlin.jvm.functions.Function0;

@RunWith(RobolectricTestRunner.class)
public class SensingTest {

    private static final double HOME_LAT = 51.5010, HOME_LON = -0.1420;
    private static final double OFFICE_LAT = 51.5155, OFFICE_LON = -0.0922;

    private Application app;
    private LocationManager manager;

    /** the app allowed fine location, GPS on, and a LocationSource over it */
    private LocationSource gpsSource() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return new LocationSource(app, null, manager, LocationManager.GPS_PROVIDER,
                Manifest.permission.ACCESS_FINE_LOCATION, new Handler(Looper.getMainLooper()));
    }

    /** fixes fed through the shadow LocationManager reach the LocationSource's listeners until it stops */
    @Test
    public void locationSourceDeliversFixesFromTheLocationManager() {
        LocationSource source = gpsSource();
        List<Location> fixes = new ArrayList<>();
        source.addListener((LocationListener) fixes::add);
        assertTrue(source.start(0, 0));

        shadowOf(manager).simulateLocation(fix(HOME_LAT, HOME_LON, 1_000));
        shadowOf(manager).simulateLocation(fix(OFFICE_LAT, OFFICE_LON, 2_000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fixes.size());
        assertEquals(OFFICE_LAT, source.getLastLocation().getLatitude(), 1e-9);
        assertEquals(LocationManager.GPS_PROVIDER, source.getName());

        source.stop();
        shadowOf(manager).simulateLocation(fix(HOME_LAT, HOME_LON, 3_000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fixes.size());

        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertFalse(new LocationSource(app, null, manager, LocationManager.NETWORK_PROVIDER,
                Manifest.permission.ACCESS_COARSE_LOCATION, null).start());
    }

    /** a static circular geofence: the fix inside gives an enter event, the fix far away an exit with the time inside */
    @Test
    public void crossingAStaticCircularGeofenceGivesEnterAndExitEvents() {
        LocationSource source = gpsSource();
        List<JedAIEvent> events = new ArrayList<>();
        GeofenceProvider geofences = new GeofenceProvider(new Handler(Looper.getMainLooper()),
                new PlaceDetectorFactory(app), null, null, events::add);
        geofences.configure(Collections.singletonList(new GenericPlaceDetectorConfig.GenericPlaceDetectorConfigBuilder("shops")
                .addPlaceProviderConfig(new StaticPlaceProviderConfig.StaticPlaceProviderConfigBuilder("static")
                        .addStaticCircularGeofence(new StaticCircularGeofence("Office", new Point(OFFICE_LAT, OFFICE_LON), 100))
                        .build())
                .build()));
        geofences.register();
        source.addListener(geofences);
        assertTrue(source.start(0, 0));

        shadowOf(manager).simulateLocation(fix(HOME_LAT, HOME_LON, 1_000));
        shadowOf(manager).simulateLocation(fix(OFFICE_LAT, OFFICE_LON, 2_000));
        shadowOf(manager).simulateLocation(fix(OFFICE_LAT + 0.0004, OFFICE_LON, 3_000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        GeofenceEvent enter = (GeofenceEvent) events.get(0);
        assertEquals(4L, enter.getEventType());
        assertEquals("Office", enter.getPlace().getName());
        assertEquals(0.0, enter.getDistance(), 1e-6);
        assertEquals(1, geofences.getCurrentGeofencePlaces().size());

        shadowOf(manager).simulateLocation(fix(HOME_LAT, HOME_LON, 602_000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.size());
        GeofenceEvent exit = (GeofenceEvent) events.get(1);
        assertEquals(8L, exit.getEventType());
        assertEquals(600_000L, exit.getDuration());
        assertTrue(exit.getDistance() > 3_000);
        assertTrue(geofences.getCurrentGeofencePlaces().isEmpty());
    }

    /** a personal place: with the user's home saved as a personal POI, arriving there enters "my_home" */
    @Test
    public void arrivingAtTheSavedHomeEntersThePersonalHomePlace() {
        Application app = RuntimeEnvironment.getApplication();
        PersonalPoiManager pois = new PersonalPoiManagerImpl(new JedAiDatabaseHelperImpl(app));
        assertTrue(pois.savePersonalPoiWithPoi(new Poi("home-1", "Home", null, null, JedAIPoiTypes.MY_HOME, "personal", null,
                HOME_LAT, HOME_LON, null, Poi.ALGORITHM_1, null, null)));
        List<JedAIEvent> events = new ArrayList<>();
        GeofenceProvider geofences = new GeofenceProvider(new Handler(Looper.getMainLooper()), new PlaceDetectorFactory(app),
                pois, null, events::add);
        geofences.configure(Collections.singletonList(new PersonalPlaceDetectorConfig.PersonalPlaceDetectorConfigBuilder().build()));
        geofences.register();

        geofences.onLocationChanged(fix(OFFICE_LAT, OFFICE_LON, 1_000));
        geofences.onLocationChanged(fix(HOME_LAT + 0.0002, HOME_LON, 60_000)); // 22 m from home
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals(4L, events.get(0).getEventType());
        assertEquals(PersonalPlaceType.MY_HOME.getValue(), ((GeofenceEvent) events.get(0)).getPlace().getName());
    }

    /** five minutes within 100 m of one place start a visit (entered at the first fix there); the first fix away ends it */
    @Test
    public void stayingAtAPlaceStartsAVisitAndLeavingItClearsTheVisit() {
        LocationSource source = gpsSource();
        JedAiDatabaseHelperImpl helper = new JedAiDatabaseHelperImpl(app);
        VisitTracker visits = new VisitTracker(new SensingTask(source, new CollectionSource(helper)),
                new CollectionSource(helper), new DefaultSystemTime(), source);
        List<String> heard = new ArrayList<>();
        visits.addListener(new TagHolder.VisitListener() {
            @Override
            public void onVisitStarted(Visit visit) {
                heard.add("start " + visit.getEnterDateTime());
            }

            @Override
            public void onVisitCleared(Visit visit, TagHolder.ChangeReason reason) {
                heard.add(reason + " " + visit.getExitDateTime());
            }
        });
        visits.start();
        assertTrue(source.start(0, 0));

        shadowOf(manager).simulateLocation(fix(HOME_LAT, HOME_LON, 60_000));
        shadowOf(manager).simulateLocation(fix(HOME_LAT + 0.0005, HOME_LON, 240_000)); // 55 m away, three minutes
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.isEmpty());
        assertNull(visits.currentVisit());

        shadowOf(manager).simulateLocation(fix(HOME_LAT, HOME_LON, 360_000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start 60000"), heard);
        assertEquals(60_000L, visits.currentVisit().getEnterDateTime());

        shadowOf(manager).simulateLocation(fix(OFFICE_LAT, OFFICE_LON, 900_000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start 60000", "EXIT 900000"), heard);
        assertNull(visits.currentVisit());
        assertEquals(1, helper.query("SELECT _id FROM Visit WHERE EnterTimestamp = 60000 AND ExitTimestamp = 900000",
                null, cursor -> cursor.getLong(0)).size());
    }

    /** nights at one place and workdays at another: home and office */
    @Test
    public void nightsAtOnePlaceAndWorkdaysAtAnotherGiveHomeAndOffice() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE Visit(_id INTEGER PRIMARY KEY, PoiId INTEGER, PoiAlgorithmType INTEGER, EnterTimestamp INTEGER,"
                + " ExitTimestamp INTEGER, EnterTimestampLocal INTEGER, ExitTimestampLocal INTEGER, Latitude REAL, Longitude REAL,"
                + " Altitude REAL, Accuracy REAL, NetCountry TEXT, SimCountry TEXT)");
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.clear();
        day.set(2024, Calendar.MARCH, 4); // a Monday
        long now = 0;
        for (int i = 0; i < 5; i++) {
            long midnight = day.getTimeInMillis();
            // evening 19:00 to next morning 08:00 at home, 09:00-17:30 at the office (a few metres of GPS noise)
            insertVisit(db, midnight + hours(19), midnight + hours(32), HOME_LAT + i * 1e-5, HOME_LON, "gb");
            insertVisit(db, midnight + hours(9), midnight + hours(17.5), OFFICE_LAT, OFFICE_LON - i * 1e-5, "gb");
            now = midnight + hours(32);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // a saturday afternoon at a shop is neither
        insertVisit(db, day.getTimeInMillis() + hours(14), day.getTimeInMillis() + hours(16), 51.48, -0.2, "gb");

        HomeOfficeClusterCalculator calculator = new HomeOfficeClusterCalculator();
        JedAiDatabaseHelper helper = new Helper(db);
        HomeOfficeClusterCalculator.ClusterData home = calculator.getHomeClusterData(helper, now + hours(12));
        assertNotNull(home);
        assertEquals(HOME_LAT, home.latitude, 1e-3);
        assertEquals(HOME_LON, home.longitude, 1e-3);
        assertEquals("gb", home.country);

        // workweek Monday..Friday in SQLite numbering (0 = Sunday)
        List<HomeOfficeClusterCalculator.ClusterData> offices = calculator.getOfficeClusters(helper, home.clusterId, 1, 5, now + hours(12));
        assertEquals(1, offices.size());
        assertEquals(OFFICE_LAT, offices.get(0).latitude, 1e-3);
        assertEquals(OFFICE_LON, offices.get(0).longitude, 1e-3);
        assertTrue(offices.get(0).clusterId != home.clusterId);
    }

    private static long hours(double h) {
        return (long) (h * 3600_000L);
    }

    private static void insertVisit(SQLiteDatabase db, long enterLocal, long exitLocal, double lat, double lon, String country) {
        ContentValues values = new ContentValues();
        values.put("EnterTimestamp", enterLocal);
        values.put("ExitTimestamp", exitLocal);
        values.put("EnterTimestampLocal", enterLocal);
        values.put("ExitTimestampLocal", exitLocal);
        values.put("Latitude", lat);
        values.put("Longitude", lon);
        values.put("NetCountry", country);
        db.insert("Visit", null, values);
    }

    private static Location fix(double lat, double lon, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(time);
        location.setAccuracy(10);
        return location;
    }

    /** the database helper over one SQLite database */
    private static final class Helper implements JedAiDatabaseHelper {
        private final SQLiteDatabase db;

        Helper(SQLiteDatabase db) {
            this.db = db;
        }

        @Override
        public SQLiteDatabase getDb() {
            return db;
        }

        @Override
        public boolean execSQL(String sql, Object[] bindArgs) {
            db.execSQL(sql, bindArgs == null ? new Object[0] : bindArgs);
            return true;
        }

        @Override
        public <T> List<T> query(String tableName, String[] columns, Mapper<? super Cursor, T> mapper) {
            List<T> rows = new ArrayList<>();
            try (Cursor cursor = db.query(tableName, columns, null, null, null, null, null)) {
                while (cursor.moveToNext()) {
                    rows.add(mapper.mapFrom(cursor));
                }
            }
            return rows;
        }

        @Override
        public long insert(String tableName, ContentValues values) {
            return db.insert(tableName, null, values);
        }

        @Override
        public int delete(String tableName, String whereClause, String[] whereArgs) {
            return db.delete(tableName, whereClause, whereArgs);
        }

        @Override
        public int update(String tableName, String whereClause, String[] whereArgs, ContentValues values) {
            return db.update(tableName, values, whereClause, whereArgs);
        }

        @Override
        public boolean transaction(Function0<Boolean> block) {
            return block.invoke();
        }
    }
}
