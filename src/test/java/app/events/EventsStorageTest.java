package app.events;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorviria.AppStart;
import com.dorviria.app.GenuineInstall;
import com.dorviria.service.VLService;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;

import events.EventBus;
import events.EventFactory;

/** The service's events go to the events files, which the upload puts into the storage bucket. */
@RunWith(RobolectricTestRunner.class)
public class EventsStorageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clear() {
        System.clearProperty("vl.ntp.host");
    }

    /** A time server on 127.0.0.1 answering one SNTP request with the current time. */
    private static DatagramSocket sntpPeer() throws Exception {
        DatagramSocket peer = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try {
                DatagramPacket request = new DatagramPacket(new byte[48], 48);
                peer.receive(request);
                byte[] answer = new byte[48];
                answer[0] = 4 | (3 << 3); // server, version 3
                answer[1] = 2;
                System.arraycopy(request.getData(), 40, answer, 24, 8);
                long seconds = System.currentTimeMillis() / 1000 + 2208988800L;
                for (int i = 0; i < 4; i++) {
                    answer[32 + i] = answer[40 + i] = (byte) (seconds >> (24 - 8 * i));
                }
                peer.send(new DatagramPacket(answer, 48, request.getSocketAddress()));
            } catch (Exception ignored) {
            }
        }).start();
        return peer;
    }

    private String uploaded() throws Exception {
        StringBuilder text = new StringBuilder();
        try (Stream<Path> files = Files.walk(new File(app.getFilesDir(), "firebase-storage/default/user_data").toPath())) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                try (GZIPInputStream in = new GZIPInputStream(new FileInputStream(file.toFile()))) {
                    text.append(file).append('\n').append(new String(in.readAllBytes()));
                }
            }
        }
        return text.toString();
    }

    @Test
    public void postedEventIsWrittenThenUploaded() throws Exception {
        GenuineInstall.sign();
        AppStart.registered();
        DatagramSocket ntp = sntpPeer();
        System.setProperty("vl.ntp.host", "127.0.0.1:" + ntp.getLocalPort());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        ServiceController<VLService> controller = Robolectric.buildService(VLService.class).create();
        VLService service = controller.get();
        AppStart.await(() -> service.getMonitor().getSnapshot().isSynced());
        ntp.close();

        EventBus.getInstance().post(EventFactory.create("TvPowerOn", true));
        AppStart.await(() -> AppStart.eventFile().contains("\"type\":\"TvPowerOn\""));

        EventBus.getInstance().send(EventFactory.create("TvPowerOff", true)); // posted and sent at once
        String firebaseId = FirebaseAuth.getInstance().getUid();
        AppStart.await(() -> {
            try {
                return uploaded().contains("\"type\":\"TvPowerOff\"");
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(uploaded().contains("\"type\":\"TvPowerOn\""));
        assertTrue(uploaded().contains("/user_data/" + firebaseId + "/vl-1/"));
        controller.destroy();
    }

    @Test
    public void signInRefreshesTheMembersInfo() throws Exception {
        AppStart.fresh();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInWithCredential(GoogleAuthProvider.getCredential("member-1", null));
        AppStart.await(() -> "0".equals(FirebaseDbHandler.getInstance().getStatus())); // nothing credited yet
        String uid = auth.getUid();
        auth.signOut();
        FirebaseDatabase.getInstance().getReference("/vl_payment/users/" + uid + "/user_info")
                .setValue(Map.of("balance", 1250));

        auth.signInWithCredential(GoogleAuthProvider.getCredential("member-1", null));
        AppStart.await(() -> "1250".equals(FirebaseDbHandler.getInstance().getStatus()));
    }
}
