package info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.support.Logger2;

/** Loads, once per process, the installation's facts that the logs need first: version and install time. */
public final class ImportantInfo {
    private static boolean loaded = false;

    private ImportantInfo() {
    }

    public static synchronized void load(Context context) {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Logger2.info("ImportantInfo", "version " + info.versionName + ", installed " + info.firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.warn("ImportantInfo", "package info unavailable");
        }
    }
}
