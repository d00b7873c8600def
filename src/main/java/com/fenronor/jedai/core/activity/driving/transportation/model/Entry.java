package com.fenronor.jedai.core.activity.driving.transportation.model;

/** One sample of a trip fed to the transportation model: time, position, speed and accuracy of a fix. */
public class Entry {
    private final long timestamp;
    private final double latitude;
    private final double longitude;
    private final float speed;
    private final float accuracy;

    public Entry(long timestamp, double latitude, double longitude, float speed, float accuracy) {
        this.timestamp = timestamp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.accuracy = accuracy;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public float getAccuracy() {
        return accuracy;
    }

    @Override
    public String toString() {
        return "Entry{" + timestamp + ", " + latitude + ", " + longitude + ", " + speed + ", " + accuracy + '}';
    }
}
