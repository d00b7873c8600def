package info;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dorviria.Consts;
import com.dorviria.service.VlZoneManager;

import app.support.Logger2;
import session.UserSession;

/**
 * Who and what the app's reports are about: the member's id, the app version and the zone are handed to
 * the crash reports and the analytics when the app starts.
 */
public class ImportantInfo {
    private static final String TAG = "ImportantInfo";

    public static void load(Context context) {
        UserSession.init(context);
        String uid = UserSession.getInstance().getUser().uid;
        VlZoneManager.VlFirebaseZone zone = VlZoneManager.getInstance().getZone();
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log("App " + Consts.appVersion + ", zone " + zone.name());
        if (uid != null && uid.length() > 0) {
            crashlytics.setUserId(uid);
            VlZoneManager.getInstance().setUserId(uid);
        }
        Logger2.debug(TAG, "User: " + uid + ", version: " + Consts.appVersion + ", zone: " + zone.name());
    }
}
