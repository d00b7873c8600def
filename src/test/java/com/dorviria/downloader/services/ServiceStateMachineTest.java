package com.dorviria.downloader.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.dorviria.R;
import com.dorviria.downloader.ui.MainShoppingActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.UnaryOperator;
import java.util.zip.GZIPInputStream;

import app.events.EventsStorage;
import app.files.FileNameHelper;
import downloader.ServiceDefinition;

/** The retailer state machines, driven through their AndroidFunction bridge as the injected script would. */
@RunWith(RobolectricTestRunner.class)
public class ServiceStateMachineTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        resetMachines();
        for (String s : new String[]{"tesco", "lidl", "amazon", "boots", "sainsburys", "asda"}) {
            System.setProperty("vl.shop." + s + ".url", "http://127.0.0.1:9/" + s);
        }
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        resetMachines();
    }

    /** The registry keeps one machine per service for the process; each test gets its own app, so new machines. */
    public static void resetMachines() {
        try {
            Field f = ServiceDefinition.class.getDeclaredField("stateMachine");
            f.setAccessible(true);
            for (ServiceDefinition d : ServiceDefinition.REGISTRY.values()) f.set(d, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The bridge the machine's WebView offers to the page as AndroidFunction. */
    public static ServiceJsInterface bridge(ServiceStateMachine machine) throws Exception {
        Field f = ServiceStateMachine.class.getDeclaredField("webView");
        f.setAccessible(true);
        WebView webView = (WebView) f.get(machine);
        return (ServiceJsInterface) shadowOf(webView).getJavascriptInterface("AndroidFunction");
    }

    public static WebView webView(ServiceStateMachine machine) throws Exception {
        Field f = ServiceStateMachine.class.getDeclaredField("webView");
        f.setAccessible(true);
        return (WebView) f.get(machine);
    }

    static void idleStorage() throws Exception {
        Field f = EventsStorage.class.getDeclaredField("worker");
        f.setAccessible(true);
        Looper looper = ((android.os.HandlerThread) f.get(EventsStorage.getInstance())).getLooper();
        shadowOf(looper).idle();
    }

    /** The data files the machines stored (unzipped), newest last. */
    static String storedBlobs(Context context, String service) throws Exception {
        File dir = new File(context.getCacheDir(), FileNameHelper.getInstance().getDownloaderDirName());
        StringBuilder all = new StringBuilder();
        File[] files = dir.listFiles((d, n) -> n.startsWith(service + "_") && n.endsWith(".gz"));
        assertNotNull(files);
        java.util.Arrays.sort(files);
        for (File file : files) {
            try (GZIPInputStream in = new GZIPInputStream(new FileInputStream(file))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                all.append(out.toString(StandardCharsets.UTF_8.name()));
            }
        }
        return all.toString();
    }

    @Test
    public void asdaRunReportsOrdersThroughTheBridgeAndStoresThem() throws Exception {
        ServiceStateMachine asda = ServiceDefinition.REGISTRY.get("asda").getStateMachine(app);
        asda.setCredential("$USERNAME", "member@mail.example");
        asda.setCredential("$PASSWORD", "secret");
        assertEquals(ServiceStateMachine.States.OK, asda.getState());

        asda.tick(app);
        WebView page = webView(asda);
        assertEquals("http://127.0.0.1:9/asda", shadowOf(page).getLastLoadedUrl());
        asda.onPageLoaded(page, "http://127.0.0.1:9/asda");
        String injected = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(injected.contains("username: \"member@mail.example\""));
        assertTrue(injected.endsWith("setTimeout(ServiceInterface.initFunc, 0);"));

        ServiceJsInterface js = bridge(asda);
        js.setState("logged_in", "1");
        js.processResult("{\"cmd\":\"login_success\",\"params\":\"\"}");
        js.processResult("{\"cmd\":\"asda_order\",\"params\":{\"id\":\"A1\",\"date\":\"2024-05-01\",\"total\":\"12.50\",\"items\":[]}}");
        js.processResult("{\"cmd\":\"done\",\"params\":\"\"}");
        com.dorviria.AppStart.await(() -> { // the bridge hands the data on through the storage thread
            try {
                idleStorage();
                return storedBlobs(app, "asda").contains("\"id\":\"A1\"");
            } catch (Exception | AssertionError e) {
                return false;
            }
        });
        assertEquals(app.getString(R.string.got_data), asda.getIntervention());
        assertTrue(asda.getLastRunTime() > 0);
        assertTrue(asda.getNextRunTime() > System.currentTimeMillis() + 6L * 24 * 3600 * 1000);
        assertEquals(ServiceStateMachine.States.OK, asda.getState());
        assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void lidlFetchesTicketListAndTicketsOverRest() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        ServiceStateMachine lidl = lidlRun(path -> {
            if (path.equals("/api/v1/GB/list/1")) {
                return "{\"totalCount\":1,\"records\":[{\"id\":\"T7\",\"date\":\"2024-06-01T10:00:00\"}]}";
            } else if (path.contains("/list/")) {
                return "{\"totalCount\":0,\"records\":[]}";
            } else if (path.equals("/api/v1/GB/tickets/T7")) {
                return "{\"id\":\"T7\",\"totalAmount\":\"9.99\",\"payments\":[{\"card\":\"1234\"}]}";
            }
            return "{}";
        }, asked, null);
        idleStorage();
        assertTrue(asked.contains("/api/v1/GB/list/1 Bearer TOKEN1"));
        assertTrue(asked.contains("/api/v1/GB/tickets/T7 Bearer TOKEN1"));
        assertTrue(asked.contains("/api/v1/NI/list/1 Bearer TOKEN1"));
        String stored = storedBlobs(app, "lidl");
        assertTrue(stored.contains("\"totalAmount\":\"9.99\""));
        assertFalse(stored.contains("payments"));
        assertEquals("2024-06-01T10:00:00", lidl.getServiceData().getLastReading());
    }

    @Test
    public void lidlListPageFailingKeepsTheLastReadingSoTheNextRunFetchesAgain() throws Exception {
        ServiceStateMachine lidl = lidlRun(path -> {
            if (path.equals("/api/v1/GB/list/1")) {
                return "{\"totalCount\":2,\"records\":[{\"id\":\"T8\",\"date\":\"2024-06-01T10:00:00\"}]}";
            } else if (path.equals("/api/v1/GB/list/2")) { // the server fails while paging
                return "{\"error\":\"Service unavailable\"}";
            } else if (path.equals("/api/v1/GB/tickets/T8")) {
                return "{\"id\":\"T8\",\"totalAmount\":\"4.50\"}";
            }
            return "{\"totalCount\":0,\"records\":[]}";
        }, new CopyOnWriteArrayList<>(), "2024-01-01T00:00:00");
        assertEquals(app.getString(R.string.got_data), lidl.getIntervention());
        assertEquals("2024-01-01T00:00:00", lidl.getServiceData().getLastReading());
    }

    /**
     * Lidl's run as the heartbeat starts it, against a fake Lidl server on 127.0.0.1 answering each path with
     * bodyOf(path) (the paths asked, with their Authorization, go to asked), from the given last reading.
     */
    private ServiceStateMachine lidlRun(UnaryOperator<String> bodyOf, List<String> asked, String lastReading) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] bytes = bodyOf.apply(path).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("vl.shop.lidl.api", "http://127.0.0.1:" + server.getAddress().getPort());

        ServiceStateMachine lidl = ServiceDefinition.REGISTRY.get("lidl").getStateMachine(app);
        lidl.setCredential("$USERNAME", "member@mail.example");
        lidl.setCredential("$PASSWORD", "secret");
        if (lastReading != null) {
            lidl.getServiceData().setLastReading(lastReading);
        }
        lidl.tick(app);
        bridge(lidl).processResult("{\"cmd\":\"access-token\",\"params\":\"TOKEN1\"}");
        shadowOf(Looper.getMainLooper()).idle();

        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!app.getString(R.string.got_data).equals(lidl.getIntervention()) && System.nanoTime() < deadline) {
            Thread.sleep(20);
        }
        return lidl;
    }

    @Test
    public void pageErrorBecomesTheServiceErrorAndItsNotification() throws Exception {
        ServiceStateMachine boots = ServiceDefinition.REGISTRY.get("boots").getStateMachine(app);
        boots.setCredential("$USERNAME", "member@mail.example");
        boots.setCredential("$PASSWORD", "wrong");
        boots.tick(app);
        bridge(boots).processResult("{\"cmd\":\"error\",\"params\":\"Wrong password\"}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ServiceStateMachine.States.ERROR, boots.getState());
        assertEquals("Wrong password", boots.getIntervention());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainShoppingActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(2, opens.getIntExtra("tab", -1));
    }

    @Test
    public void rendererKilledMidRunDropsThePageAndEndsTheRun() throws Exception {
        ServiceStateMachine boots = ServiceDefinition.REGISTRY.get("boots").getStateMachine(app);
        boots.setCredential("$USERNAME", "member@mail.example");
        boots.setCredential("$PASSWORD", "secret");
        boots.tick(app);
        WebView page = webView(boots);
        bridge(boots).processResult("{\"cmd\":\"login_success\",\"params\":\"\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(boots.isReady());

        shadowOf(page).getWebViewClient().onRenderProcessGone(page, new android.webkit.RenderProcessGoneDetail() {
            @Override public boolean didCrash() { return false; }
            @Override public int rendererPriorityAtExit() { return 0; }
        });
        assertTrue(shadowOf(page).wasDestroyCalled());
        assertNull(webView(boots));
        assertTrue(boots.isReady());
    }

    @Test
    public void tickAllRunsOnlyTheServicesThatAreDue() throws Exception {
        ServiceStateMachine asda = ServiceDefinition.REGISTRY.get("asda").getStateMachine(app);
        ServiceStateMachine boots = ServiceDefinition.REGISTRY.get("boots").getStateMachine(app);
        for (ServiceStateMachine m : new ServiceStateMachine[]{asda, boots}) {
            m.setCredential("$USERNAME", "member@mail.example");
            m.setCredential("$PASSWORD", "secret");
        }
        boots.getServiceData().setNextRun(System.currentTimeMillis() + 3600_000L);

        ServiceStateMachine.tickAll(app, false);
        ShadowLooper.idleMainLooper();

        assertNotNull(webView(asda));
        assertNull(webView(boots));
        assertNull(webView(ServiceDefinition.REGISTRY.get("tesco").getStateMachine(app)));
    }
}
