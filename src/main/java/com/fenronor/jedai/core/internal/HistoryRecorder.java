package com.fenronor.jedai.core.internal;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;

import com.fenronor.jedai.common.activity.ActivityEvent;
import com.fenronor.jedai.common.activity.ActivityInVehicleEvent;
import com.fenronor.jedai.common.contracts.ActivityHistoryContract;
import com.fenronor.jedai.common.contracts.LocationHistoryContract;
import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.logger.JedAILogger;
import com.fenronor.jedai.core.service.ForegroundServiceState;
import com.fenronor.jedai.core.service.broadcast.TransitionBroadcastReceiver;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * The location and activity history, recorded while tracking (the foreground service is active): each fix of the
 * location source is a Location row; each activity transition the transition receiver dispatches opens (enter) or
 * closes (exit) an Activity row. A closed row holds the span's first and last fix (its start and stop location) and
 * the distance along its fixes; an in-vehicle row also its vehicle type, and the Trip view reads it as a trip.
 * While tracking, activity recognition is asked for the enter and exit transitions of the types {@link ActivityTypes}
 * records, sent to the transition receiver.
 */
public final class HistoryRecorder implements ServiceStateCallback, LocationListener, Dispatcher.Listener<Intent> {
    private static final JedAILogger logger = JedAILogger.getLogger(HistoryRecorder.class);
    /** IN_VEHICLE, ON_BICYCLE, ON_FOOT, STILL, WALKING, RUNNING (DetectedActivity's codes) */
    private static final int[] ACTIVITY_TYPES = {0, 1, 2, 3, 7, 8};

    private final JedAiDatabaseHelper helper;
    private final LocationSource locationSource;
    private final SystemTime time;
    private final ActivityRecognitionClient activityRecognition;
    private final PendingIntent transitions;
    private long activityId = -1;
    private int activityType;
    private long startLocationId;
    private long stopLocationId;
    private Location start;
    private Location last;
    private double distance;

    public HistoryRecorder(Context context, JedAiDatabaseHelper helper, LocationSource locationSource, SystemTime time) {
        this.helper = helper;
        this.locationSource = locationSource;
        this.time = time;
        this.activityRecognition = ActivityRecognition.getClient(context);
        this.transitions = PendingIntent.getBroadcast(context, 0, new Intent(context, TransitionBroadcastReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    @Override
    public String getName() {
        return "HistoryRecorder";
    }

    /** Listens while the foreground service is active. */
    @Override
    public synchronized void setState(ForegroundServiceState state) {
        locationSource.removeListener(this);
        TransitionBroadcastReceiver.dispatcher.unregister(this);
        activityRecognition.removeActivityTransitionUpdates(transitions);
        if (state == ForegroundServiceState.Active.INSTANCE) {
            locationSource.addListener(this);
            TransitionBroadcastReceiver.dispatcher.register(Intent.class, this);
            List<ActivityTransition> asked = new ArrayList<>();
            for (int type : ACTIVITY_TYPES) {
                asked.add(new ActivityTransition.Builder().setActivityType(type)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
                asked.add(new ActivityTransition.Builder().setActivityType(type)
                        .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
            }
            activityRecognition.requestActivityTransitionUpdates(new ActivityTransitionRequest(asked), transitions)
                    .addOnFailureListener(e -> logger.error(e, "Activity transitions not requested"));
        }
    }

    @Override
    public synchronized void onLocationChanged(Location fix) {
        ContentValues values = new ContentValues();
        values.put(LocationHistoryContract.COLUMN_NAME_LOCATION_TIME, fix.getTime());
        values.put(LocationHistoryContract.COLUMN_NAME_LOCATION_TIME_LOCAL, local(fix.getTime()));
        values.put(LocationHistoryContract.COLUMN_NAME_LOCATION_TIME_SINCE_BOOT, fix.getElapsedRealtimeNanos() / 1_000_000L);
        values.put(LocationHistoryContract.COLUMN_NAME_LATITUDE, fix.getLatitude());
        values.put(LocationHistoryContract.COLUMN_NAME_LONGITUDE, fix.getLongitude());
        values.put(LocationHistoryContract.COLUMN_NAME_ACCURACY, fix.getAccuracy());
        values.put(LocationHistoryContract.COLUMN_NAME_ALTITUDE, fix.getAltitude());
        values.put(LocationHistoryContract.COLUMN_NAME_SPEED, fix.getSpeed());
        values.put(LocationHistoryContract.COLUMN_NAME_BEARING, fix.getBearing());
        values.put(LocationHistoryContract.COLUMN_NAME_PROVIDER, fix.getProvider());
        long id = helper.insert(LocationHistoryContract.TABLE_NAME, values);
        if (activityId == -1) {
            return;
        }
        if (start == null) {
            start = fix;
            startLocationId = id;
        } else {
            distance += last.distanceTo(fix);
        }
        last = fix;
        stopLocationId = id;
    }

    /** The transitions of activity recognition's intent, each at its wall-clock time. */
    @Override
    public synchronized void onEvent(Intent intent) {
        ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
        if (result == null) {
            return;
        }
        for (ActivityTransitionEvent event : result.getTransitionEvents()) {
            long at = time.currentTimeMillis() - time.elapsedRealtime() + event.getElapsedRealTimeNanos() / 1_000_000L;
            int type = ActivityTypes.fromValue(event.getActivityType());
            if (event.getTransitionType() == 0) {
                close(at);
                open(type, at);
            } else if (type == activityType) {
                close(at);
            }
        }
    }

    private void open(int type, long at) {
        ContentValues values = new ContentValues();
        values.put(ActivityHistoryContract.COLUMN_NAME_START_TIMESTAMP, at);
        values.put(ActivityHistoryContract.COLUMN_NAME_START_TIMESTAMP_LOCAL, local(at));
        values.put(ActivityHistoryContract.COLUMN_NAME_STOP_TIMESTAMP, 0L);
        values.put(ActivityHistoryContract.COLUMN_NAME_ACTIVITY_TYPE, type);
        if (type == ActivityEvent.IN_VEHICLE) {
            // activity recognition does not tell the vehicle (the transportation model is not in the build)
            values.put(ActivityHistoryContract.COLUMN_NAME_VEHICLE_TYPE, ActivityInVehicleEvent.VEHICLE_UNDEFINED);
        }
        activityId = helper.insert(ActivityHistoryContract.TABLE_NAME, values);
        activityType = type;
    }

    private void close(long at) {
        if (activityId == -1) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(ActivityHistoryContract.COLUMN_NAME_STOP_TIMESTAMP, at);
        values.put(ActivityHistoryContract.COLUMN_NAME_STOP_TIMESTAMP_LOCAL, local(at));
        if (start != null) {
            values.put(ActivityHistoryContract.COLUMN_NAME_START_LOCATION_ID, startLocationId);
            values.put(ActivityHistoryContract.COLUMN_NAME_STOP_LOCATION_ID, stopLocationId);
            values.put(ActivityHistoryContract.COLUMN_NAME_START_LATITUDE, start.getLatitude());
            values.put(ActivityHistoryContract.COLUMN_NAME_START_LONGITUDE, start.getLongitude());
            values.put(ActivityHistoryContract.COLUMN_NAME_STOP_LATITUDE, last.getLatitude());
            values.put(ActivityHistoryContract.COLUMN_NAME_STOP_LONGITUDE, last.getLongitude());
            values.put(ActivityHistoryContract.COLUMN_NAME_RIDE_DISTANCE, distance);
        }
        helper.update(ActivityHistoryContract.TABLE_NAME, ActivityHistoryContract._ID + " = ?",
                new String[]{String.valueOf(activityId)}, values);
        activityId = -1;
        start = null;
        last = null;
        distance = 0;
    }

    private static long local(long time) {
        return time + TimeZone.getDefault().getOffset(time);
    }
}
