package com.dorviria.model;

import java.util.Arrays;

/**
 * The device entered or left one or more of the user's geofences.
 */
public class VLGeoFencingEvent extends BasicEvent {

    public enum VLGeoFencingEventEnum {
        GEOFENCE_TRANSITION_ENTER,
        GEOFENCE_TRANSITION_EXIT
    }

    private final VLGeoFencingEventEnum transition;
    private final String[] geofenceIds;

    public VLGeoFencingEvent(VLGeoFencingEventEnum transition, String[] geofenceIds) {
        super("Geofence");
        this.transition = transition;
        this.geofenceIds = geofenceIds;
    }

    public VLGeoFencingEventEnum getTransition() {
        return transition;
    }

    public String[] getGeofenceIds() {
        return geofenceIds;
    }

    @Override
    public String toString() {
        return "VLGeoFencingEvent{" + transition + " " + Arrays.toString(geofenceIds) + "}";
    }
}
