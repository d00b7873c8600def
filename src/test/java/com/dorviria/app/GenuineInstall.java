package com.dorviria.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric installs the app unsigned; FraudDetector (kept in force) accepts only the app's release signing
 * certificates, so tests install the app signed with a certificate of the accepted hash (-1810313843).
 */
public final class GenuineInstall {
    private GenuineInstall() {
    }

    public static void sign() {
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, -5, -3, 9, -13, 4, 5})};
    }
}
