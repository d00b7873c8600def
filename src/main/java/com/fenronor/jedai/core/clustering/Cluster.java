/*
 * Holds a fixed cluster center as latitude and longitude plus a growing set of entity ids. Ids are
 * added one at a time or copied from an initial set, and the set drops duplicates.
 */
package com.fenronor.jedai.core.clustering;

import java.util.HashSet;
import java.util.Set;

public class Cluster {
    private final double centerLatitude;
    private final double centerLongitude;
    private final Set<Long> entities = new HashSet<>();

    public Cluster(double centerLatitude, double centerLongitude) {
        this.centerLatitude = centerLatitude;
        this.centerLongitude = centerLongitude;
    }

    public Cluster(double centerLatitude, double centerLongitude, Set<Long> initialEntities) {
        this.centerLatitude = centerLatitude;
        this.centerLongitude = centerLongitude;
        // addAll copies the ids, so later changes to initialEntities do not reach this cluster.
        this.entities.addAll(initialEntities);
    }

    public void addEntity(long entityId) {
        this.entities.add(entityId);
    }

    public double getCenterLatitude() {
        return centerLatitude;
    }

    public double getCenterLongitude() {
        return centerLongitude;
    }

    /**
     * Returns the field itself rather than a copy, so changes a caller makes alter this cluster's
     * entities.
     */
    public Set<Long> getEntities() {
        return entities;
    }
}
