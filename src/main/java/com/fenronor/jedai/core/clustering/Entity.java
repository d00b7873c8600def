package com.fenronor.jedai.core.clustering;

/** A point to cluster: an id (a visit or location row) with its position and weight. */
public class Entity {
    private final long id;
    private final double latitude;
    private final double longitude;
    private final double weight;

    public Entity(long id, double latitude, double longitude, double weight) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.weight = weight;
    }

    public Entity(long id, double latitude, double longitude) {
        this(id, latitude, longitude, 1.0);
    }

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getWeight() {
        return weight;
    }
}
