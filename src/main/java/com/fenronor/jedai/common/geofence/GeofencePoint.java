package com.fenronor.jedai.common.geofence;

import com.fenronor.jedai.common.poi.Point;

import java.io.Serializable;

/**
 * GeofencePoint to model a POI as a point and radius.
 */
public class GeofencePoint implements Serializable {
    private static final long serialVersionUID = 1L;
    private final Point mCenter;
    private final double mRadius;

    public GeofencePoint(Point point, double radius) {
        mCenter = point;
        mRadius = radius;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GeofencePoint that = (GeofencePoint) o;

        if (Double.compare(that.mRadius, mRadius) != 0) return false;
        return mCenter.equals(that.mCenter);
    }

    /**
     * A point that represents the center of the geofence point
     * @return the center of the geofence point
     */
    public Point getCenter() {
        return mCenter;
    }

    /**
     * The radius in meters that represents the geofence point
     * @return the radius in meters that represents the geofence point
     */
    public double getRadius() {
        return mRadius;
    }

    @Override
    public int hashCode() {
        int result = mCenter.hashCode();
        long temp = Double.doubleToLongBits(mRadius);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "GeofencePoint{" +
                "mCenter=" + mCenter +
                ", mRadius=" + mRadius +
                '}';
    }
}
