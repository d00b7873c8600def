package app.heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorviria.AppStart;
import com.dorviria.app.GenuineInstall;
import com.dorviria.service.VLService;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.VlBackendServer;

/** The service's periodic tasks: ticking on the main looper, and the time source the service takes. */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatTasksTest {
    private static final long PEER_TIME = 1_900_000_000_000L; // 2030, far from the device's clock
    private static final long NTP_EPOCH_OFFSET_S = 2_208_988_800L; // 1900 to 1970
    private DatagramSocket peer;
    private VlBackendServer server;

    @Before
    public void setUp() throws Exception {
        peer = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        peer.setSoTimeout(5000);
        server = new VlBackendServer().start();
        System.setProperty("vl.ntp.host", "127.0.0.1:" + peer.getLocalPort());
        System.setProperty("vl.time.host", server.getBaseUrl());
        System.setProperty("vl.ip.url", server.getBaseUrl() + "/ip");
    }

    @After
    public void tearDown() {
        peer.close();
        server.stop();
        System.clearProperty("vl.ntp.host");
        System.clearProperty("vl.time.host");
        System.clearProperty("vl.ip.url");
    }

    @Test
    public void taskTicksAtItsIntervalUntilStopped() {
        int[] ticks = {0};
        TaskHost host = new TaskHost();
        PeriodicTask task = new PeriodicTask(host) {
            protected void onTick() { ticks[0]++; }
            protected long getTickIntervalMs() { return 120_000; }
            protected String getTag() { return "Test"; }
        };
        host.attach(Robolectric.buildService(VLService.class).get());
        task.start(false);
        ShadowLooper.idleMainLooper(119, TimeUnit.SECONDS);
        assertEquals(0, ticks[0]);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, ticks[0]);
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        assertEquals(2, ticks[0]);
        task.stop();
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES);
        assertEquals(2, ticks[0]);
    }

    private NtpTimeTracker startService() throws Exception {
        AppStart.registered();
        GenuineInstall.sign();
        Robolectric.buildService(VLService.class).create();
        AppStart.idle();
        return VLService.getInstance().getMonitor();
    }

    @Test
    public void serviceTakesTheTimeOfTheSntpPeer() throws Exception {
        NtpTimeTracker tracker = startService();
        byte[] packet = new byte[48];
        DatagramPacket request = new DatagramPacket(packet, 48);
        peer.receive(request);
        System.arraycopy(packet, 40, packet, 24, 8); // originate = the client's transmit time
        packet[0] = (3 << 3) | 4; // version 3, server
        packet[1] = 1; // stratum
        long seconds = PEER_TIME / 1000 + NTP_EPOCH_OFFSET_S;
        for (int i = 0; i < 4; i++) {
            packet[32 + i] = packet[40 + i] = (byte) (seconds >> (24 - 8 * i));
            packet[36 + i] = packet[44 + i] = 0;
        }
        peer.send(new DatagramPacket(packet, 48, request.getSocketAddress()));
        AppStart.await(() -> tracker.getProvider().getName().equals("NTP"));
        assertEquals(PEER_TIME, tracker.getSnapshot().getTime(), 1000);
    }

    @Test
    public void silentSntpPeerFallsBackToServerTime() throws Exception {
        NtpTimeTracker tracker = startService();
        peer.receive(new DatagramPacket(new byte[48], 48)); // asked, never answers
        long end = System.currentTimeMillis() + 10_000;
        while (!tracker.getProvider().getName().equals("Server") && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals("Server", tracker.getProvider().getName());
        assertTrue(tracker.getSnapshot().isSynced());
        assertEquals(System.currentTimeMillis(), tracker.getSnapshot().getTime(), 3000);
    }
}
