/*
 * Checks whether the app is running as an unaltered build on a real device. detectFraudReason runs
 * its checks in order and returns the first failing reason, or null if all pass: package name
 * against per-zone expected hashes, signing certificates in non-debug builds, emulator build
 * properties, then an emulator device file. checkForFraud reacts to a reason with an analytics
 * event, a main-thread toast, a fraud event on the EventBus and an upload of stored event files.
 * hasFraudSignal only logs the analytics event. Mock-location status is a separate check, limited
 * to once per ten minutes through shared static state.
 */
package com.dorviria.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import app.events.EventsStorage;
import app.support.Logger2;

import com.dorviria.Consts;
import com.dorviria.R;
import com.dorviria.model.BasicEvent;
import com.dorviria.service.VlZoneManager;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import events.EventBus;
import events.EventFactory;

public class FraudDetector {
    /**
     * Result of the last successful checkMockLocation. It stays false until a GPS fix has been
     * read, and it keeps its old value when a check reads no location or throws.
     */
    private static boolean mockLocationDetected = false;
    /**
     * Starts ten minutes in the past so the first isMockLocationDetected call always checks.
     * Example: at elapsedRealtime 5000 the difference is 5000 + 600000 = 605000, which exceeds
     * 600000.
     */
    private static long lastLocationCheck = -10 * 60 * 1000;

    public static boolean checkForFraud(Context context) {
        String reason = detectFraudReason();
        if (reason != null) {
            AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Fraud_Detected, null);
            postFraudToast(context);
            BasicEvent basicEvent = EventFactory.createFraudEvent(reason);
            EventBus.getInstance().post(basicEvent);
            // Stored event files are moved first, then uploaded in the background; the completion
            // callback does nothing.
            EventsStorage.getInstance().moveFiles();
            EventsStorage.getInstance().uploadFilesAsync((boolean success) -> onFraudCheckResult(success));
            Logger2.logEvent("FraudDetector", basicEvent);

            return true;
        } else {
            return false;
        }
    }

    public static boolean hasFraudSignal() {
        if (detectFraudReason() != null) {
            AppHelper.getInstance().trackEvent(AppHelper.GoogleEvents.Fraud_Detected, null);
            return true;
        } else {
            return false;
        }
    }

    private static void onFraudCheckResult(boolean success) {
    }

    /**
     * The toast is posted to the main looper, so checkForFraud can be called from any thread.
     */
    private static void postFraudToast(Context context) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> showFraudToast(context));
    }

    /**
     * Reads only the last known GPS location and requests no updates. A SecurityException, for
     * example from missing permission, is logged and leaves the flag unchanged.
     */
    private static void checkMockLocation(Context context) {
        LocationManager locationManager;
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (lastLocation != null) {
                mockLocationDetected = lastLocation.isFromMockProvider();
            } else {
                Logger2.debug("FraudDetector", "No last location");
            }
        } catch (SecurityException exception) {
            Logger2.info("FraudDetector", "Security Exception during locationProviderCheck");
        } catch (Exception any) {
            Logger2.info("FraudDetector", "Other exception during locationProviderCheck");
        }
    }

    private static String detectFraudReason() {
        // The zone decides which expected hash of the package name applies, with a separate value
        // for debug builds. Any zone other than the two listed is itself a reason.
        if (VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedKingdom) {
            if ((!Consts.DEBUG && VLApplication.getInstance().getPackageName().hashCode() != 2104461917)
                    || (Consts.DEBUG && VLApplication.getInstance().getPackageName().hashCode() != -875593468)
            ) {
                return "Fake app id";
            }
        } else if (VlZoneManager.getInstance().getZone() == VlZoneManager.VlFirebaseZone.UnitedStates) {
            if ((!Consts.DEBUG && VLApplication.getInstance().getPackageName().hashCode() != 387397583)
                    || (Consts.DEBUG && VLApplication.getInstance().getPackageName().hashCode() != -971037322)
            ) {
                return "Fake app id";
            }
        } else {
            return "Unknown Zone...";
        }

        // Only in release builds: at least one signing certificate's hashCode must be in the
        // allowed set. A NameNotFoundException skips this check rather than failing it.
        if (!Consts.DEBUG) {
            try {
                Signature[] sigs = VLApplication.getInstance().getPackageManager()
                        .getPackageInfo(VLApplication.getInstance().getPackageName(), PackageManager.GET_SIGNATURES)
                        .signatures;
                boolean ok = false;
                Set<Integer> signatures = new HashSet<Integer>() {{
                    add(-1810313843);
                    add(1844784841);
                    add(-1291391609);
                }};
                for (Signature sig : sigs) {
                    if (signatures.contains(sig.hashCode())) {
                        ok = true;
                        break;
                    }
                }
                if (!ok) {
                    return "Signature mismatch";
                }
            } catch (PackageManager.NameNotFoundException e) {
                // ignored
            }

        }

        // Emulator detection
        if ("Genymotion".equals(Build.MANUFACTURER)) {
            return "Genymotion emulator";
        } else if ("unknown".equals(Build.MANUFACTURER) && Build.MODEL.startsWith("vbox86")) {
            return "Virtual Box emulator";
        } else if ("unknown".equals(Build.MANUFACTURER) && Build.MODEL.toLowerCase().contains("sdk")) {
            return "Android sdk";
        }

        File pipe = new File("/dev/qemu_pipe");   // android generic.
        if (pipe.exists()) {
            return "Android generic emulator";
        }

        // Reaching this point means every check passed.
        return null;
    }

    /**
     * Synchronized so that concurrent callers don't both refresh. The location check runs at most
     * once per ten minutes of elapsedRealtime; in between, the cached flag is returned.
     */
    public synchronized static boolean isMockLocationDetected() {
        long timeSinceLastLocationCheck = SystemClock.elapsedRealtime() - lastLocationCheck;
        if (timeSinceLastLocationCheck > 10 * 60 * 1000) {
            lastLocationCheck = SystemClock.elapsedRealtime();
            checkMockLocation(VLApplication.getInstance().getApplicationContext());
        }

        return mockLocationDetected;
    }

    private static void showFraudToast(Context context) {
        Toast.makeText(context, context.getString(R.string.fraud_detected), Toast.LENGTH_LONG).show();
    }
}
