/*
 * Joins the geofence API with location event callbacks and adds parameterless register and
 * unregister methods. The flush, location, provider and status callbacks are redeclared from its
 * supertypes with the same signatures, and onLocationChanged takes a raw List.
 */
package com.fenronor.jedai.core.internal;

import android.os.Bundle;

import com.fenronor.jedai.common.geofence.JedAIGeofence;

import java.util.List;

public interface GeofenceLocationListener extends JedAIGeofence, LocationEventListener {
    void unregister();
    void register();

    @Override
    void onFlushComplete(int requestCode);

    @Override
    void onLocationChanged(List locations);

    @Override
    void onProviderDisabled(String provider);

    @Override
    void onProviderEnabled(String provider);

    @Override
    void onStatusChanged(String provider, int status, Bundle extras);
}
