package pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;

import com.dorviria.AppStart;
import com.dorviria.app.GenuineInstall;
import com.dorviria.service.VLService;

import java.net.ServerSocket;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import data.ContentResolverHelper;

/** The pairing façade's requests reach the running service, which acts on their COMMAND. */
@RunWith(RobolectricTestRunner.class)
public class DevicePairingTest {
    private static final String[] ADDRESSES = {"vl.ntp.host", "vl.time.host", "vl.ip.url"};

    @After
    public void tearDown() {
        for (String name : ADDRESSES) {
            System.clearProperty(name);
        }
    }

    @Test
    public void discoveryResetMakesTheServiceForgetDeviceValues() throws Exception {
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("vl.ntp.host", "127.0.0.1:" + closed);
        System.setProperty("vl.time.host", "http://127.0.0.1:" + closed);
        System.setProperty("vl.ip.url", "http://127.0.0.1:" + closed);
        AppStart.registered();
        GenuineInstall.sign();
        Robolectric.buildService(VLService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver cr = app.getContentResolver();
        ContentResolverHelper.putDeviceValue(cr, "lg-1", "channel", "101");
        assertEquals(Collections.singletonList("lg-1/channel"), ContentResolverHelper.getKeys(cr));

        DevicePairing.resetDiscovery(app);
        AppStart.idle();
        assertTrue(ContentResolverHelper.getKeys(cr).isEmpty());
    }
}
