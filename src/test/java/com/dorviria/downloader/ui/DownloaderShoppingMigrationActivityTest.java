package com.dorviria.downloader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dorviria.downloader.services.ServiceStateMachine;
import com.dorviria.downloader.services.ServiceStateMachineTest;
import com.dorviria.model.User;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import downloader.ActivityTracker;
import downloader.ServiceDefinition;
import session.UserSession;

/** The old Downloader app hands its encrypted credentials over with ACTION_SEND. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderShoppingMigrationActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ServiceStateMachineTest.resetMachines();
        System.setProperty("vl.shop.asda.url", "http://127.0.0.1:9/asda");
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("google-member-1", null));
        shadowOf(Looper.getMainLooper()).idle();
        User user = new User();
        user.uid = "U1";
        UserSession.getInstance().setUser(user);
    }

    @After
    public void tearDown() {
        ServiceStateMachineTest.resetMachines();
    }

    /** AES-GCM as the Downloader app sends it: 12-byte IV, then ciphertext with its tag. */
    private static byte[] encrypt(String text, String key) throws Exception {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return out;
    }

    private static Intent share(byte[] data) {
        return new Intent(Intent.ACTION_SEND).setType("application/octet-stream").putExtra("vl-shopping-data", data)
                .setClassName(RuntimeEnvironment.getApplication(), DownloaderShoppingMigrationActivity.class.getName());
    }

    private Intent endOfLifeBroadcast() {
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (sent.getComponent() != null && sent.getComponent().getClassName().equals("com.dorviria.downloader.EndOfLifeBroadcastReceiver")) {
                return sent;
            }
        }
        return null;
    }

    @Test
    public void migratesCredentialsTicksAndRetiresTheDownloader() throws Exception {
        String data = "{\"extra\":{\"user_id\":\"U1\"},\"asda\":{\"$USERNAME\":\"member@mail.example\",\"$PASSWORD\":\"secret\"}}";
        DownloaderShoppingMigrationActivity activity = Robolectric.buildActivity(DownloaderShoppingMigrationActivity.class,
                share(encrypt(data, "<DECRYPTION_KEY>"))).setup().get();

        ServiceStateMachine asda = ServiceDefinition.REGISTRY.get("asda").getStateMachine(app);
        assertEquals("member@mail.example", asda.getValue("$USERNAME"));
        assertEquals("secret", asda.getValue("$PASSWORD"));
        Intent endOfLife = endOfLifeBroadcast();
        assertNotNull(endOfLife);
        assertTrue(endOfLife.getBooleanExtra("END_OF_LIFE", false));

        // tickAll runs on its own thread; the retailer's machine starts once the remote config answers
        long deadline = System.nanoTime() + 5_000_000_000L;
        while (ServiceStateMachineTest.webView(asda) == null && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(ActivityTracker.getLastRun(app) > 0);
        assertEquals("http://127.0.0.1:9/asda", shadowOf(ServiceStateMachineTest.webView(asda)).getLastLoadedUrl());

        activity.findViewById(com.dorviria.R.id.delete_button).performClick();
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.dorviria.downloader", uninstall.getDataString());
    }

    @Test
    public void dataThatFailsToDecryptIsRefused() throws Exception {
        String data = "{\"asda\":{\"$USERNAME\":\"member@mail.example\",\"$PASSWORD\":\"secret\"}}";
        Robolectric.buildActivity(DownloaderShoppingMigrationActivity.class,
                share(encrypt(data, "0123456789abcdef"))).setup();

        assertEquals("Fail to load old credentials", ShadowToast.getTextOfLatestToast());
        assertNull(endOfLifeBroadcast());
        assertNull(ServiceDefinition.REGISTRY.get("asda").getStateMachine(app).getValue("$USERNAME"));
    }
}
