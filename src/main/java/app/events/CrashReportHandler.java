package app.events;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import session.UserSession;

public class CrashReportHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        try {
            crashlytics.setUserId(UserSession.getInstance().getUser().uid);
        } catch (Exception e) {
            // the crash is still recorded without the user id
        }
        crashlytics.recordException(throwable);
    }
}
