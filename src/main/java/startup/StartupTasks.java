package startup;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.dorviria.app.VLApplication;

import app.events.EventsStorage;
import app.support.Logger2;

/**
 * What every process of the app does first, from VLApplication.onCreate and again from VLService.onCreate:
 * Firebase is set up for the process and the events storage made ready (its directories, its writer thread,
 * the files left waiting from the last run moved to be sent).
 */
public class StartupTasks {
    private static final String TAG = "StartupTasks";
    private static boolean done = false;

    public static synchronized void run() {
        if (done) {
            return;
        }
        Context context = VLApplication.getAppContext();
        if (context == null) {
            Logger2.warn(TAG, "No application context, startup tasks not run");
            return;
        }
        FirebaseApp.initializeApp(context);
        EventsStorage.getInstance();
        done = true;
        Logger2.debug(TAG, "Startup tasks done");
    }
}
