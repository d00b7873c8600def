/*
 * Serializable value object holding a point, an integer accuracy and a double altitude. equals and
 * hashCode use the same three fields, so equal locations hash alike.
 */
package com.fenronor.jedai.common.poi;

import java.io.Serializable;

/**
 * Basic location object (latitude, longitude, accuracy, altitude)
 */
public class JedAILocation implements Serializable {

    /**
     * Java serialization compares this value against serialized data, so it must change whenever
     * the stored fields change incompatibly.
     */
    private static final long serialVersionUID = 3;

    private Point mPoint;
    private int mAccuracy;
    private double mAltitude;


    public JedAILocation(Point point, int accuracy, double altitude) {

        mPoint = point;
        mAccuracy = accuracy;
        mAltitude = altitude;
    }

    public int getAccuracy() {
        return mAccuracy;
    }

    public double getAltitude() {
        return mAltitude;
    }

    public Point getPoint() {
        return mPoint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JedAILocation that = (JedAILocation) o;

        if (getAccuracy() != that.getAccuracy()) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        if (Double.compare(that.getAltitude(), getAltitude()) != 0) return false;
        // Two locations with null points count as equal here, provided accuracy and altitude also
        // match.
        return getPoint() != null ? getPoint().equals(that.getPoint()) : that.getPoint() == null;
    }

    @Override
    public int hashCode() {
        int result = getPoint() != null ? getPoint().hashCode() : 0;
        result = 31 * result + getAccuracy();
        // The altitude's 64 bits are folded into an int by XOR-ing the high half into the low
        // half, as Double.hashCode does.
        long temp = Double.doubleToLongBits(getAltitude());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "" + mPoint.toString() + " " + getAccuracy() + " " + getAltitude();
    }
}
