package com.dorviria.eventhandlers.accessiblity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.dorviria.app.VLApplication;

/** Facts about another installed app, as the accessibility and shopping code asks for them. */
public class BaseAppEntry {
    /** @return the installed version code of the package, 0 when it is not installed */
    public static long getVersionCode(String packageName) {
        try {
            PackageInfo info = VLApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
