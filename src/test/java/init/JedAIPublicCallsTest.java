package init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.os.BatteryManager;

import com.dorviria.AppStart;
import com.fenronor.jedai.common.JedAILogLevel;
import com.fenronor.jedai.common.SimulatedVisitConfig;
import com.fenronor.jedai.common.contracts.PoiContract;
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
import java.util.Calendar;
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

    /** a week of workdays at the office 9:00-17:00 (local) makes the office the schedule's cell for those hours */
    @Test
    public void theScheduleListsTheVisitsOfAWeek() throws Exception {
        JedAIApiWrapperThreadSafe api = started();
        JedAiDatabaseHelper db = api.getJedAIDatabaseHelper();
        ContentValues office = new ContentValues();
        office.put(PoiContract._ID, 7L);
        office.put(PoiContract.COLUMN_NAME, "Office");
        office.put(PoiContract.COLUMN_TYPE, "my_work");
        db.insert(PoiContract.TABLE_NAME, office);
        long monday = 4 * DAY; // 1970-01-05
        for (int i = 0; i < 5; i++) {
            ContentValues visit = new ContentValues();
            visit.put(VisitContract.COLUMN_ENTER_TIMESTAMP, monday + i * DAY + 9 * HOUR);
            visit.put(VisitContract.COLUMN_ENTER_TIMESTAMP_LOCAL, monday + i * DAY + 9 * HOUR);
            visit.put(VisitContract.COLUMN_EXIT_TIMESTAMP, monday + i * DAY + 17 * HOUR);
            visit.put(VisitContract.COLUMN_EXIT_TIMESTAMP_LOCAL, monday + i * DAY + 17 * HOUR);
            visit.put(VisitContract.COLUMN_POI_ID, 7L);
            db.insert(VisitContract.TABLE_NAME, visit);
        }

        List<Cell> cells = api.getSchedule().getSchedule(Calendar.MONDAY, Calendar.FRIDAY, 50, 10, 60, true).getCells();
        assertEquals(3, cells.size()); // the hours before and after are "Other"
        PlaceCell at = (PlaceCell) cells.get(1);
        assertEquals("Office", at.getTitle());
        assertEquals("my_work", at.getPlaceType());
        assertEquals(9 * 60, at.getStartTime());
        assertEquals(18 * 60, at.getEndTime());
        assertEquals(100, at.getShare());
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
