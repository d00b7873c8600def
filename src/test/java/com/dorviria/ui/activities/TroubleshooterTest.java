package com.dorviria.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorviria.AppStart;
import com.dorviria.R;

import java.time.Duration;

import backend.VlBackendServer;
import data.ContentResolverHelper;
import pairing.DevicePairing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The UK monitor's TV-connection troubleshooter (TroubleshooterDialog), page by page. */
@RunWith(RobolectricTestRunner.class)
public class TroubleshooterTest {
    private final VlBackendServer server = new VlBackendServer();
    private MonitorActivity monitor;

    @After
    public void stop() {
        server.stop();
        System.clearProperty("vl.backend.url");
        System.clearProperty("vl.troubleshoot.search.ms");
        System.clearProperty("vl.support.email");
    }

    /** The member opens the troubleshooter from the monitor's menu and gets through pages 1 and 2. */
    private void openOnWifi() throws Exception {
        System.setProperty("vl.troubleshoot.search.ms", "5000");
        server.start().useAsAppBackend();
        AppStart.registered();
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
        View page = monitor.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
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
        openOnWifi();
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
        openOnWifi();
        View search = page(2, R.string.troubleshoot_page3_title);
        assertTrue(requested(DevicePairing.CMD_SCAN, null));
        ContentResolverHelper.savePairedDevice(monitor.getContentResolver(), "sky-1", "Sky", "DeviceSky", "Lounge",
                "key", "127.0.0.1", 9006);
        ContentResolverHelper.markPaired(monitor.getContentResolver(), "sky-1");
        ContentResolverHelper.updateDeviceStatus(monitor.getContentResolver(), "sky-1", "On", "ok"); // the box answers
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(monitor.getString(R.string.troubleshoot_page3_found), text(search, R.id.troubleshoot_text));
        click(search, R.id.troubleshoot_button_primary);
        AppStart.idle();
        assertNull(monitor.getSupportFragmentManager().findFragmentByTag("fragment_trouble_shooter"));
        assertTrue(requested(DevicePairing.CMD_CONNECT_DEVICE, "sky-1"));
    }
}
