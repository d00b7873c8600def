package com.dorviria.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorviria.AppStart;
import com.dorviria.R;
import com.dorviria.app.GenuineInstall;
import com.dorviria.service.VLService;
import com.dorviria.tvconnector.devices.LanPeers;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import java.time.Duration;

import backend.VlBackendServer;
import data.ContentResolverHelper;
import pairing.DevicePairing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** The UK monitor's TV-connection troubleshooter (TroubleshooterDialog), page by page. */
@RunWith(RobolectricTestRunner.class)
public class TroubleshooterTest {
    private static final String[] SETTINGS = {"vl.ssdp.host", "vl.ssdp.port", "vl.ssdp.timeout", "vl.gena.port",
            "vl.virgin.scanBase", "vl.virgin.port", "vl.arp.file", "vl.ntp.host", "vl.time.host", "vl.ip.url", "vl.webos.port"};
    private final VlBackendServer server = new VlBackendServer();
    private MonitorActivity monitor;
    private ServerSocket box;
    private ServiceController<VLService> service;

    @After
    public void stop() throws Exception {
        server.stop();
        if (service != null) {
            service.destroy();
            box.close();
        }
        for (String setting : SETTINGS) {
            System.clearProperty(setting);
        }
        System.clearProperty("vl.backend.url");
        System.clearProperty("vl.troubleshoot.search.ms");
        System.clearProperty("vl.support.email");
    }

    /** The service runs on the home Wi-Fi and watches a Virgin box on 127.0.0.1, which sends its channel to each connection. */
    private void watchVirginBox() throws Exception {
        box = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        List<Socket> connections = new CopyOnWriteArrayList<>();
        new Thread(() -> {
            while (!box.isClosed()) {
                try {
                    connections.add(box.accept());
                    connections.get(connections.size() - 1).getOutputStream().write("CH_STATUS 101 BBC_ONE DVB\n".getBytes());
                } catch (Exception ignored) {
                }
            }
        }).start();
        File arp = File.createTempFile("arp", ".txt");
        Files.write(arp.toPath(), "IP address HW type Flags HW address Mask Device\n127.0.0.1 0x1 0x2 aa:bb:cc:00:11:22 * wlan0\n".getBytes());
        String closed = String.valueOf(LanPeers.freePort());
        String[] values = {"127.0.0.1", closed, "500", String.valueOf(LanPeers.freePort()), "127.0.0",
                String.valueOf(box.getLocalPort()), arp.getPath(), "127.0.0.1", "127.0.0.1", "http://127.0.0.1:" + closed, closed};
        for (int i = 0; i < SETTINGS.length; i++) {
            System.setProperty(SETTINGS[i], values[i]);
        }
        GenuineInstall.sign();
        LanPeers.noScanLeft();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setBSSID("02:00:00:00:00:01");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        service = Robolectric.buildService(VLService.class).create().startCommand(0, 1);
        AppStart.await(() -> ContentResolverHelper.isDeviceOn(RuntimeEnvironment.getApplication().getContentResolver(), "aabbcc001122")
                && !LanPeers.scanning()); // the service's first scan ended
        shadowOf(connectivity).setActiveNetworkInfo(null); // the member then leaves the Wi-Fi
    }

    /** The member opens the troubleshooter from the monitor's menu and gets through pages 1 and 2. */
    private void openOnWifi(boolean boxWatched) throws Exception {
        System.setProperty("vl.troubleshoot.search.ms", "5000");
        server.start().useAsAppBackend();
        AppStart.registered();
        if (boxWatched) {
            watchVirginBox();
        }
        monitor = MonitorActivityTest.openMonitor();
        monitor.onContextItemSelected(new RoboMenuItem(R.id.troubleshoot_menu_button));
        AppStart.idle();
        // Robolectric measures a new page at its content width and keeps it (the pager then has nothing to scroll
        // and never settles): the test has all pages made at once and measured again, at the pager's width
        ViewPager2 pager = ((DialogFragment) monitor.getSupportFragmentManager().findFragmentByTag("fragment_trouble_shooter"))
                .getView().findViewById(R.id.pager_troubleshooter);
        pager.setOffscreenPageLimit(4);
        AppStart.idle();
        ((RecyclerView) pager.getChildAt(0)).getAdapter().notifyItemRangeChanged(0, 5);
        AppStart.idle();
        click(page(0, R.string.troubleshoot_page1_title), R.id.troubleshoot_button_primary);
        View wifi = page(1, R.string.troubleshoot_page2_title);
        click(wifi, R.id.troubleshoot_button_primary); // not on Wi-Fi: refused, the page says why
        assertEquals(monitor.getString(R.string.cannot_scan_media_devices_no_wifi), text(wifi, R.id.troubleshoot_text));
        shadowOf(monitor.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click(wifi, R.id.troubleshoot_button_primary);
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
    }

    /** The page the pager shows (FragmentStateAdapter tags its pages "f" + position), with its title. */
    private View page(int position, int title) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the pager's smooth scroll
        View page = ((DialogFragment) monitor.getSupportFragmentManager().findFragmentByTag("fragment_trouble_shooter"))
                .getChildFragmentManager().findFragmentByTag("f" + position).getView();
        assertEquals(monitor.getString(title), text(page, R.id.troubleshoot_title));
        return page;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void click(View page, int id) {
        page.findViewById(id).performClick();
    }

    /** Whether the screens asked the service for this command (DevicePairing's broadcasts). */
    private static boolean requested(int command, String data) {
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (sent.getIntExtra(DevicePairing.EXTRA_COMMAND, 0) == command
                    && (data == null || data.equals(sent.getStringExtra(DevicePairing.EXTRA_DATA)))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void noBoxFoundLeadsToSupport() throws Exception {
        System.setProperty("vl.support.email", "help@example.com");
        openOnWifi(false);
        View search = page(2, R.string.troubleshoot_page3_title);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(monitor.getString(R.string.troubleshoot_page3_not_found), text(search, R.id.troubleshoot_text));
        click(search, R.id.troubleshoot_button_primary);
        click(page(3, R.string.troubleshoot_page4_title), R.id.troubleshoot_button_secondary);
        shadowOf(monitor).clearNextStartedActivities();
        click(page(4, R.string.troubleshoot_page5_title), R.id.troubleshoot_button_primary);
        AppStart.idle();
        Intent mail = shadowOf(monitor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("help@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("TV connection troubleshooting for vl-1", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertNull(monitor.getSupportFragmentManager().findFragmentByTag("fragment_trouble_shooter"));
    }

    @Test
    public void foundBoxIsConnected() throws Exception {
        openOnWifi(true);
        System.setProperty("vl.troubleshoot.search.ms", "600000");
        View search = page(2, R.string.troubleshoot_page3_title);
        assertTrue(requested(DevicePairing.CMD_SCAN, null));
        // the troubleshooter has the service mark its boxes off and scan: the box, found again, is watched again
        AppStart.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return monitor.getString(R.string.troubleshoot_page3_found).equals(text(search, R.id.troubleshoot_text));
        });
        click(search, R.id.troubleshoot_button_primary);
        AppStart.idle();
        assertNull(monitor.getSupportFragmentManager().findFragmentByTag("fragment_trouble_shooter"));
        assertTrue(requested(DevicePairing.CMD_CONNECT_DEVICE, "aabbcc001122"));
    }
}
