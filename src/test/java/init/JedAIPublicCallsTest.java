package init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.BatteryManager;

import com.dorviria.AppStart;
import com.fenronor.jedai.common.JedAILogLevel;
import com.fenronor.jedai.common.SimulatedVisitConfig;
import com.fenronor.jedai.common.geofence.placedetector.GenericPlaceDetectorConfig;
import com.fenronor.jedai.common.geofence.placeprovider.poigeofence.PoiPlaceProviderConfig;
import com.fenronor.jedai.common.poi.config.PoiAlgorithmType1Config;
import com.fenronor.jedai.common.contracts.VisitContract;
import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.common.schedule.Cell;
import com.fenronor.jedai.common.schedule.PlaceCell;
import com.fenronor.jedai.common.stats.Stats;
import com.fenronor.jedai.common.stats.TimeRange;
import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe;
import com.fenronor.jedai.core.reporter.IReportFactory;
import com.fenronor.jedai.core.reporter.JsonReport;
import com.fenronor.jedai.core.reporter.Report;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's dev tools, schedule, realtime reports and stats, through its public API after VLService started it. */
@RunWith(RobolectricTestRunner.class)
public class JedAIPublicCallsTest {
    private static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    private static JedAIApiWrapperThreadSafe started() throws Exception {
        new InitializerTest().startFromTheApp();
        return JedAIApiWrapperThreadSafe.getInstance();
    }

    private static int visits(JedAiDatabaseHelper db) {
        return db.query("SELECT COUNT(*) FROM " + VisitContract.TABLE_NAME, new String[0], c -> c.getInt(0)).get(0);
    }

    @Test
    public void devToolsSimulateAVisitAndClearTheVisitsTable() throws Exception {
        JedAIApiWrapperThreadSafe api = started();
        assertTrue(api.getDevTools().simulateEvent(new SimulatedVisitConfig(new Date(1_000L), 51.5, -0.09, new Date(600_000L))));
        assertEquals(1, visits(api.getJedAIDatabaseHelper()));
        assertEquals(600_000L, api.getTimeline().getTimeline(0, 700_000L).getLines().get(0).getStopTimestamp());

        api.getDevTools().clearVisitsTable();
        assertEquals(0, visits(api.getJedAIDatabaseHelper()));
    }

    /** setLogLevel(WARNING): the info record a logs listener heard (a battery broadcast's) is silenced; simulateCrash throws its own */
    @Test
    public void devToolsLogLevelSilencesLowerRecordsAndSimulateCrashThrows() throws Exception {
        JedAIApiWrapperThreadSafe api = started();
        List<String> records = new ArrayList<>();
        api.addLogsListener((level, message) -> records.add(message));
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50);
        RuntimeEnvironment.getApplication().sendBroadcast(battery);
        AppStart.idle();
        assertEquals(1, records.size());
        try {
            api.getDevTools().setLogLevel(JedAILogLevel.WARNING);
            RuntimeEnvironment.getApplication().sendBroadcast(battery);
            AppStart.idle();
            assertEquals(1, records.size());
        } finally {
            Logger.getLogger("com.fenronor.jedai").setLevel(null); // the JVM's loggers outlive this test
        }
        assertEquals(RuntimeException.class, assertThrows(RuntimeException.class, api.getDevTools()::simulateCrash).getClass());
    }

    /**
     * a week of workdays at the office from 9:00 and at home from 19:00 (local), recorded from fixes: each visit gets
     * the POI that the POI server knows there, and the schedule names both places
     */
    @Test
    public void theScheduleNamesThePoisOfTheVisitsOfAWeek() throws Exception {
        double home = 51.5155, office = 51.56, lon = -0.0922;
        HttpServer server = InitializerTest.poiServer(0, query -> "[{\"id\":\"h\",\"name\":\"Home\",\"type\":\"home\",\"lat\":" + home
                + ",\"lon\":" + lon + "},{\"id\":\"o\",\"name\":\"Office\",\"type\":\"office\",\"lat\":" + office + ",\"lon\":" + lon + "}]");
        try {
            InitializerTest sdk = new InitializerTest();
            sdk.startFromTheApp();
            JedAIApiWrapperThreadSafe api = JedAIApiWrapperThreadSafe.getInstance();
            api.addPlaceDetectorConfigs(Collections.singletonList(new GenericPlaceDetectorConfig.GenericPlaceDetectorConfigBuilder("pois")
                    .addPlaceProviderConfig(new PoiPlaceProviderConfig.PoiPlaceProviderConfigBuilder("poi", Collections.singletonList(
                            new PoiAlgorithmType1Config.Builder().geoHashPrecision(6).build())).build()).build()));
            sdk.workWeek(4 * DAY, home, office); // 1970-01-05, a Monday
            JedAiDatabaseHelper db = api.getJedAIDatabaseHelper();
            AppStart.await(() -> db.query("SELECT COUNT(*) FROM " + VisitContract.TABLE_NAME + " WHERE " + VisitContract.COLUMN_POI_ID
                    + " > 0 AND " + VisitContract.COLUMN_EXIT_TIMESTAMP + " > 0", new String[0], c -> c.getInt(0)).get(0) == 10);

            List<Cell> cells = api.getSchedule().getSchedule(Calendar.MONDAY, Calendar.FRIDAY, 50, 10, 60, true).getCells();
            List<String> places = new ArrayList<>();
            for (Cell cell : cells) {
                places.add(cell instanceof PlaceCell ? ((PlaceCell) cell).getTitle() + "/" + ((PlaceCell) cell).getPlaceType()
                        + "@" + cell.getStartTime() / 60 + "-" + cell.getEndTime() / 60 : "other");
            }
            assertTrue(places.toString(), places.containsAll(Arrays.asList("Home/home@0-9", "Office/office@10-19", "Home/home@20-24")));
        } finally {
            server.stop(0);
            System.clearProperty("jedai.poi.url");
        }
    }

    @Test
    public void aRealtimeReportReachesTheReportEndpointWithItsHeaders() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        BlockingQueue<String> received = new ArrayBlockingQueue<>(1);
        server.createContext("/usage", exchange -> {
            String request = exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + exchange.getRequestHeaders().getFirst("X-JedAI-App") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            received.add(request);
        });
        server.start();
        System.setProperty("jedai.usage.report.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/usage");
        try {
            JedAIApiWrapperThreadSafe api = started();
            api.sendRealtimeReport(new IReportFactory() {
                @Override
                public String getId() {
                    return "visits";
                }

                @Override
                public Report generate() {
                    JsonReport report = new JsonReport(api.getLocalConfig().getReportUsageUrl());
                    report.setData("{\"visits\":2}");
                    return report;
                }
            });
            assertEquals("application/json com.dorviria {\"visits\":2}", received.poll(10, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
            System.clearProperty("jedai.usage.report.url");
        }
    }

    @Test
    public void getStatsAnswersPartialDeploymentAndTheKeyboardLanguage() throws Exception {
        JedAIApiWrapperThreadSafe api = started();
        Stats share = api.getStats(Stats.Type.PARTIAL_DEPLOYMENT, null, null, TimeRange.OVERALL, 0);
        assertTrue(share.getIntegerValue() >= 0 && share.getIntegerValue() < 100);
        assertEquals(share.getIntegerValue(), api.getStats(Stats.Type.PARTIAL_DEPLOYMENT, null, null, TimeRange.TODAY, 0).getIntegerValue());
        assertEquals("en", api.getStats(Stats.Type.MAIN_KEYBOARD_LANGUAGE, null, null, TimeRange.LAST_WEEK, 0).getStringValue());
    }
}
