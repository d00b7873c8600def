package watcher;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.dorviria.service.VLService;

import app.heartbeat.PeriodicTask;
import app.heartbeat.TaskHost;
import app.support.Logger2;
import session.UserSession;

/**
 * Watches the member's session while the service runs: a deactivated device stops the service, a signed-in
 * member's ID token is kept fresh (the uploads and backend calls need it), a lost sign-in is reported.
 */
public class SessionWatcher extends PeriodicTask {
    private static final String TAG = "SessionWatcher";

    public SessionWatcher(TaskHost taskHost) {
        super(taskHost);
    }

    @Override
    protected void onTick() {
        if (UserSession.getInstance().isDeactivated()) {
            Logger2.info(TAG, "Device is deactivated, stopping service");
            VLService service = VLService.getInstance();
            if (service != null) {
                service.stopWithMessage("Device is deactivated, please uninstall");
            }
            return;
        }
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            Logger2.warn(TAG, "No signed in user for " + UserSession.getInstance().getUser().uid);
            return;
        }
        user.getIdToken(false).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Logger2.warn(TAG, "ID token refresh failed: " + task.getException());
            }
        });
    }

    @Override
    protected long getTickIntervalMs() {
        return 30 * 60 * 1000;
    }

    @Override
    protected String getTag() {
        return TAG;
    }
}
