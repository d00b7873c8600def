package app.events;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import session.UserSession;

public class CrashReportHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previousHandler = previous();

    // a restarted service replaces the handler it set before: chain to what that one wrapped, not to it
    private static Thread.UncaughtExceptionHandler previous() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        return current instanceof CrashReportHandler ? ((CrashReportHandler) current).previousHandler : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        try {
            crashlytics.setUserId(UserSession.getInstance().getUser().uid);
        } catch (Exception e) {
            // the crash is still recorded without the user id
        }
        crashlytics.recordException(throwable);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
