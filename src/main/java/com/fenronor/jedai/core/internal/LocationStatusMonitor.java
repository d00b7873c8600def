package com.fenronor.jedai.core.internal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

/**
 * The platform registration behind {@link GpsStatusRegistration}: while started, the GPS status listener of its
 * {@link GpsStatusListenerRegistry} is added to the LocationManager. Built by SuppressedFactory from the context, the
 * LocationManager and the registry; available when the fine-location permission is granted.
 */
@SuppressLint({"MissingPermission"})
public class LocationStatusMonitor extends Registration {
    private final Context context;
    private final LocationManager locationManager;
    private final GpsStatusListenerRegistry registry;

    public LocationStatusMonitor(Context context, LocationManager locationManager, GpsStatusListenerRegistry registry) {
        this.context = context;
        this.locationManager = locationManager;
        this.registry = registry;
    }

    @Override
    public String getName() {
        return "GpsStatus";
    }

    @Override
    public boolean isAvailable() {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean start(Matchable request) {
        if (!super.start(request)) {
            return false;
        }
        return locationManager.addGpsStatusListener(registry.listener);
    }

    @Override
    public boolean stop() {
        if (!super.stop()) {
            return false;
        }
        locationManager.removeGpsStatusListener(registry.listener);
        return true;
    }
}
