package init;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.dorviria.app.VLApplication;
import com.fenronor.jedai.core.api.JedAI;

import app.support.Logger2;

/**
 * The start hook VLService.onCreate calls once the service's own work is set up: once a process it notes whether
 * the location access the SDK works with is granted, then initialises and starts the JedAI location SDK.
 */
public class Initializer {
    private static final String TAG = "Initializer";
    private static boolean started = false;

    public static synchronized void start() {
        if (started) {
            return;
        }
        Context context = VLApplication.getAppContext();
        if (context == null) {
            Logger2.warn(TAG, "No application context, not starting");
            return;
        }
        started = true;
        boolean location = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        Logger2.info(TAG, "Started, location permission: " + location);
        // JedAI SDK: initialise it with the application context and start tracking
        JedAI.init(context).start();
    }
}
