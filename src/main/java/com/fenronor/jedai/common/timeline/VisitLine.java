/*
 * Holds one stay at a place within a timeline, adding to Line's shared fields one latitude and
 * longitude, a point-of-interest id, an algorithm type code, a type string and an extra string.
 * None of the added fields can change after construction. equals and hashCode defer to Line first
 * and then cover every added field, which keeps the two consistent.
 */
package com.fenronor.jedai.common.timeline;

public class VisitLine extends Line {

    private long mPoiId;
    private int mPoiAlgorithmType;
    private double mLatitude, mLongitude;
    private String mType;
    private String mExtra;

    /**
     * The parameter order differs from ActivityLine's: name comes before the coordinates, and the
     * coordinates come before the id and codes. Swapping latitude and longitude at a call site
     * would still compile.
     */
    public VisitLine(long id, long startTimestamp, long startTimestampLocal, long stopTimestamp, long stopTimestampLocal, long duration, boolean isOpen,
                     String name, double latitude, double longitude, long poiId, int poiAlgorithmType, String type, String extra) {
        super(id, startTimestamp, startTimestampLocal, stopTimestamp, stopTimestampLocal, duration, isOpen, name);
        mLatitude = latitude;
        mLongitude = longitude;
        mPoiId = poiId;
        mPoiAlgorithmType = poiAlgorithmType;
        mType = type;
        mExtra = extra;
    }

    /**
     * TimelineJsonConverter writes this value under Tags, and it writes getType under Type after
     * mapping "my_home" and "my_work" to "Home" and "Work".
     */
    public String getExtra() {
        return mExtra;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public int getPoiAlgorithmType() {
        return mPoiAlgorithmType;
    }

    public long getPoiId() {
        return mPoiId;
    }

    public String getType() {
        return mType;
    }

    @Override
    public String toString() {
        return "VisitLine{"
                + "mId=" + getId()
                + ", mStartTimestamp=" + getStartTimestamp()
                + ", mStartTimestampLocal=" + getStartTimestampLocal()
                + ", mStopTimestamp=" + getStopTimestamp()
                + ", mStopTimestampLocal=" + getStopTimestampLocal()
                + ", mPoiId=" + mPoiId
                + ", mPoiAlgorithmType=" + mPoiAlgorithmType
                + ", mLatitude=" + mLatitude
                + ", mLongitude=" + mLongitude
                + ", mType=" + mType
                + ", mExtra=" + mExtra
                + ", mDuration=" + getDuration()
                + ", mName=" + getName()
                + ", isOpen=" + isOpen()
                + '}';
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;
        if (!super.equals(that)) return false;

        VisitLine thatVisitLine = (VisitLine) that;
        // Extra and type are the only object fields, so they use null-safe checks in which two
        // nulls count as equal; the numeric fields after them are compared exactly.
        if (this.mExtra != null ? !this.mExtra.equals(thatVisitLine.getExtra()) : thatVisitLine.mExtra != null) return false;
        if (this.mType != null ? !this.mType.equals(thatVisitLine.getType()) : thatVisitLine.mType != null) return false;
        if (this.mLatitude != thatVisitLine.getLatitude()) return false;
        if (this.mLongitude != thatVisitLine.getLongitude()) return false;
        if (this.mPoiId != thatVisitLine.getPoiId()) return false;
        if (this.mPoiAlgorithmType != thatVisitLine.getPoiAlgorithmType()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();

        // Mixes in the same six added fields that equals compares, though in a different order;
        // the order changes only the hash value, not its agreement with equals.
        result = 31 * result + (int)(Double.doubleToLongBits(mLatitude) ^ (Double.doubleToLongBits(mLatitude) >>> 32));
        result = 31 * result + (int)(Double.doubleToLongBits(mLongitude) ^ (Double.doubleToLongBits(mLongitude) >>> 32));
        result = 31 * result + (this.mExtra != null ? this.mExtra.hashCode() : 0);
        result = 31 * result + (this.mType != null ? this.mType.hashCode() : 0);
        result = 31 * result + mPoiAlgorithmType;
        result = 31 * result + (int)(this.mPoiId ^ (this.mPoiId >>> 32));

        return result;
    }
}
