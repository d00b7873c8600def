/*
 * Registers a single circular geofence through Play Services and turns its enter and exit
 * broadcasts into geofence events on the app's EventBus. addGeofence checks location permission,
 * removes every geofence tied to the shared PendingIntent and adds the new one when that removal
 * completes. The same cached PendingIntent targets this receiver, so onReceive gets the
 * transitions, restarts VLService if it is not running and posts an enter or exit event with the
 * triggering request ids.
 */
package com.dorviria.service;

import android.Manifest;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.dorviria.model.BasicEvent;
import com.dorviria.model.VLGeoFencingEvent;

import java.util.HashSet;
import java.util.Set;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;

import app.support.Logger2;
import com.google.android.gms.tasks.Task;

import events.EventBus;
import events.EventFactory;

public class VLGeofenceBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "VLGeofenceBroadcastReceiver";
    /**
     * Cached so removal and addition always use the same PendingIntent; removing by it clears
     * geofences added earlier through this class.
     */
    private static PendingIntent geofencePendingIntent = null;

    /**
     * Builds a one-geofence request with a 150 m radius around the given point, expiring after the
     * set duration.
     */
    private static GeofencingRequest buildGeofence(String id, double longitude, double latitude) {
        Geofence geofence = new Geofence.Builder()
                .setRequestId(id)
                .setExpirationDuration(300000)  //this is 5 minutes
                .setCircularRegion(
                        longitude,
                        latitude,
                        150.0F
                )
                .setLoiteringDelay(172800000)  // two days
                // enter (1) and exit (2) transitions
                .setTransitionTypes(3)
                .build();
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.setInitialTrigger(1);
        builder.addGeofence(geofence);
        // Return a GeofencingRequest.
        return builder.build();
    }

    private static void onGeofenceAdded(Void v) {
        Logger2.info(TAG, "geofence onSuccess"+", aVoid: "+v );
    }

    private static void onGeofenceFailed(Exception e) {
        Logger2.info(TAG, "geofence onFailure");
    }

    /**
     * Runs when removal completes, whether it succeeded or failed, and then adds the new geofence;
     * the task result is not checked.
     */
    private static void addGeofencesAfterRemoval(GeofencingClient geofencingClient, GeofencingRequest geofencingRequest, PendingIntent geofencePendingIntent, Task task) {
        Logger2.info(TAG, "Removed Geofences");
        geofencingClient.addGeofences(geofencingRequest, geofencePendingIntent)
                .addOnSuccessListener(result->onGeofenceAdded(result))
                .addOnFailureListener(e ->
                        onGeofenceFailed(e));
    }

    private static PendingIntent getGeofencePendingIntent(Context context) {
        if (geofencePendingIntent != null) {
            return geofencePendingIntent;
        }
        Intent intent = new Intent(context, VLGeofenceBroadcastReceiver.class);
        intent.setAction("ACTION_GEOFENCE_EVENT");

        // Android 12 (S) and later require an explicit mutability flag, and the intent is left
        // mutable so location services can attach the event data delivered to onReceive.
        int minSdk = Build.VERSION.SDK_INT;
        int buildCode = Build.VERSION_CODES.S;
        if(minSdk >= buildCode) {
            geofencePendingIntent =  PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            geofencePendingIntent =  PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return geofencePendingIntent;
    }

    /**
     * Without fine location permission nothing is registered and existing geofences stay in place;
     * otherwise the new geofence replaces the earlier ones only after the removal callback runs.
     */
    public static void addGeofence(String id, double lng, double lat, Context context, GeofencingClient micmac) {

        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            Logger2.warn(TAG, "No location permission, not creating a geofence");
            return;
        }

        Logger2.info(TAG, "Adding geofence for " + id);

        GeofencingRequest geofencingRequest = buildGeofence(id,lng, lat);
        PendingIntent geofencePendingIntent = getGeofencePendingIntent(context);
        micmac.removeGeofences(geofencePendingIntent).addOnCompleteListener(task->addGeofencesAfterRemoval(micmac,geofencingRequest,geofencePendingIntent,task));

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The PendingIntent sets this action, so any other broadcast reaching this receiver is
        // dropped.
        if (!"ACTION_GEOFENCE_EVENT".equals(intent.getAction())) {
            Logger2.debug(TAG, "Not ACTION_GEOFENCE_EVENT, ignore");
            return;
        }

        // See if VLService has started and if not we want to resurrect it as most probably it's dead :(
        if (VLService.getInstance() == null) {
            Logger2.info(TAG, "Received Geofence event and VLService is down... trying to resurrect");
            VLService.restartIfDead(context);
        }

        // A null event or one with an error code is logged and dropped without posting anything.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        if (geofencingEvent==null) {
            Logger2.info(TAG, "Geofence event is null");
            return;
        }else if (geofencingEvent.hasError()) {
            String errorMessage = GeofenceStatusCodes
                    .getStatusCodeString(geofencingEvent.getErrorCode());
            Logger2.error(TAG, "Geofence error: "+errorMessage);
            return;
        }

        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        String[] geofencingIds = null;
        // A set removes duplicate request ids; if no triggering geofences are reported, the event
        // carries an empty array.
        Set<String> geoIds = new HashSet<>();
        if (geofencingEvent.getTriggeringGeofences() != null) {
            for (Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
                String geoId = geofence.getRequestId();
                geoIds.add(geoId);
            }
        }

        geofencingIds = new String[geoIds.size()];
        geoIds.toArray(geofencingIds);

        Logger2.info(TAG, "geofenceTransition: "+geofenceTransition);

        BasicEvent ev = null;
        // Transition values 1 and 2 map to enter and exit, matching the transition types requested
        // in buildGeofence; any other value is logged and nothing is posted.
        if (geofenceTransition == 1) {
            ev = EventFactory.createGeofenceEvent(VLGeoFencingEvent.VLGeoFencingEventEnum.GEOFENCE_TRANSITION_ENTER, geofencingIds);
        } else if (geofenceTransition == 2) {
            ev = EventFactory.createGeofenceEvent(VLGeoFencingEvent.VLGeoFencingEventEnum.GEOFENCE_TRANSITION_EXIT, geofencingIds);
        } else {
                Logger2.error(TAG, "Geofence transition invalid type: "+geofenceTransition);
                return;
        }

        EventBus.getInstance().post(ev);

    }


}
