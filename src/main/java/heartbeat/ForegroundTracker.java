package heartbeat;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.dorviria.app.AppHelper;
import com.dorviria.app.VLApplication;
import com.dorviria.model.BasicEvent;

import app.heartbeat.PeriodicTask;
import app.heartbeat.TaskHost;
import app.support.Logger2;
import events.EventBus;

/**
 * Logs which app the member brings to the foreground: from the usage stats since the last tick when the
 * usage permission is granted, else by sampling the foreground package at each tick.
 */
public class ForegroundTracker extends PeriodicTask {
    private static final String TAG = "ForegroundTracker";

    private long lastQueryTime = System.currentTimeMillis();
    private String lastPackage = null;

    public static class ForegroundAppEvent extends BasicEvent {
        private final String packageName;
        private final long startTime;

        public ForegroundAppEvent(String packageName, long startTime) {
            super("ForegroundApp");
            this.packageName = packageName;
            this.startTime = startTime;
        }

        public String getPackageName() {
            return packageName;
        }

        public long getStartTime() {
            return startTime;
        }
    }

    public ForegroundTracker(TaskHost taskHost) {
        super(taskHost);
    }

    private void onForeground(String packageName, long time) {
        if (packageName == null || packageName.isEmpty() || packageName.equals(lastPackage)) {
            return;
        }
        lastPackage = packageName;
        Logger2.debug(TAG, "Foreground: " + packageName);
        EventBus.getInstance().post(new ForegroundAppEvent(packageName, time));
    }

    @Override
    protected void onTick() {
        long now = System.currentTimeMillis();
        if (AppHelper.hasUsageStatsPermission()) {
            UsageStatsManager usageStats = (UsageStatsManager) VLApplication.getInstance().getSystemService(Context.USAGE_STATS_SERVICE);
            UsageEvents usageEvents = usageStats.queryEvents(lastQueryTime, now);
            UsageEvents.Event event = new UsageEvents.Event();
            while (usageEvents != null && usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    onForeground(event.getPackageName(), event.getTimeStamp());
                }
            }
        } else {
            onForeground(AppHelper.getInstance().getForegroundPackage(), now);
        }
        lastQueryTime = now;
    }

    @Override
    protected long getTickIntervalMs() {
        return 60 * 1000;
    }

    @Override
    protected String getTag() {
        return TAG;
    }
}
