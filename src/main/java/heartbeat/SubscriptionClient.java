package heartbeat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;

import app.heartbeat.PeriodicTask;
import app.heartbeat.TaskHost;
import app.support.Logger2;
import config.UserInfoRepository;

/**
 * Keeps the service's subscriptions alive: the push topic the backend's refresh requests come on, and the
 * member's info (points, referrals) read from the database.
 */
public class SubscriptionClient extends PeriodicTask {
    private static final String TAG = "SubscriptionClient";
    public static final String REFRESH_TOPIC = "refresh-data";

    public SubscriptionClient(TaskHost taskHost) {
        super(taskHost);
    }

    @Override
    protected void onTick() {
        FirebaseMessaging.getInstance().subscribeToTopic(REFRESH_TOPIC)
                .addOnCompleteListener(task -> Logger2.debug(TAG, "Topic " + REFRESH_TOPIC + " subscribed: " + task.isSuccessful()));
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            UserInfoRepository.getInstance().refresh();
        } else {
            Logger2.debug(TAG, "No auth user, member info not refreshed");
        }
    }

    @Override
    protected long getTickIntervalMs() {
        return 6 * 60 * 60 * 1000;
    }

    @Override
    protected String getTag() {
        return TAG;
    }
}
