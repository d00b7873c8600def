package com.fenronor.jedai.common.poi.utils;

import com.fenronor.jedai.common.poi.Point;

/**
 * Distances on the Earth taken as a sphere.
 */
public final class SphericalUtil {

    /** Mean Earth radius in meters (IUGG). */
    public static final double EARTH_RADIUS_METERS = 6371009.0;

    private SphericalUtil() {
    }

    /**
     * Great-circle distance between two points (haversine), in meters.
     */
    public static double computeDistanceBetweenMeters(Point from, Point to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(to.getLongitude() - from.getLongitude());
        double sinLat = Math.sin(dLat / 2);
        double sinLon = Math.sin(dLon / 2);
        double h = sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLon * sinLon;
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
