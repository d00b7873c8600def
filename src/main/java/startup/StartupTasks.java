package startup;

import com.dorviria.Consts;

import app.support.Logger2;

/**
 * The app's start hook, run by VLApplication.onCreate and VLService.onCreate: the process-wide start work,
 * done once per process whichever of the two runs first.
 */
public final class StartupTasks {
    private static boolean started = false;

    private StartupTasks() {
    }

    public static synchronized void run() {
        if (started) {
            return;
        }
        started = true;
        Logger2.info("StartupTasks", "Starting " + Consts.APP_PACKAGE + " " + Consts.appVersion);
    }
}
