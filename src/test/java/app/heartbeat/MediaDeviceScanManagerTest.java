package app.heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import com.dorviria.AppStart;
import com.dorviria.R;
import com.dorviria.app.GenuineInstall;
import com.dorviria.mediadevice.MediaDeviceManager;
import com.dorviria.service.VLService;
import com.dorviria.tvconnector.devices.LanPeers;
import com.dorviria.tvconnector.devices.MediaDeviceFactoryScanner;
import com.dorviria.tvconnector.devices.impl.ConnectSdkMediaDevice;
import com.dorviria.ui.activities.OpenDevicesMonitor;
import com.dorviria.ui.activities.AuthorizeInformationActivity;
import com.dorviria.ui.activities.PairActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import com.connectsdk.discovery.DiscoveryManager;
import connectsdk.ConnectSdkWrapper;
import data.ContentResolverHelper;
import pairing.DevicePairing;

/** The service's scan finds TVs on 127.0.0.1 and hands them to its media device manager, which watches them. */
@RunWith(RobolectricTestRunner.class)
public class MediaDeviceScanManagerTest {
    private static final String[] SETTINGS = {"vl.ssdp.host", "vl.ssdp.port", "vl.ssdp.timeout", "vl.gena.port",
            "vl.virgin.scanBase", "vl.virgin.port", "vl.ntp.host", "vl.time.host", "vl.ip.url", "vl.webos.port"};
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver cr = app.getContentResolver();
    private FakeTvPeer tv;
    private ServiceController<VLService> service;

    /** The service starts for a registered member on a Wi-Fi (home once a TV is paired) and scans it, pointed at the TV on 127.0.0.1. */
    private void scanFor(String searchTarget, String... ids) throws Exception {
        tv = new FakeTvPeer(searchTarget, ids);
        String closed = String.valueOf(freePort());
        String[] values = {"127.0.0.1", String.valueOf(tv.ssdpPort()), "500", String.valueOf(freePort()), "127.0.0",
                closed, "127.0.0.1", "127.0.0.1", "http://127.0.0.1:" + closed, System.getProperty("vl.webos.port", closed)};
        for (int i = 0; i < SETTINGS.length; i++) {
            System.setProperty(SETTINGS[i], values[i]);
        }
        startService();
    }

    private void startService() throws Exception {
        GenuineInstall.sign();
        AppStart.registered();
        // a fresh process: no discovery, nor a scan of an earlier test still waiting for answers
        clear(ConnectSdkWrapper.class, "instance", null);
        clear(DiscoveryManager.class, "instance", null);
        clear(MediaDeviceFactoryScanner.class, "activeScans", 0);
        clear(MediaDeviceFactoryScanner.class, "resultCount", 0);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setBSSID("02:00:00:00:00:01");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        service = Robolectric.buildService(VLService.class).create().startCommand(0, 1);
    }

    private static void clear(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            // a scan or discovery still running would hand the TV it finds to the next test's service (and what it
            // writes to the next test's provider)
            AppStart.await(() -> !LanPeers.scanning()
                    && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("SSDPDiscovery")));
            service.destroy();
        }
        if (tv != null) {
            tv.close();
        }
        for (String setting : SETTINGS) {
            System.clearProperty(setting);
        }
    }

    /** The scan finds the LG TV and asks for its PIN, which the member types through the notification. */
    private void pairFoundLgTv() throws Exception {
        scanFor(FakeTvPeer.NETCAST);
        pairThroughNotification("4321");
        assertEquals("Living room TV", ContentResolverHelper.getDeviceValue(cr, "tv-1", "device_name"));
    }

    /** The member taps the "Pair your TV" notification, the TV shows its PIN (showKey) and the member types it. */
    private void pairThroughNotification(String pin) throws Exception {
        pairThroughNotification(pin, false);
    }

    /** As above; where asked, the member turns the phone (the screen is made again) before typing the PIN. */
    private void pairThroughNotification(String pin, boolean turned) throws Exception {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        AppStart.await(() -> shadowOf(notifications).getNotification(ContentResolverHelper.getRowId(cr, "tv-1")) != null);
        Notification pair = shadowOf(notifications).getNotification(ContentResolverHelper.getRowId(cr, "tv-1"));
        int shown = tv.pairingRequests.split("showKey", -1).length;
        ActivityController<PairActivity> screen = Robolectric.buildActivity(PairActivity.class, shadowOf(pair.contentIntent).getSavedIntent()).setup();
        PairActivity activity = turned ? screen.recreate().get() : screen.get();
        AppStart.await(() -> tv.pairingRequests.split("showKey", -1).length > shown);
        ((EditText) activity.findViewById(R.id.pair_edit_device_pin)).setText(pin);
        activity.findViewById(R.id.button_next).performClick();
    }

    /** The TV sends a notification (GENA) to the port the app gave it when pairing. */
    private void tvNotifies(String api) throws Exception {
        int port = Integer.parseInt(tv.pairingRequests.replaceAll("(?s).*<port>(\\d+)</port>.*", "$1"));
        LanPeers.notify(port, "POST /udap/api/event", "", "<envelope><api " + api + "</api></envelope>");
    }

    @Test
    public void foundLgTvIsPairedWatchedAndItsChannelLogged() throws Exception {
        pairFoundLgTv();
        AppStart.await(() -> AppStart.eventFile().contains("\"channelName\":\"BBC One\""));
        assertTrue(ContentResolverHelper.getPairedDeviceIds(cr).contains("tv-1"));
        assertEquals("4321", ContentResolverHelper.getDeviceValue(cr, "tv-1", "pairing_key"));
        assertTrue(tv.pairingRequests.contains("<value>4321</value>"));
    }

    @Test
    public void foundLgTvIsPairedThroughANotificationScreenTurnedBeforeThePinIsTyped() throws Exception {
        scanFor(FakeTvPeer.NETCAST);
        pairThroughNotification("4321", true);
        AppStart.await(() -> AppStart.eventFile().contains("\"channelName\":\"BBC One\""));
        assertEquals("4321", ContentResolverHelper.getDeviceValue(cr, "tv-1", "pairing_key"));
    }

    @Test
    public void pairNotificationsOfTwoUnpairedTvsEachOpenTheirOwnTv() throws Exception {
        scanFor(FakeTvPeer.NETCAST, "tv-2", "tv-3");
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        AppStart.await(() -> shadowOf(notifications).getNotification(ContentResolverHelper.getRowId(cr, "tv-2")) != null
                && shadowOf(notifications).getNotification(ContentResolverHelper.getRowId(cr, "tv-3")) != null);
        for (String id : new String[]{"tv-2", "tv-3"}) {
            Notification pair = shadowOf(notifications).getNotification(ContentResolverHelper.getRowId(cr, id));
            assertEquals(id, shadowOf(pair.contentIntent).getSavedIntent().getStringExtra("device_id"));
        }
    }

    @Test
    public void pairedTvRefusingItsKeyIsPairedAgainThroughTheNotificationAndLogged() throws Exception {
        pairFoundLgTv();
        AppStart.await(() -> ContentResolverHelper.isDeviceOn(cr, "tv-1"));
        tv.pin = "9876"; // the TV forgot the phone: its stored key is refused when the service starts again
        service.destroy();
        startService();
        pairThroughNotification("9876");
        AppStart.await(() -> ContentResolverHelper.isDeviceOn(cr, "tv-1"));
        tvNotifies("type=\"event\"><name>ChannelChanged</name><major>2</major><chName>BBC TWO</chName>");
        AppStart.await(() -> AppStart.eventFile().contains("\"channelName\":\"BBC TWO\""));
    }

    @Test
    public void tvRefusingItsKeyWhenFoundAgainIsPairedAgainThroughTheNotificationAndLogged() throws Exception {
        pairFoundLgTv(); // after the scan's own prompt
        AppStart.await(() -> ContentResolverHelper.isDeviceOn(cr, "tv-1"));
        tv.pin = "9876"; // the TV forgot the phone while it was off: its stored key is refused when it is found again
        tvNotifies("type=\"pairing\"><name>byebye</name>");
        AppStart.await(() -> !ContentResolverHelper.isDeviceOn(cr, "tv-1") && !LanPeers.scanning());
        DevicePairing.startScan(app, false);
        pairThroughNotification("9876");
        AppStart.await(() -> ContentResolverHelper.isDeviceOn(cr, "tv-1"));
        tvNotifies("type=\"event\"><name>ChannelChanged</name><major>2</major><chName>BBC TWO</chName>");
        AppStart.await(() -> AppStart.eventFile().contains("\"channelName\":\"BBC TWO\""));
    }

    @Test
    public void tvFoundAgainAfterItWentOffIsWatchedAgain() throws Exception {
        pairFoundLgTv();
        AppStart.await(() -> ContentResolverHelper.isDeviceOn(cr, "tv-1"));
        tvNotifies("type=\"pairing\"><name>byebye</name>");
        AppStart.await(() -> !ContentResolverHelper.isDeviceOn(cr, "tv-1") && !LanPeers.scanning());
        DevicePairing.startScan(app, false); // its next SSDP answer
        AppStart.await(() -> ContentResolverHelper.isDeviceOn(cr, "tv-1"));
        tvNotifies("type=\"event\"><name>ChannelChanged</name><major>2</major><chName>BBC TWO</chName>");
        AppStart.await(() -> AppStart.eventFile().contains("\"channelName\":\"BBC TWO\""));
    }

    @Test
    public void authorizingAWatchedTvHasTheServiceReadItsChannelAgain() throws Exception {
        pairFoundLgTv();
        AppStart.await(() -> AppStart.eventFile().contains("\"channelName\":\"BBC One\""));
        int reads = tv.channelReads;
        Intent authorize = new Intent(app, AuthorizeInformationActivity.class).putExtra("device_id", "tv-1")
                .putExtra("device_name", "Living room TV");
        AuthorizeInformationActivity activity = Robolectric.buildActivity(AuthorizeInformationActivity.class, authorize).setup()
                .recreate().get(); // the member turned the phone
        assertEquals("Living room TV", ((TextView) activity.findViewById(R.id.label_auth_device_name)).getText().toString());
        activity.findViewById(R.id.button_next).performClick();
        assertTrue(activity.isFinishing());
        AppStart.await(() -> tv.channelReads > reads);
    }

    @Test
    public void watchedTvThatStopsAnsweringIsRecordedOffByTheTracking() throws Exception {
        pairFoundLgTv();
        AppStart.await(() -> ContentResolverHelper.isDeviceOn(cr, "tv-1"));
        tv.close();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        AppStart.await(() -> "device disconnected".equals(ContentResolverHelper.getDeviceValue(cr, "tv-1", "status_message")));
        assertFalse(ContentResolverHelper.isDeviceOn(cr, "tv-1"));
    }

    @Test
    public void deviceListScanHasTheServiceSearchAfresh() throws Exception {
        pairFoundLgTv();
        AppStart.await(() -> AppStart.eventFile().contains("\"channelName\":\"BBC One\""));
        ContentResolverHelper.putDeviceValue(cr, "tv-1", "channel", "101");
        OpenDevicesMonitor screen = Robolectric.buildActivity(OpenDevicesMonitor.class).setup().get();
        screen.findViewById(R.id.button_refresh).performClick();
        assertEquals(app.getString(R.string.scanning_media_devices), ShadowToast.getTextOfLatestToast());
        // what was read before is forgotten (the TV, found again, then reports afresh)
        AppStart.await(() -> !ContentResolverHelper.getKeys(cr).contains("tv-1/channel"));
    }

    @Test
    public void removedDeviceIsNoLongerWatchedNorStored() throws Exception {
        pairFoundLgTv();
        MediaDeviceManager manager = service.get().getMediaDeviceManager();
        AppStart.await(() -> manager.getDeviceIds().contains("tv-1"));

        OpenDevicesMonitor screen = Robolectric.buildActivity(OpenDevicesMonitor.class).setup().get();
        ListView list = screen.findViewById(R.id.list);
        AppStart.await(() -> list.getAdapter().getCount() == 1);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();

        assertTrue(manager.getDeviceIds().isEmpty());
        assertEquals(-1, ContentResolverHelper.getRowId(cr, "tv-1"));
        assertFalse(new File(app.getFilesDir(), "tv-1.device").exists());
    }

    @Test
    public void webOsTvFoundByConnectSdkReachesTheMediaDeviceManager() throws Exception {
        scanFor(FakeTvPeer.WEBOS);
        AppStart.await(() -> ContentResolverHelper.getRowId(cr, "tv-1") != -1);
        assertEquals(ConnectSdkMediaDevice.class.getName(), ContentResolverHelper.getDeviceValue(cr, "tv-1", "device_class"));
        assertEquals("Living room TV", ContentResolverHelper.getDeviceValue(cr, "tv-1", "device_name"));
    }

    @Test
    public void webOsTvAskingForItsPinIsPairedThroughTheNotification() throws Exception {
        FakeTvPeer.WebOs webOs = new FakeTvPeer.WebOs(freePort());
        webOs.start();
        System.setProperty("vl.webos.port", String.valueOf(webOs.getPort()));
        try {
            scanFor(FakeTvPeer.WEBOS);
            NotificationManager notifications = app.getSystemService(NotificationManager.class);
            AppStart.await(() -> shadowOf(notifications).getNotification(ContentResolverHelper.getRowId(cr, "tv-1")) != null);
            Notification pair = shadowOf(notifications).getNotification(ContentResolverHelper.getRowId(cr, "tv-1"));
            PairActivity activity = Robolectric.buildActivity(PairActivity.class, shadowOf(pair.contentIntent).getSavedIntent()).setup().get();
            ((EditText) activity.findViewById(R.id.pair_edit_device_pin)).setText("4321");
            activity.findViewById(R.id.button_next).performClick();
            AppStart.await(activity::isFinishing);
            assertEquals("4321", ContentResolverHelper.getDeviceValue(cr, "tv-1", "pairing_key"));
            tvShowsAndIsLogged(webOs, "BBC TWO", "com.webos.app.hdmi1");

            // the TV, back on live TV, forgot the app's key: it asks for its on-screen prompt, which the member accepts
            webOs.app = "com.webos.app.livetv";
            webOs.channel = "Channel 4";
            webOs.clientKey = null;
            webOs.pairingType = "PROMPT";
            service.destroy();
            startService();
            AppStart.await(() -> shadowOf(notifications).getNotification(ContentResolverHelper.getRowId(cr, "tv-1")) != null);
            webOs.register();
            tvShowsAndIsLogged(webOs, "ITV", "netflix");
        } finally {
            webOs.stop();
        }
    }

    /** The channel the TV reports once registered is logged, then (the service going on) a channel and an app change. */
    private void tvShowsAndIsLogged(FakeTvPeer.WebOs webOs, String channel, String app) throws Exception {
        String first = webOs.channel;
        AppStart.await(() -> AppStart.eventFile().contains("\"channelName\":\"" + first + "\""));
        webOs.shows("com.webos.app.livetv", channel);
        AppStart.await(() -> AppStart.eventFile().contains("\"channelName\":\"" + channel + "\""));
        webOs.shows(app, channel);
        AppStart.await(() -> AppStart.eventFile().contains("\"source\":\"" + app + "\""));
    }
}
