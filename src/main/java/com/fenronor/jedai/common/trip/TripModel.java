/*
 * Holds one trip record: id, start and stop timestamps in plain and local form, driving time,
 * distance, average speed, start and stop coordinates, vehicle type and start and stop country
 * strings. It is filled either by the full constructor or by restore, which reads a cursor row by
 * column position, and it is written back by toContentValues under named keys, so the column order
 * restore expects and the key set written must describe the same fields. Equality and hash code
 * cover every field, so any change through restore or a setter changes both.
 */
package com.fenronor.jedai.common.trip;

import android.content.ContentValues;
import android.database.Cursor;

public class TripModel {

    private double mAvgSpeed;
    private long mDrivingTime;
    private long mId;
    private long mStartTimestamp;
    private long mStartTimestampLocal;
    private long mStopTimestamp;
    private long mStopTimestampLocal;
    private double mDrivingDistance;
    private double mStartLatitude;
    private double mStartLongitude;
    private double mStopLatitude;
    private double mStopLongitude;
    private int mVehicleType;
    private String mStartCountry;
    private String mStopCountry;

    /**
     * Leaves every number at zero and both countries null until restore or a setter fills them.
     */
    public TripModel() {
    }

    public TripModel(final long id, final long startTimestamp, final long startTimestampLocal, final long stopTimestamp, final long stopTimestampLocal, final long drivingTime,
                     final double drivingDistance, final double avgSpeed, final double startLatitude, final double startLongitude, final double stopLatitude, final double stopLongitude,
                     final int vehicleType, final String startCountry, final String stopCountry) {
        mId = id;
        mStartTimestamp = startTimestamp;
        mStartTimestampLocal = startTimestampLocal;
        mStopTimestamp = stopTimestamp;
        mStopTimestampLocal = stopTimestampLocal;
        mDrivingTime = drivingTime;
        mDrivingDistance = drivingDistance;
        mAvgSpeed = avgSpeed;
        mStartLatitude = startLatitude;
        mStartLongitude = startLongitude;
        mStopLatitude = stopLatitude;
        mStopLongitude = stopLongitude;
        mVehicleType = vehicleType;
        mStartCountry = startCountry;
        mStopCountry = stopCountry;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means an instance of a subclass is never equal to a plain
        // TripModel, unlike the instanceof checks in Trip and ClusteredTrip.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TripModel tripModel = (TripModel) o;

        if (mId != tripModel.mId) {
            return false;
        }
        if (mStartTimestamp != tripModel.mStartTimestamp) {
            return false;
        }
        if (mStartTimestampLocal != tripModel.mStartTimestampLocal) {
            return false;
        }
        if (mStopTimestamp != tripModel.mStopTimestamp) {
            return false;
        }
        if (mStopTimestampLocal != tripModel.mStopTimestampLocal) {
            return false;
        }
        if (mDrivingTime != tripModel.mDrivingTime) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits values used in hashCode, so equal models always hash alike.
        return Double.compare(tripModel.mDrivingDistance, mDrivingDistance) == 0
                && Double.compare(tripModel.mAvgSpeed, mAvgSpeed) == 0
                && Double.compare(tripModel.mStartLatitude, mStartLatitude) == 0
                && Double.compare(tripModel.mStartLongitude, mStartLongitude) == 0
                && Double.compare(tripModel.mStopLatitude, mStopLatitude) == 0
                && Double.compare(tripModel.mStopLongitude, mStopLongitude) == 0
                && mVehicleType == tripModel.mVehicleType
                && !(mStartCountry != null ? !mStartCountry.equals(tripModel.mStartCountry) : tripModel.mStartCountry != null) &&
                !(mStopCountry != null ? !mStopCountry.equals(tripModel.mStopCountry) : tripModel.mStopCountry != null);
    }

    public double getAvgSpeed() {
        return mAvgSpeed;
    }

    public double getDrivingDistance() {
        return mDrivingDistance;
    }

    public long getDrivingTime() {
        return mDrivingTime;
    }

    public long getId() {
        return mId;
    }

    public String getStartCountry() {
        return mStartCountry;
    }

    public double getStartLatitude() {
        return mStartLatitude;
    }

    public double getStartLongitude() {
        return mStartLongitude;
    }

    public long getStartTimestamp() {
        return mStartTimestamp;
    }

    public long getStartTimestampLocal() {
        return mStartTimestampLocal;
    }

    public String getStopCountry() {
        return mStopCountry;
    }

    public double getStopLatitude() {
        return mStopLatitude;
    }

    public double getStopLongitude() {
        return mStopLongitude;
    }

    public long getStopTimestamp() {
        return mStopTimestamp;
    }

    public long getStopTimestampLocal() {
        return mStopTimestampLocal;
    }

    public int getVehicleType() {
        return mVehicleType;
    }

    @Override
    public int hashCode() {
        long temp;
        // Each long is folded to 32 bits by XOR of its high and low halves; for example an id of
        // 4294967297 has high half 1 and low half 1, giving 0.
        int result = (int) (mId ^ (mId >>> 32));
        result = 31 * result + (int) (mStartTimestamp ^ (mStartTimestamp >>> 32));
        result = 31 * result + (int) (mStartTimestampLocal ^ (mStartTimestampLocal >>> 32));
        result = 31 * result + (int) (mStopTimestamp ^ (mStopTimestamp >>> 32));
        result = 31 * result + (int) (mStopTimestampLocal ^ (mStopTimestampLocal >>> 32));
        result = 31 * result + (int) (mDrivingTime ^ (mDrivingTime >>> 32));

        // Doubles are turned into their raw bit pattern first and then folded like the long fields
        // above.
        temp = Double.doubleToLongBits(mDrivingDistance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        temp = Double.doubleToLongBits(mAvgSpeed);
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        temp = Double.doubleToLongBits(mStartLatitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        temp = Double.doubleToLongBits(mStartLongitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        temp = Double.doubleToLongBits(mStopLatitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        temp = Double.doubleToLongBits(mStopLongitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // The vehicle type is already an int, so it is added without folding.
        result = 31 * result + mVehicleType;
        // A null country adds 0, matching the null-safe string test in equals.
        result = 31 * result + (mStartCountry != null ? mStartCountry.hashCode() : 0);
        result = 31 * result + (mStopCountry != null ? mStopCountry.hashCode() : 0);
        return result;
    }

    /**
     * Reads columns 0 to 14 by position, so the cursor's projection must list id, the four
     * timestamps, driving time, distance, speed, the four coordinates, vehicle type and the two
     * countries in exactly that order. The cursor must already be on a row; this method does not
     * move it and overwrites every field, including the id.
     */
    public void restore(final Cursor tripRecord) {
        mId = tripRecord.getLong(0);
        mStartTimestamp = tripRecord.getLong(1);
        mStartTimestampLocal = tripRecord.getLong(2);
        mStopTimestamp = tripRecord.getLong(3);
        mStopTimestampLocal = tripRecord.getLong(4);
        mDrivingTime = tripRecord.getLong(5);
        mDrivingDistance = tripRecord.getDouble(6);
        mAvgSpeed = tripRecord.getDouble(7);
        mStartLatitude = tripRecord.getDouble(8);
        mStartLongitude = tripRecord.getDouble(9);
        mStopLatitude = tripRecord.getDouble(10);
        mStopLongitude = tripRecord.getDouble(11);
        mVehicleType = tripRecord.getInt(12);
        mStartCountry = tripRecord.getString(13);
        mStopCountry = tripRecord.getString(14);
    }

    /**
     * Changing the id changes equals and hashCode and decides whether toContentValues writes an
     * _id key.
     */
    public void setId(final long recordID) {
        mId = recordID;
    }

    /**
     * Only the model changes here; a Trip already wrapping this model returns the new value,
     * because it reads the type on each call.
     */
    public void setVehicleType(final int type) {
        mVehicleType = type;
    }

    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        // An id of zero or below writes no _id key, so a model built with the empty constructor
        // yields values without one; any positive id, including one set through setId, is written.
        if (mId > 0) {
            values.put("_id", mId);
        }
        values.put("StartTimestamp", mStartTimestamp);
        values.put("StartTimestampLocal", mStartTimestampLocal);
        values.put("StopTimestamp", mStopTimestamp);
        values.put("StopTimestampLocal", mStopTimestampLocal);
        values.put("DrivingTime", mDrivingTime);
        values.put("DrivingDistance", mDrivingDistance);
        values.put("AvgSpeed", mAvgSpeed);
        values.put("StartLatitude", mStartLatitude);
        values.put("StartLongitude", mStartLongitude);
        values.put("StopLatitude", mStopLatitude);
        values.put("StopLongitude", mStopLongitude);
        values.put("VehicleType", mVehicleType);
        // Null countries are put as null values instead of being left out, so every key except _id
        // is always present.
        values.put("StartCountry", mStartCountry);
        values.put("StopCountry", mStopCountry);
        return values;
    }

    @Override
    public String toString() {
        // Quotes the two country strings so that a null or empty country can be told apart in log
        // output.
        return "TripModel{" +
                "mId=" + mId +
                ", mStartTimestamp=" + mStartTimestamp +
                ", mStartTimestampLocal=" + mStartTimestampLocal +
                ", mStopTimestamp=" + mStopTimestamp +
                ", mStopTimestampLocal=" + mStopTimestampLocal +
                ", mDrivingTime=" + mDrivingTime +
                ", mDrivingDistance=" + mDrivingDistance +
                ", mAvgSpeed=" + mAvgSpeed +
                ", mStartLatitude=" + mStartLatitude +
                ", mStartLongitude=" + mStartLongitude +
                ", mStopLatitude=" + mStopLatitude +
                ", mStopLongitude=" + mStopLongitude +
                ", mVehicleType=" + mVehicleType +
                ", mStartCountry='" + mStartCountry + '\'' +
                ", mStopCountry='" + mStopCountry + '\'' +
                '}';
    }

}
