package com.fenronor.jedai.common.schedule;

/**
 * A schedule cell spent at a place.
 */
public class PlaceCell extends Cell {
    private final long mPlaceId;
    private final String mPlaceType;
    private final double mLatitude;
    private final double mLongitude;

    public PlaceCell(long placeId, String placeType, String title, int startTime, int endTime, int share,
                     double latitude, double longitude) {
        super(title, startTime, endTime, share);
        mPlaceId = placeId;
        mPlaceType = placeType;
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public long getPlaceId() {
        return mPlaceId;
    }

    public String getPlaceType() {
        return mPlaceType;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
