package app.heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.widget.EditText;

import com.dorviria.AppStart;
import com.dorviria.R;
import com.dorviria.app.GenuineInstall;
import com.dorviria.service.VLService;
import com.dorviria.ui.activities.PairActivity;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;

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

    /** The service runs for a registered member, its scan pointed at the TV on 127.0.0.1; the member scans. */
    private void scanFor(String searchTarget) throws Exception {
        tv = new FakeTvPeer(searchTarget);
        String closed = String.valueOf(freePort());
        String[] values = {"127.0.0.1", String.valueOf(tv.ssdpPort()), "500", String.valueOf(freePort()), "127.0.0",
                closed, "127.0.0.1", "127.0.0.1", "http://127.0.0.1:" + closed, closed};
        for (int i = 0; i < SETTINGS.length; i++) {
            System.setProperty(SETTINGS[i], values[i]);
        }
        GenuineInstall.sign();
        AppStart.registered();
        // a scan an earlier test left running (its 5 s UDP wait) times out
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        service = Robolectric.buildService(VLService.class).create().startCommand(0, 1);
        DevicePairing.startScan(app, true);
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        if (tv != null) {
            tv.close();
        }
        for (String setting : SETTINGS) {
            System.clearProperty(setting);
        }
    }

    @Test
    public void foundLgTvIsPairedWatchedAndItsChannelLogged() throws Exception {
        scanFor(FakeTvPeer.NETCAST);
        AppStart.await(() -> new File(app.getFilesDir(), "tv-1.device").exists());
        assertEquals("Living room TV", ContentResolverHelper.getDeviceValue(cr, "tv-1", "device_name"));

        Intent pair = new Intent(app, PairActivity.class).putExtra("device_id", "tv-1").putExtra("device_name", "Living room TV");
        PairActivity activity = Robolectric.buildActivity(PairActivity.class, pair).setup().get();
        ((EditText) activity.findViewById(R.id.pair_edit_device_pin)).setText("4321");
        activity.findViewById(R.id.button_next).performClick();
        AppStart.await(() -> AppStart.eventFile().contains("BBC One"));

        assertTrue(ContentResolverHelper.getPairedDeviceIds(cr).contains("tv-1"));
        assertEquals("4321", ContentResolverHelper.getDeviceValue(cr, "tv-1", "pairing_key"));
        assertTrue(tv.pairingRequest.contains("<value>4321</value>"));
    }
}
