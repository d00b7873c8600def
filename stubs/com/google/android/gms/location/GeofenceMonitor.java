// Part of the play-services-location stand-in (the library does this inside Google Play services): watches the
// framework LocationManager (every provider, locations delivered on the main thread) for the geofences added through
// GeofencingClient. Each location is checked against each geofence; an initial trigger or a crossing of its circle
// that the geofence asked for is sent to the app's PendingIntent with the GeofencingEvent extras. Expired geofences
// are dropped; listening stops when none is left.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GeofenceMonitor implements LocationListener {
    private static final int UNKNOWN = 0;
    private static final int INSIDE = 1;
    private static final int OUTSIDE = 2;

    private static GeofenceMonitor instance;

    private final Context context;
    private final LocationManager locationManager;
    private final List<Entry> entries = new ArrayList<>();
    private boolean listening;

    private static final class Entry {
        final CircularGeofence geofence;
        final PendingIntent pendingIntent;
        final int initialTrigger;
        final long expiresAt;
        int state = UNKNOWN;

        Entry(CircularGeofence geofence, PendingIntent pendingIntent, int initialTrigger) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            this.initialTrigger = initialTrigger;
            this.expiresAt = geofence.expirationDuration < 0 ? -1 : SystemClock.elapsedRealtime() + geofence.expirationDuration;
        }
    }

    private GeofenceMonitor(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    static synchronized GeofenceMonitor get(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != application) {
            instance = new GeofenceMonitor(application);
        }
        return instance;
    }

    static synchronized Geofence find(String requestId) {
        if (instance != null) {
            synchronized (instance) {
                for (Entry entry : instance.entries) {
                    if (entry.geofence.requestId.equals(requestId)) {
                        return entry.geofence;
                    }
                }
            }
        }
        return null;
    }

    void add(GeofencingRequest request, PendingIntent pendingIntent) {
        synchronized (this) {
            for (Geofence geofence : request.getGeofences()) {
                removeWhere(entry -> entry.geofence.requestId.equals(geofence.getRequestId()));
                entries.add(new Entry((CircularGeofence) geofence, pendingIntent, request.getInitialTrigger()));
            }
            if (!listening) {
                listening = true;
                for (String provider : locationManager.getAllProviders()) {
                    locationManager.requestLocationUpdates(provider, 0L, 0f, this, Looper.getMainLooper());
                }
            }
        }
        Location last = null;
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last != null) {
            onLocationChanged(last);
        }
    }

    void remove(PendingIntent pendingIntent) {
        synchronized (this) {
            removeWhere(entry -> entry.pendingIntent.equals(pendingIntent));
            stopIfIdle();
        }
    }

    void remove(List<String> requestIds) {
        synchronized (this) {
            removeWhere(entry -> requestIds.contains(entry.geofence.requestId));
            stopIfIdle();
        }
    }

    private interface Match {
        boolean test(Entry entry);
    }

    private void removeWhere(Match match) {
        Iterator<Entry> it = entries.iterator();
        while (it.hasNext()) {
            if (match.test(it.next())) {
                it.remove();
            }
        }
    }

    private void stopIfIdle() {
        if (listening && entries.isEmpty()) {
            listening = false;
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // per PendingIntent, per transition: the request ids to report
        Map<PendingIntent, Map<Integer, ArrayList<String>>> events = new LinkedHashMap<>();
        synchronized (this) {
            long now = SystemClock.elapsedRealtime();
            removeWhere(entry -> entry.expiresAt >= 0 && now >= entry.expiresAt);
            for (Entry entry : entries) {
                float[] distance = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), entry.geofence.latitude, entry.geofence.longitude, distance);
                boolean inside = distance[0] <= entry.geofence.radius;
                int transition = 0;
                if (entry.state == UNKNOWN) {
                    if (inside && (entry.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                        transition = Geofence.GEOFENCE_TRANSITION_ENTER;
                    } else if (!inside && (entry.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0) {
                        transition = Geofence.GEOFENCE_TRANSITION_EXIT;
                    }
                } else if (entry.state != (inside ? INSIDE : OUTSIDE)) {
                    transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                }
                entry.state = inside ? INSIDE : OUTSIDE;
                if (transition != 0 && (entry.geofence.transitionTypes & transition) != 0) {
                    Map<Integer, ArrayList<String>> byTransition = events.get(entry.pendingIntent);
                    if (byTransition == null) {
                        byTransition = new LinkedHashMap<>();
                        events.put(entry.pendingIntent, byTransition);
                    }
                    ArrayList<String> ids = byTransition.get(transition);
                    if (ids == null) {
                        ids = new ArrayList<>();
                        byTransition.put(transition, ids);
                    }
                    ids.add(entry.geofence.requestId);
                }
            }
            stopIfIdle();
        }
        for (Map.Entry<PendingIntent, Map<Integer, ArrayList<String>>> target : events.entrySet()) {
            for (Map.Entry<Integer, ArrayList<String>> event : target.getValue().entrySet()) {
                Intent fillIn = new Intent()
                        .putExtra(GeofencingEvent.EXTRA_TRANSITION, event.getKey().intValue())
                        .putStringArrayListExtra(GeofencingEvent.EXTRA_GEOFENCE_IDS, event.getValue())
                        .putExtra(GeofencingEvent.EXTRA_TRIGGERING_LOCATION, location);
                try {
                    target.getKey().send(context, 0, fillIn);
                } catch (PendingIntent.CanceledException e) {
                    remove(target.getKey());
                }
            }
        }
    }
}
