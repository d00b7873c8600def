package config;

import com.dorviria.Consts;

import app.support.Logger2;
import session.UserSession;

/**
 * Applies the stored configuration to the running app: the main device's token that VLService.isMainDevice()
 * compares with this device's activation token is kept in the session as the main device id.
 */
public final class ConfigManager {
    private ConfigManager() {
    }

    /** Called once by VLApplication.onCreate, after the session is initialised. */
    public static void setup() {
        load();
    }

    /** Reloads the configuration (VLService.onCreate, after a registration may have changed it). */
    public static void load() {
        Consts.mainDeviceToken = UserSession.getInstance().getMainDeviceId();
        Logger2.debug("ConfigManager", "main device token " + (Consts.mainDeviceToken == null ? "unknown" : "set"));
    }
}
