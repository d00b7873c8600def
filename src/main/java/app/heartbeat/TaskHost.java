package app.heartbeat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import app.support.Logger2;

/**
 * Holds the service's periodic tasks. Once attached to the service it sets a repeating alarm that sends the
 * service its heartbeat command (COMMAND 1), on which {@link #onHeartbeat()} runs every task that is due.
 */
public class TaskHost {
    private static final String TAG = "TaskHost";
    public static final long HEARTBEAT_INTERVAL_MS = 60 * 1000;

    private final List<PeriodicTask> tasks = new ArrayList<>();
    private Service service;
    private PendingIntent heartbeatIntent;

    synchronized void register(PeriodicTask task) {
        tasks.add(task);
    }

    public synchronized List<PeriodicTask> getTasks() {
        return new ArrayList<>(tasks);
    }

    public synchronized Service getService() {
        return service;
    }

    public synchronized void attach(Service service) {
        this.service = service;
        Intent intent = new Intent("com.dorviria.service.REQUEST");
        intent.setPackage(service.getPackageName());
        intent.putExtra("COMMAND", 1);
        heartbeatIntent = PendingIntent.getBroadcast(service, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + HEARTBEAT_INTERVAL_MS, HEARTBEAT_INTERVAL_MS, heartbeatIntent);
        }
        Logger2.debug(TAG, "Attached, " + tasks.size() + " tasks");
    }

    public synchronized void detach() {
        if (service != null && heartbeatIntent != null) {
            AlarmManager alarmManager = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(heartbeatIntent);
            }
        }
        heartbeatIntent = null;
        service = null;
    }

    public void onHeartbeat() {
        for (PeriodicTask task : getTasks()) {
            task.onHeartbeat();
        }
    }
}
