package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.geofence.GeofencePlace;
import com.fenronor.jedai.common.geofence.GeofencePoint;
import com.fenronor.jedai.common.poi.Point;

/** Place selection by area: a place is between two corners when its center lies in the box they span. */
public final class PlaceFilters {
    private PlaceFilters() {
    }

    public static boolean isBetween(Point corner, Point otherCorner, GeofencePlace place) {
        GeofencePoint circle = place.getGeofencePoint() != null ? place.getGeofencePoint()
                : place.getPolygon() != null ? PolygonUtils.toCircle(place.getPolygon()) : null;
        if (circle == null) {
            return false;
        }
        Point center = circle.getCenter();
        return center.getLatitude() >= Math.min(corner.getLatitude(), otherCorner.getLatitude())
                && center.getLatitude() <= Math.max(corner.getLatitude(), otherCorner.getLatitude())
                && center.getLongitude() >= Math.min(corner.getLongitude(), otherCorner.getLongitude())
                && center.getLongitude() <= Math.max(corner.getLongitude(), otherCorner.getLongitude());
    }
}
