package com.dorviria;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorviria.model.User;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import session.UserSession;
import settings.SettingsHelper;

/**
 * Test fixture: a fresh process (Robolectric keeps static fields between tests, so the app's singletons are
 * dropped and VLApplication started again) and, where asked, a member who registered and finished the setup.
 */
public final class AppStart {
    private static final String[] SINGLETONS = {"session.UserSession", "app.events.FirebaseDbHandler",
            "config.UserInfoRepository", "com.dorviria.service.EligibilityManager", "com.dorviria.service.NetworkManager",
            "com.dorviria.service.VlZoneManager", "com.dorviria.app.AppHelper", "com.dorviria.service.VLService",
            "app.events.EventsStorage", "events.EventBus", "com.fenronor.jedai.core.api.JedAI",
            "services.ServiceMonitor", "downloader.DownloaderErrorStatus"};

    private AppStart() {
    }

    public static void fresh() throws Exception {
        for (String name : SINGLETONS) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getName().equals("instance")) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** A fresh process with a member signed in to Firebase, registered (user id stored) and done with the setup. */
    public static void registered() throws Exception {
        fresh();
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("member-1", null));
        User user = new User();
        user.uid = "vl-1";
        UserSession.getInstance().setUser(user);
        SettingsHelper.setRegistrationComplete(true);
        SettingsHelper.setMonitorOpened(true);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (work the app hands to its threads), at most 20 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            idle();
        }
    }

    /** The events EventsStorage wrote so far to its working files (cache/work-dir). */
    public static String eventFile() {
        StringBuilder text = new StringBuilder();
        File[] files = new File(RuntimeEnvironment.getApplication().getCacheDir(), "work-dir").listFiles();
        if (files != null) {
            for (File file : files) {
                try {
                    text.append(new String(Files.readAllBytes(file.toPath())));
                } catch (Exception ignored) {
                }
            }
        }
        return text.toString();
    }
}
