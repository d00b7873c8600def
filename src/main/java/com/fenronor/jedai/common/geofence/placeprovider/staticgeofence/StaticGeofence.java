package com.fenronor.jedai.common.geofence.placeprovider.staticgeofence;

/**
 * Interface for some static geofence
 */

public interface StaticGeofence {
    String getName();
}
