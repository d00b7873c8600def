package init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;

import com.dorviria.AppStart;
import com.dorviria.app.GenuineInstall;
import com.dorviria.service.VLService;
import com.fenronor.jedai.common.EventConfig;
import com.fenronor.jedai.common.JedAIApi;
import com.fenronor.jedai.common.JedAIEvent;
import com.fenronor.jedai.common.contracts.LocationHistoryContract;
import com.fenronor.jedai.common.contracts.PoiContract;
import com.fenronor.jedai.common.contracts.VisitContract;
import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.common.geofence.GeofenceEvent;
import com.fenronor.jedai.common.geofence.placedetector.BasePlaceDetectorConfig;
import com.fenronor.jedai.common.geofence.placedetector.GenericPlaceDetectorConfig;
import com.fenronor.jedai.common.geofence.placeprovider.BasePlaceProviderConfig;
import com.fenronor.jedai.common.geofence.placeprovider.fileplaceprovider.GeoJsonPlaceProviderConfig;
import com.fenronor.jedai.common.geofence.placeprovider.poigeofence.PoiPlaceProviderConfig;
import com.fenronor.jedai.common.playback.PlaybackState;
import com.fenronor.jedai.common.playback.PlaybackStateListener;
import com.fenronor.jedai.common.geofence.placeprovider.staticgeofence.StaticCircularGeofence;
import com.fenronor.jedai.common.geofence.placeprovider.staticgeofence.StaticPlaceProviderConfig;
import com.fenronor.jedai.common.poi.Point;
import com.fenronor.jedai.common.poi.config.PoiAlgorithmType1Config;
import com.fenronor.jedai.common.poi.config.PoiProviderConfig;
import com.fenronor.jedai.common.stats.Stats;
import com.fenronor.jedai.common.stats.TimeRange;
import com.fenronor.jedai.common.timeline.ActivityLine;
import com.fenronor.jedai.common.timeline.Line;
import com.fenronor.jedai.common.timeline.VisitLine;
import com.fenronor.jedai.common.trip.TripModel;
import com.fenronor.jedai.core.api.JedAI;
import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe;
import com.fenronor.jedai.core.service.JedAIForegroundService;
import com.fenronor.jedai.core.service.broadcast.TransitionBroadcastReceiver;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** VLService starting runs the start hook, which brings the JedAI SDK up and starts its tracking service. */
@RunWith(RobolectricTestRunner.class)
public class InitializerTest {
    private static final double SHOP_LAT = 51.5155, SHOP_LON = -0.0922, OFFICE_LAT = 51.56;
    private static final long HOUR = 3600_000L;

    private Application app;
    private LocationManager locations;
    private PendingIntent transitions;

    /** VLService is created with location allowed; the SDK's foreground service it asked for comes up. */
    void startFromTheApp() throws Exception {
        AppStart.registered();
        GenuineInstall.sign();
        Field started = Initializer.class.getDeclaredField("started"); // once a process: this test's process is new
        started.setAccessible(true);
        started.set(null, false);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Robolectric.buildService(VLService.class).create();
        AppStart.idle();

        assertNotNull(JedAI.getInstance());
        Intent intent = shadowOf(app).getNextStartedService();
        while (intent != null && !JedAIForegroundService.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedService();
        }
        assertNotNull("the SDK's foreground service was started", intent);
        Robolectric.buildService(JedAIForegroundService.class, intent).create();
    }

    @Test
    public void serviceStartBringsTheSdkUpWithTrackingRunning() throws Exception {
        startFromTheApp();
        assertTrue(JedAIApiWrapperThreadSafe.getInstance().foregroundServiceManager.isRunning());

        JedAI.getInstance().stop();
        assertEquals(false, JedAIApiWrapperThreadSafe.getInstance().foregroundServiceManager.isRunning());
    }

    /** the public API: a stay at a static geofence gives enter/exit and visit events */
    @Test
    public void geofenceAndVisitEventsReachAnEventListener() throws Exception {
        startFromTheApp();
        JedAIApi api = JedAIApiWrapperThreadSafe.getInstance();
        List<JedAIEvent> events = new ArrayList<>();
        List<JedAIEvent> visitEvents = new ArrayList<>();
        api.addEventListener(events::add, new EventConfig.Builder().onEventTypes(4L | 8L).build());
        api.addEventListener(visitEvents::add, new EventConfig.Builder().onEventTypes(1L | 2L).build());
        JedAIApiWrapperThreadSafe.getInstance().addPlaceDetectorConfigs(shopGeofence());

        shadowOf(locations).simulateLocation(fix(SHOP_LAT + 0.01, SHOP_LON, 1_000)); // fixes minutes apart
        shadowOf(locations).simulateLocation(fix(SHOP_LAT, SHOP_LON, 121_000));
        shadowOf(locations).simulateLocation(fix(SHOP_LAT + 0.0002, SHOP_LON, 241_000));
        shadowOf(locations).simulateLocation(fix(SHOP_LAT, SHOP_LON, 421_000));
        shadowOf(locations).simulateLocation(fix(SHOP_LAT + 0.01, SHOP_LON, 541_000));
        AppStart.idle();
        assertEquals(2, events.size());
        assertEquals("Shop", ((GeofenceEvent) events.get(0)).getPlace().getName());
        assertEquals(4L, events.get(0).getEventType());
        assertEquals(8L, events.get(1).getEventType());
        assertEquals(420_000L, ((GeofenceEvent) events.get(1)).getDuration());
        assertEquals(2, visitEvents.size()); // a five-minute stay is a visit
        assertEquals(1L, visitEvents.get(0).getEventType());
        assertEquals(121_000L, visitEvents.get(0).getTimestamp());
        assertEquals(2L, visitEvents.get(1).getEventType());
        assertEquals(541_000L, visitEvents.get(1).getTimestamp());
        JedAiDatabaseHelper db = JedAIApiWrapperThreadSafe.getInstance().getJedAIDatabaseHelper(); // the place is the visit's POI
        AppStart.await(() -> !db.query("SELECT p." + PoiContract.COLUMN_NAME + " FROM " + VisitContract.TABLE_NAME + " AS v JOIN "
                + PoiContract.TABLE_NAME + " AS p ON v." + VisitContract.COLUMN_POI_ID + " = p." + PoiContract._ID + " WHERE p."
                + PoiContract.COLUMN_NAME + " = 'Shop'", new String[0], c -> c.getString(0)).isEmpty());
    }

    /**
     * tracking asks activity recognition for the transitions; a drive between two stays, as the location source and
     * activity recognition report it, is a trip between two visits; the request goes when tracking stops
     */
    @Test
    public void aDriveBetweenTwoStaysIsRecordedAsATripOnTheDaysTimeline() throws Exception {
        startFromTheApp();
        JedAIApiWrapperThreadSafe api = JedAIApiWrapperThreadSafe.getInstance();
        assertEquals(1, ActivityRecognitionClient.requests().size());
        transitions = ActivityRecognitionClient.requests().keySet().iterator().next();
        assertEquals(TransitionBroadcastReceiver.class.getName(), shadowOf(transitions).getSavedIntent().getComponent().getClassName());
        List<String> asked = new ArrayList<>();
        for (ActivityTransition transition : ActivityRecognitionClient.requests().get(transitions).getActivityTransitions()) {
            asked.add(transition.getActivityType() + "/" + transition.getTransitionType());
        }
        assertTrue(asked.toString(), asked.containsAll(Arrays.asList("0/0", "0/1", "3/0", "3/1"))); // in vehicle, still
        shadowOf(locations).simulateLocation(fix(OFFICE_LAT, SHOP_LON, 60_000)); // six minutes at the office
        shadowOf(locations).simulateLocation(fix(OFFICE_LAT, SHOP_LON, 360_000));
        AppStart.idle();
        inVehicle(0, 420_000L); // entered
        shadowOf(locations).simulateLocation(fix(OFFICE_LAT, SHOP_LON, 420_000));
        shadowOf(locations).simulateLocation(fix((OFFICE_LAT + SHOP_LAT) / 2, SHOP_LON, 600_000));
        shadowOf(locations).simulateLocation(fix(SHOP_LAT, SHOP_LON, 780_000));
        AppStart.idle();
        inVehicle(1, 780_000L); // exited at the shop, where it stays
        shadowOf(locations).simulateLocation(fix(SHOP_LAT, SHOP_LON, 1_080_000));
        AppStart.idle();

        List<TripModel> trips = api.getTripsByRange(0, 24 * HOUR);
        assertEquals(1, trips.size());
        float[] metres = new float[1];
        Location.distanceBetween(OFFICE_LAT, SHOP_LON, SHOP_LAT, SHOP_LON, metres);
        assertEquals(420_000, trips.get(0).getStartTimestamp(), 1_000); // the transition's time, read off the clock
        assertEquals(360, trips.get(0).getDrivingTime(), 1);
        assertEquals(metres[0], trips.get(0).getDrivingDistance(), 1.0);
        assertEquals(metres[0] / 360, trips.get(0).getAvgSpeed(), 0.1);
        assertEquals(SHOP_LAT, trips.get(0).getStopLatitude(), 1e-9);
        assertEquals(1, trips.get(0).getVehicleType());
        List<Line> lines = api.getTimeline().getTimeline(0, 24 * HOUR).getLines();
        assertEquals(3, lines.size());
        assertEquals(OFFICE_LAT, ((VisitLine) lines.get(0)).getLatitude(), 1e-9);
        assertEquals(4, ((ActivityLine) lines.get(1)).getActivityType());
        assertEquals(SHOP_LAT, ((VisitLine) lines.get(2)).getLatitude(), 1e-9);
        assertEquals(60_000L, api.getLocationFromId(1).getTime()); // the first fix recorded

        JedAI.getInstance().stop();
        AppStart.idle();
        assertTrue(ActivityRecognitionClient.requests().isEmpty());
    }

    /** activity recognition tells the SDK that IN_VEHICLE (0) was entered (0) or exited (1) at a time, through its request */
    private void inVehicle(int transition, long time) throws Exception {
        ActivityTransitionResult result = new ActivityTransitionResult(Collections.singletonList(new ActivityTransitionEvent(
                0, transition, (SystemClock.elapsedRealtime() - System.currentTimeMillis() + time) * 1_000_000L)));
        transitions.send(app, 0, new Intent().putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT", result));
        AppStart.idle();
    }

    /** tracking sets the six-minute alarm; its wakeup checks the newest fix against the geofences and sets the next one */
    @Test
    public void theAlarmWakeupChecksTheLastFixAndSchedulesTheNext() throws Exception {
        ShadowAlarmManager.setCanScheduleExactAlarms(true); // the member allowed exact alarms
        startFromTheApp();
        List<JedAIEvent> events = new ArrayList<>();
        JedAIApiWrapperThreadSafe api = JedAIApiWrapperThreadSafe.getInstance();
        api.addEventListener(events::add, new EventConfig.Builder().build());
        api.addPlaceDetectorConfigs(shopGeofence());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(SHOP_LAT, SHOP_LON, 5_000));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = wakeup(alarms);
        assertEquals(SystemClock.elapsedRealtime() + 360_000L, alarm.getTriggerAtMs());
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertEquals(4L, events.get(0).getEventType());
        assertEquals(SystemClock.elapsedRealtime() + 360_000L, wakeup(alarms).getTriggerAtMs());
    }

    /** while tracking, a battery broadcast and a doze change are each recorded as a battery state app event (logged) */
    @Test
    public void batteryLevelAndDozeChangesAreRecordedAsAppEvents() throws Exception {
        startFromTheApp();
        List<String> records = new ArrayList<>();
        JedAIApiWrapperThreadSafe.getInstance().addLogsListener((level, message) -> records.add(message));

        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 114)
                .putExtra(BatteryManager.EXTRA_SCALE, 200).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsDeviceIdleMode(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, records.size());
        assertTrue(records.get(0), records.get(0).endsWith("CHARGINGOFF57%"));
        assertTrue(records.get(1), records.get(1).endsWith("CHARGINGON57%"));
    }

    /** getStats: nights at home and workdays at the office, recorded as visits last week, give the commute distance */
    @Test
    public void getStatsCalculatesTheCommuteDistanceFromTheRecordedVisits() throws Exception {
        startFromTheApp();
        JedAIApiWrapperThreadSafe api = JedAIApiWrapperThreadSafe.getInstance();
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.setTimeInMillis(api.systemTime.currentTimeMillis() / (24 * HOUR) * (24 * HOUR) - 7 * 24 * HOUR);
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        workWeek(day.getTimeInMillis(), SHOP_LAT, OFFICE_LAT);

        Stats commute = api.getStats(Stats.Type.COMMUTE_DISTANCE, null, null, TimeRange.LAST_WEEK, 0);
        float[] metres = new float[1];
        Location.distanceBetween(SHOP_LAT, SHOP_LON, OFFICE_LAT, SHOP_LON, metres);
        assertEquals(metres[0] * 1.4, commute.getIntegerValue(), metres[0] * 0.01); // road distance ~1.4 times the straight line
        assertEquals("CommuteDistance", commute.getName());
    }

    private static ShadowAlarmManager.ScheduledAlarm wakeup(ShadowAlarmManager alarms) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.operation != null && "com.fenronor.jedai.ALARM_WAKEUP".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm wakeup is set");
    }

    /** a static circular geofence of 80 m around the shop */
    /** fixes recorded to a database copy play through the SDK as live ones: the geofence's events, progress, the end */
    @Test
    public void playbackOfRecordedFixesReportsProgressAndTheirGeofenceEvents() throws Exception {
        File data = new File(RuntimeEnvironment.getApplication().getCacheDir(), "recorded.db");
        SQLiteDatabase recorded = SQLiteDatabase.openOrCreateDatabase(data, null);
        recorded.execSQL("CREATE TABLE " + LocationHistoryContract.TABLE_NAME + " (" + LocationHistoryContract.COLUMN_NAME_PROVIDER
                + " TEXT, " + LocationHistoryContract.COLUMN_NAME_LATITUDE + " REAL, " + LocationHistoryContract.COLUMN_NAME_LONGITUDE
                + " REAL, " + LocationHistoryContract.COLUMN_NAME_LOCATION_TIME + " INTEGER, " + LocationHistoryContract.COLUMN_NAME_ACCURACY + " REAL)");
        for (ContentValues fix : new ContentValues[]{place(SHOP_LAT, 121_000L), place(SHOP_LAT + 0.01, 1_000L),
                place(SHOP_LAT + 0.01, 541_000L), place(SHOP_LAT, 421_000L)}) {
            recorded.insert(LocationHistoryContract.TABLE_NAME, null, fix);
        }
        recorded.close();
        List<Integer> states = new ArrayList<>();
        List<String> progress = new ArrayList<>();
        PlaybackStateListener listener = new PlaybackStateListener() {
            @Override
            public void onPlaybackProgress(long currentTimestamp, int percentage) {
                progress.add(currentTimestamp + "@" + percentage);
            }

            @Override
            public void onStateChange(int playbackState) {
                states.add(playbackState);
            }
        };
        System.setProperty("jedai.playback.uri", data.getPath());
        try {
            startFromTheApp();
            List<JedAIEvent> events = new ArrayList<>();
            JedAIApiWrapperThreadSafe.getInstance().addEventListener(events::add, new EventConfig.Builder().onEventTypes(4L | 8L).build());
            JedAIApiWrapperThreadSafe.getInstance().addPlaceDetectorConfigs(shopGeofence());
            JedAIApiWrapperThreadSafe.getInstance().startPlayback(listener);
            AppStart.idle();
            assertEquals(Arrays.asList(PlaybackState.STATE_PLAYBACK, PlaybackState.STATE_FINISHED), states);
            assertEquals(Arrays.asList("1000@25", "121000@50", "421000@75", "541000@100"), progress);
            assertEquals(2, events.size());
            assertEquals(4L, events.get(0).getEventType());
            assertEquals(420_000L, ((GeofenceEvent) events.get(1)).getDuration());

            System.setProperty("jedai.playback.uri", new File(data.getParentFile(), "missing/none.db").getPath());
            startFromTheApp();
            states.clear();
            JedAIApiWrapperThreadSafe.getInstance().startPlayback(listener);
            AppStart.idle();
            assertEquals(Collections.singletonList(PlaybackState.STATE_ERROR), states);
        } finally {
            System.clearProperty("jedai.playback.uri");
        }
    }

    /** POI places: the POI server (jedai.poi.url) is asked once a geohash cell; enter and exit at its two POIs follow */
    @Test
    public void poiPlacesFromThePoiServerGiveTheirEventsAndAreKeptByGeohash() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = poiServer(0, query -> {
            requests.incrementAndGet();
            return !query.contains("lat=51.51") ? "[]" : "[{\"id\":\"p1\",\"name\":\"Cafe\",\"lat\":" + SHOP_LAT + ",\"lon\":" + SHOP_LON + "},{\"id\":\"p2\","
                    + "\"name\":\"Bank\",\"type\":\"bank\",\"lat\":" + (SHOP_LAT + 0.002) + ",\"lon\":" + SHOP_LON + "}]";
        });
        try {
            startFromTheApp();
            List<PoiProviderConfig> poiConfigs = Collections.singletonList(new PoiAlgorithmType1Config.Builder().geoHashPrecision(6).build());
            List<JedAIEvent> events = placeEvents(new PoiPlaceProviderConfig.PoiPlaceProviderConfigBuilder("poi", poiConfigs).build(),
                    fix(SHOP_LAT, SHOP_LON, 1_000), fix(SHOP_LAT + 0.002, SHOP_LON, 121_000), fix(OFFICE_LAT, SHOP_LON, 241_000));
            assertEquals("Cafe+ Cafe- Bank+ Bank-", names(events));
            assertEquals("bank", ((GeofenceEvent) events.get(3)).getPlace().getPoiType());
            assertEquals(2, requests.get()); // the second fix, in the first one's geohash cell, is answered from the store
        } finally {
            server.stop(0);
            System.clearProperty("jedai.poi.url");
        }
    }

    /** a POI server on 127.0.0.1 (at the port, 0: any), set as jedai.poi.url: it answers a request with the POIs (JSON) of its query */
    static HttpServer poiServer(int port, Function<String, String> pois) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/poi", exchange -> {
            byte[] out = pois.apply(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        System.setProperty("jedai.poi.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/poi");
        return server;
    }

    /** the POI server unreachable (a phone offline): the fix gives no POIs and no event; back, it answers the next fix */
    @Test
    public void aFixWithThePoiServerUnreachableGivesNoEventAndTheNextOneWithItBackEnters() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort(); // nothing listens there once closed
        }
        System.setProperty("jedai.poi.url", "http://127.0.0.1:" + port + "/poi");
        HttpServer server = null;
        try {
            startFromTheApp();
            List<JedAIEvent> events = placeEvents(new PoiPlaceProviderConfig.PoiPlaceProviderConfigBuilder("poi",
                    Collections.singletonList(new PoiAlgorithmType1Config.Builder().build())).build(), fix(SHOP_LAT, SHOP_LON, 1_000));
            assertEquals("", names(events));

            server = poiServer(port, query -> "[{\"id\":\"p1\",\"name\":\"Cafe\",\"lat\":" + SHOP_LAT + ",\"lon\":" + SHOP_LON + "}]");
            shadowOf(locations).simulateLocation(fix(SHOP_LAT, SHOP_LON, 121_000));
            AppStart.idle();
            assertEquals("Cafe+", names(events));
        } finally {
            if (server != null) {
                server.stop(0);
            }
            System.clearProperty("jedai.poi.url");
        }
    }

    /** a fix that leaves one place for another (the office, listed first) posts the exit, then the enter */
    @Test
    public void aFixMovingFromOnePlaceToAnotherGivesTheExitThenTheEnter() throws Exception {
        startFromTheApp();
        List<JedAIEvent> events = placeEvents(new StaticPlaceProviderConfig.StaticPlaceProviderConfigBuilder("static")
                        .addStaticCircularGeofence(new StaticCircularGeofence("Office", new Point(OFFICE_LAT, SHOP_LON), 80))
                        .addStaticCircularGeofence(new StaticCircularGeofence("Shop", new Point(SHOP_LAT, SHOP_LON), 80)).build(),
                fix(SHOP_LAT, SHOP_LON, 1_000), fix(OFFICE_LAT, SHOP_LON, 121_000));
        assertEquals("Shop+ Shop- Office+", names(events));
    }

    /** a GeoJSON file's point and polygon features are places (the config's default name where a feature has none) */
    @Test
    public void geoJsonFilePlacesGiveTheirEvents() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "places.geojson");
        String park = "[[" + (SHOP_LON - 0.001) + "," + (OFFICE_LAT - 0.001) + "],[" + (SHOP_LON + 0.001) + "," + (OFFICE_LAT - 0.001) + "],["
                + (SHOP_LON + 0.001) + "," + (OFFICE_LAT + 0.001) + "],[" + (SHOP_LON - 0.001) + "," + (OFFICE_LAT + 0.001) + "]]";
        Files.write(file.toPath(), ("{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\",\"properties\":{\"name\":\"Kiosk\"},"
                + "\"geometry\":{\"type\":\"Point\",\"coordinates\":[" + SHOP_LON + "," + SHOP_LAT + "]}},{\"type\":\"Feature\","
                + "\"geometry\":{\"type\":\"Polygon\",\"coordinates\":[" + park + "]}}]}").getBytes(StandardCharsets.UTF_8));
        startFromTheApp();
        GeoJsonPlaceProviderConfig.GeoJSONPlaceProviderConfigBuilder builder =
                new GeoJsonPlaceProviderConfig.GeoJSONPlaceProviderConfigBuilder("file", file.getPath());
        builder.setDefaultPlaceName("Park");
        List<JedAIEvent> events = placeEvents(builder.build(), fix(SHOP_LAT, SHOP_LON, 1_000),
                fix(OFFICE_LAT, SHOP_LON, 121_000), fix(OFFICE_LAT + 0.01, SHOP_LON, 241_000));
        assertEquals("Kiosk+ Kiosk- Park+ Park-", names(events));
    }

    /** the enter and exit events of the places a provider config gives, at the fixes */
    private List<JedAIEvent> placeEvents(BasePlaceProviderConfig provider, Location... fixes) {
        List<JedAIEvent> events = new ArrayList<>();
        JedAIApiWrapperThreadSafe.getInstance().addEventListener(events::add, new EventConfig.Builder().onEventTypes(4L | 8L).build());
        JedAIApiWrapperThreadSafe.getInstance().addPlaceDetectorConfigs(Collections.singletonList(
                new GenericPlaceDetectorConfig.GenericPlaceDetectorConfigBuilder("places").addPlaceProviderConfig(provider).build()));
        for (Location fix : fixes) {
            shadowOf(locations).simulateLocation(fix);
        }
        AppStart.idle();
        return events;
    }

    private static String names(List<JedAIEvent> events) {
        StringBuilder names = new StringBuilder();
        for (JedAIEvent event : events) {
            names.append(names.length() > 0 ? " " : "").append(((GeofenceEvent) event).getPlace().getName())
                    .append(event.getEventType() == 4L ? '+' : '-');
        }
        return names.toString();
    }

    private static List<BasePlaceDetectorConfig> shopGeofence() {
        return Collections.singletonList(new GenericPlaceDetectorConfig.GenericPlaceDetectorConfigBuilder("shops")
                .addPlaceProviderConfig(new StaticPlaceProviderConfig.StaticPlaceProviderConfigBuilder("static")
                        .addStaticCircularGeofence(new StaticCircularGeofence("Shop", new Point(SHOP_LAT, SHOP_LON), 80))
                        .build())
                .build());
    }

    /**
     * A week's fixes from the Monday (midnight, local): at the office from 9:00 and at home from 19:00 each workday,
     * six minutes of fixes each, so that each stay is recorded as a visit, closed by the next place's first fix.
     */
    void workWeek(long monday, double home, double office) {
        for (int i = 0; i < 5; i++) {
            stay(office, monday + i * 24 * HOUR + 9 * HOUR);
            stay(home, monday + i * 24 * HOUR + 19 * HOUR);
        }
        long saturday = monday + 5 * 24 * HOUR + 9 * HOUR; // its first fix closes Friday night's visit
        shadowOf(locations).simulateLocation(fix(office, SHOP_LON, saturday - TimeZone.getDefault().getOffset(saturday)));
        AppStart.idle();
    }

    private void stay(double lat, long local) {
        long time = local - TimeZone.getDefault().getOffset(local);
        shadowOf(locations).simulateLocation(fix(lat, SHOP_LON, time));
        shadowOf(locations).simulateLocation(fix(lat, SHOP_LON, time + 360_000L));
    }

    private static ContentValues place(double lat, long time) {
        ContentValues values = new ContentValues();
        values.put(LocationHistoryContract.COLUMN_NAME_LOCATION_TIME, time);
        values.put(LocationHistoryContract.COLUMN_NAME_LATITUDE, lat);
        values.put(LocationHistoryContract.COLUMN_NAME_LONGITUDE, SHOP_LON);
        return values;
    }

    private static Location fix(double lat, double lon, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(time);
        location.setElapsedRealtimeNanos(time * 1_000_000L);
        location.setAccuracy(10);
        return location;
    }
}
