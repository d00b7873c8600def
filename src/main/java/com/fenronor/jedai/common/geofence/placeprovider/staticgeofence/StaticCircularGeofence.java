/*
 * Circular geofence with a name: center and radius go to GeofencePoint, and the name satisfies
 * StaticGeofence so it can be stored in static provider configs.
 */
package com.fenronor.jedai.common.geofence.placeprovider.staticgeofence;

import com.fenronor.jedai.common.geofence.GeofencePoint;
import com.fenronor.jedai.common.poi.Point;

public class StaticCircularGeofence extends GeofencePoint implements StaticGeofence {
    private final String mName;


    public StaticCircularGeofence(String name, Point center, double radius) {
        super(center, radius);
        mName = name;
    }

    @Override
    public String getName() {
        return mName;
    }
}
