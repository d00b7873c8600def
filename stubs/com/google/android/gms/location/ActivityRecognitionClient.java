// Stand-in for com.google.android.gms.location.ActivityRecognitionClient (play-services-location is not on this build's
// class path). Activity recognition runs inside Google Play services on the device, which is not here: this keeps each
// request for activity transition updates with its PendingIntent until it is removed, as that service does, so that
// what stands for the device (a test) sends the transitions through the PendingIntent with ActivityTransitionResult's
// extra. A request needs the ACTIVITY_RECOGNITION permission, as on the device (else the Task fails). The requests are
// those of one application: another one (a new process) starts afresh.
package com.google.android.gms.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityRecognitionClient {
    private static final Map<PendingIntent, ActivityTransitionRequest> requests = new LinkedHashMap<>();
    private static Context application;

    private final Context context;

    ActivityRecognitionClient(Context context) {
        this.context = context;
        synchronized (requests) {
            if (application != context.getApplicationContext()) {
                application = context.getApplicationContext();
                requests.clear();
            }
        }
    }

    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent) {
        if (context.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
            return Tasks.forException(new SecurityException("Activity recognition needs ACTIVITY_RECOGNITION"));
        }
        synchronized (requests) {
            requests.put(pendingIntent, request);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeActivityTransitionUpdates(PendingIntent pendingIntent) {
        synchronized (requests) {
            requests.remove(pendingIntent);
        }
        return Tasks.forResult(null);
    }

    /** The requests held now, by the PendingIntent their transitions go to. */
    public static Map<PendingIntent, ActivityTransitionRequest> requests() {
        synchronized (requests) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(requests));
        }
    }
}
