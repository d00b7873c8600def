/*
 * Holds one latitude and longitude pair, used by Poi as a polygon vertex, and compares and hashes
 * by both coordinates; with no setters, its values are fixed once built.
 */
package com.fenronor.jedai.common.poi;

import java.io.Serializable;

public class Point implements Serializable {

    private static final long serialVersionUID = 3L;

    private double mLatitude;
    private double mLongitude;

    public Point() {
        this(0, 0);
    }

    public Point(final double latitude, final double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    /**
     * Copies both coordinates; a null argument throws NullPointerException.
     */
    public Point(final Point other) {
        mLatitude = other.mLatitude;
        mLongitude = other.mLongitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Point point = (Point) o;

        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which agrees with
        // doubleToLongBits in hashCode.
        if (Double.compare(point.getLatitude(), getLatitude()) != 0) return false;
        return Double.compare(point.getLongitude(), getLongitude()) == 0;
    }

    @Override
    public int hashCode() {
        long temp;
        int result;
        temp = Double.doubleToLongBits(mLatitude);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mLongitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Latitude first, then longitude, separated by a single space.
        return mLatitude + " " + mLongitude;
    }

}
