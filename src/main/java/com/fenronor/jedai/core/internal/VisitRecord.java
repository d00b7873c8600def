package com.fenronor.jedai.core.internal;

import android.content.ContentValues;
import android.database.Cursor;

import com.fenronor.jedai.common.contracts.VisitContract;
import com.fenronor.jedai.common.poi.Poi;
import com.fenronor.jedai.common.visit.Visit;

/** A row of the Visit table: a stay at one place, open while its exit time is 0. */
public final class VisitRecord implements Visit {
    private long id;
    private long enterDateTime;
    private long enterDateTimeLocal;
    private long exitDateTime;
    private long exitDateTimeLocal;
    private double latitude;
    private double longitude;
    private double altitude;
    private int accuracy;
    private long poiId;
    private int poiAlgorithmType;
    private String netCountry;
    private String simCountry;
    private Poi poiModel;

    public VisitRecord() {
    }

    public VisitRecord(long enterDateTime, long enterDateTimeLocal, double latitude, double longitude, int accuracy) {
        this.enterDateTime = enterDateTime;
        this.enterDateTimeLocal = enterDateTimeLocal;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    @Override
    public long getEnterDateTime() {
        return enterDateTime;
    }

    @Override
    public long getEnterDateTimeLocal() {
        return enterDateTimeLocal;
    }

    @Override
    public int getAccuracy() {
        return accuracy;
    }

    @Override
    public long getPoiId() {
        return poiId;
    }

    @Override
    public long getId() {
        return id;
    }

    void setId(long id) {
        this.id = id;
    }

    @Override
    public long getExitDateTime() {
        return exitDateTime;
    }

    @Override
    public long getExitDateTimeLocal() {
        return exitDateTimeLocal;
    }

    void setExit(long exitDateTime, long exitDateTimeLocal) {
        this.exitDateTime = exitDateTime;
        this.exitDateTimeLocal = exitDateTimeLocal;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public double getAltitude() {
        return altitude;
    }

    @Override
    public Poi getPoiModel() {
        return poiModel;
    }

    @Override
    public int getPoiAlgorithmType() {
        return poiAlgorithmType;
    }

    @Override
    public String getSimCountry() {
        return simCountry;
    }

    @Override
    public String getNetCountry() {
        return netCountry;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(VisitContract.COLUMN_POI_ID, poiId);
        values.put(VisitContract.COLUMN_POI_ALOGRITHM_TYPE, poiAlgorithmType);
        values.put(VisitContract.COLUMN_ENTER_TIMESTAMP, enterDateTime);
        values.put(VisitContract.COLUMN_ENTER_TIMESTAMP_LOCAL, enterDateTimeLocal);
        values.put(VisitContract.COLUMN_EXIT_TIMESTAMP, exitDateTime);
        values.put(VisitContract.COLUMN_EXIT_TIMESTAMP_LOCAL, exitDateTimeLocal);
        values.put(VisitContract.COLUMN_LATITUDE, latitude);
        values.put(VisitContract.COLUMN_LONGITUDE, longitude);
        values.put(VisitContract.COLUMN_ALTITUDE, altitude);
        values.put(VisitContract.COLUMN_ACCURACY, accuracy);
        values.put(VisitContract.COLUMN_NETWORK_COUNTRY, netCountry);
        values.put(VisitContract.COLUMN_SIM_COUNTRY, simCountry);
        return values;
    }

    /** Reads a row selected with {@link VisitContract#PROJECTION_ALL}. */
    @Override
    public void restore(Cursor cursor, Poi positionModel) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(VisitContract._ID));
        poiId = cursor.getLong(cursor.getColumnIndexOrThrow(VisitContract.COLUMN_POI_ID));
        poiAlgorithmType = cursor.getInt(cursor.getColumnIndexOrThrow(VisitContract.COLUMN_POI_ALOGRITHM_TYPE));
        enterDateTime = cursor.getLong(cursor.getColumnIndexOrThrow(VisitContract.COLUMN_ENTER_TIMESTAMP));
        enterDateTimeLocal = cursor.getLong(cursor.getColumnIndexOrThrow(VisitContract.COLUMN_ENTER_TIMESTAMP_LOCAL));
        exitDateTime = cursor.getLong(cursor.getColumnIndexOrThrow(VisitContract.COLUMN_EXIT_TIMESTAMP));
        exitDateTimeLocal = cursor.getLong(cursor.getColumnIndexOrThrow(VisitContract.COLUMN_EXIT_TIMESTAMP_LOCAL));
        latitude = cursor.getDouble(cursor.getColumnIndexOrThrow(VisitContract.COLUMN_LATITUDE));
        longitude = cursor.getDouble(cursor.getColumnIndexOrThrow(VisitContract.COLUMN_LONGITUDE));
        altitude = cursor.getDouble(cursor.getColumnIndexOrThrow(VisitContract.COLUMN_ALTITUDE));
        accuracy = cursor.getInt(cursor.getColumnIndexOrThrow(VisitContract.COLUMN_ACCURACY));
        netCountry = cursor.getString(cursor.getColumnIndexOrThrow(VisitContract.COLUMN_NETWORK_COUNTRY));
        simCountry = cursor.getString(cursor.getColumnIndexOrThrow(VisitContract.COLUMN_SIM_COUNTRY));
        poiModel = positionModel;
    }

    @Override
    public String toString() {
        return "Visit{id=" + id + ", enter=" + enterDateTime + ", exit=" + exitDateTime + ", at=" + latitude + ","
                + longitude + ", poi=" + poiId + "}";
    }
}
