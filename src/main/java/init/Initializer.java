package init;

import app.support.Logger2;

/**
 * The start hook that VLService.onCreate calls once the member's service is running: where the program
 * initialises and starts the JedAI location SDK (com.fenronor.jedai). The SDK's entry point
 * (core.api.JedAI) is not in the build yet, so the hook only records that it ran.
 */
public final class Initializer {
    private static boolean started = false;

    private Initializer() {
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        Logger2.info("Initializer", "start");
    }
}
