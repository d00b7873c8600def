/*
 * Holds one timed activity entry of a timeline, adding to Line's shared fields an activity type
 * code, a vehicle type code, a role code and start and stop coordinates. Of the added fields, only
 * the stop coordinates have setters, so the end point can be filled in later while the start stays
 * fixed. equals and hashCode defer to Line first and then cover every added field, which keeps the
 * two consistent.
 */
package com.fenronor.jedai.common.timeline;

public class ActivityLine extends Line {

    private int mActivityType;
    private int mVehicleType;
    private double mStartLocationLatitude, mStartLocationLongitude;
    private double mStopLocationLatitude, mStopLocationLongitude;
    private int mRole;

    /**
     * Passes the shared fields to Line and stores the rest as given; nothing limits the
     * coordinates to any range or ties them to the type codes.
     */
    public ActivityLine(long id, long startTimestamp, long startTimestampLocal, long stopTimestamp, long stopTimestampLocal, long duration,
                        boolean isOpen, int activityType, int vehicleType, double startLocationLatitude, double startLocationLongitude, double stopLocationLatitude,
                        double stopLocationLongitude, String name, int role) {
        super(id, startTimestamp, startTimestampLocal, stopTimestamp, stopTimestampLocal, duration, isOpen, name);
        mActivityType = activityType;
        mVehicleType = vehicleType;
        mStartLocationLatitude = startLocationLatitude;
        mStartLocationLongitude = startLocationLongitude;
        mStopLocationLatitude = stopLocationLatitude;
        mStopLocationLongitude = stopLocationLongitude;
        mRole = role;
    }

    public int getActivityType() {
        return mActivityType;
    }

    public int getRole() { return mRole; }

    public double getStartLocationLatitude() {
        return mStartLocationLatitude;
    }

    public double getStartLocationLongitude() {
        return mStartLocationLongitude;
    }

    public double getStopLocationLatitude() {
        return mStopLocationLatitude;
    }

    public double getStopLocationLongitude() {
        return mStopLocationLongitude;
    }

    public int getVehicleType() {
        return mVehicleType;
    }

    /**
     * Changing a stop coordinate also changes equals and hashCode, so an instance should not be
     * altered while it is a key in a hash-based collection.
     */
    public void setStopLocationLatitude(double stopLocationLatitude) {
        this.mStopLocationLatitude = stopLocationLatitude;
    }

    public void setStopLocationLongitude(double stopLocationLongitude) {
        this.mStopLocationLongitude = stopLocationLongitude;
    }

    @Override
    public String toString() {
        return "ActivityLine{"
                + "mId=" + getId()
                + ", mStartTimestamp=" + getStartTimestamp()
                + ", mStartTimestampLocal=" + getStartTimestampLocal()
                + ", mStopTimestamp=" + getStopTimestamp()
                + ", mStopTimestampLocal=" + getStopTimestampLocal()
                + ", mActivityType=" + mActivityType
                + ", mStartLocationLatitude=" + mStartLocationLatitude
                + ", mStartLocationLongitude=" + mStartLocationLongitude
                + ", mStopLocationLatitude=" + mStopLocationLatitude
                + ", mStopLocationLongitude=" + mStopLocationLongitude
                + ", mVehicleType=" + mVehicleType
                + ", mRole=" + mRole
                + ", mDuration=" + getDuration()
                + ", mName=" + getName()
                + ", isOpen=" + isOpen()
                + '}';
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;
        // Because of the getClass check above, an ActivityLine never equals any other Line
        // subclass; super.equals then compares the shared fields.
        if (!super.equals(that)) return false;

        ActivityLine thatActivityLine = (ActivityLine) that;
        if (this.mActivityType != thatActivityLine.getActivityType()) return false;
        if (this.mVehicleType != thatActivityLine.getVehicleType()) return false;
        // Coordinates are compared as exact doubles with no tolerance, so two readings that differ
        // only in the last digit make the lines unequal.
        if (this.mStartLocationLatitude != thatActivityLine.getStartLocationLatitude()) return false;
        if (this.mStartLocationLongitude != thatActivityLine.getStartLocationLongitude()) return false;
        if (this.mStopLocationLatitude != thatActivityLine.getStopLocationLatitude()) return false;
        if (this.mStopLocationLongitude != thatActivityLine.getStopLocationLongitude()) return false;
        if (this.mRole != thatActivityLine.getRole()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + mActivityType;
        // Each double is turned into its 64-bit pattern, and the high half is XORed onto the low
        // half before the cast to int keeps the low 32 bits. The next three lines have no
        // parentheses but give the same result, because >>> binds tighter than ^ in Java.
        result = 31 * result + (int)(Double.doubleToLongBits(mStartLocationLatitude) ^ (Double.doubleToLongBits(mStartLocationLatitude) >>> 32));
        result = 31 * result + (int)(Double.doubleToLongBits(mStartLocationLongitude) ^ Double.doubleToLongBits(mStartLocationLongitude) >>> 32);
        result = 31 * result + (int)(Double.doubleToLongBits(mStopLocationLatitude) ^ Double.doubleToLongBits(mStopLocationLatitude) >>> 32);
        result = 31 * result + (int)(Double.doubleToLongBits(mStopLocationLongitude) ^ Double.doubleToLongBits(mStopLocationLongitude) >>> 32);
        result = 31 * result + mVehicleType;
        result = 31 * result + mRole;
        return result;
    }
}
