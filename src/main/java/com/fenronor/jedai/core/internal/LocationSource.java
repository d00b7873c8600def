package com.fenronor.jedai.core.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.fenronor.jedai.core.common.DeviceProperties;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A source of location fixes: asks the framework {@link LocationManager} for updates of one provider (when the
 * device allows it and the permission is granted) and hands each fix to its listeners on the given handler.
 */
public class LocationSource implements LocationAvailabilityMonitor {

    public static final long DEFAULT_INTERVAL_MILLIS = 60_000L;
    public static final float DEFAULT_MIN_DISTANCE_METERS = 0f;

    protected final Context context;
    protected final DeviceProperties deviceProperties;
    protected final LocationManager locationManager;
    protected final String provider;
    protected final String permission;
    protected final Handler handler;
    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();
    private Location lastLocation;
    private boolean started;

    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            lastLocation = location;
            for (LocationListener listener : listeners) {
                listener.onLocationChanged(location);
            }
        }

        @Override
        public void onProviderEnabled(String name) {
            for (LocationListener listener : listeners) {
                listener.onProviderEnabled(name);
            }
        }

        @Override
        public void onProviderDisabled(String name) {
            for (LocationListener listener : listeners) {
                listener.onProviderDisabled(name);
            }
        }

        @Override
        public void onStatusChanged(String name, int status, Bundle extras) {
        }
    };

    public LocationSource(Context context, DeviceProperties deviceProperties, LocationManager locationManager,
                          String provider, String permission, Handler handler) {
        this.context = context;
        this.deviceProperties = deviceProperties;
        this.locationManager = locationManager;
        this.provider = provider;
        this.permission = permission;
        this.handler = handler;
    }

    /**
     * A source whose fixes also go to a location-listener registry (a {@link SensorBase}): the registry's listener,
     * which hands each fix on to the listeners registered with it, is one of this source's listeners.
     */
    public LocationSource(Context context, DeviceProperties deviceProperties, LocationManager locationManager,
                          String provider, String permission, SensorBase registry, Handler handler) {
        this(context, deviceProperties, locationManager, provider, permission, handler);
        addListener(registry.getLocationListener());
    }

    public String getName() {
        return provider;
    }

    public final boolean isAvailable() {
        return locationManager != null
                && (deviceProperties == null || deviceProperties.hasPermission(context, permission))
                && locationManager.getAllProviders().contains(provider)
                && locationManager.isProviderEnabled(provider);
    }

    public final void addListener(LocationListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(LocationListener listener) {
        listeners.remove(listener);
    }

    /** hands a fix that did not come from the manager (a recorded one, played back) to the listeners like one that did */
    public final void deliver(Location location) {
        fixListener.onLocationChanged(location);
    }

    public final boolean start() {
        return start(DEFAULT_INTERVAL_MILLIS, DEFAULT_MIN_DISTANCE_METERS);
    }

    @SuppressLint("MissingPermission")
    public final synchronized boolean start(long intervalMillis, float minDistanceMeters) {
        if (started) {
            return true;
        }
        if (!isAvailable()) {
            return false;
        }
        locationManager.requestLocationUpdates(provider, intervalMillis, minDistanceMeters, fixListener,
                handler != null ? handler.getLooper() : context.getMainLooper());
        started = true;
        return true;
    }

    public final synchronized void stop() {
        if (started) {
            locationManager.removeUpdates(fixListener);
            started = false;
        }
    }

    public final boolean isStarted() {
        return started;
    }

    /** the newest fix seen, else the manager's last known one */
    @SuppressLint("MissingPermission")
    public final Location getLastLocation() {
        if (lastLocation == null && isAvailable()) {
            return locationManager.getLastKnownLocation(provider);
        }
        return lastLocation;
    }
}
