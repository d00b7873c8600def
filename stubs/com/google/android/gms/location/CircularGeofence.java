// Part of the play-services-location stand-in (the library's own implementation class is internal): a circular
// Geofence as built by Geofence.Builder.
package com.google.android.gms.location;

final class CircularGeofence implements Geofence {
    final String requestId;
    final double latitude;
    final double longitude;
    final float radius;
    final long expirationDuration;
    final int transitionTypes;
    final int loiteringDelay;

    CircularGeofence(String requestId, double latitude, double longitude, float radius, long expirationDuration, int transitionTypes, int loiteringDelay) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expirationDuration = expirationDuration;
        this.transitionTypes = transitionTypes;
        this.loiteringDelay = loiteringDelay;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "Geofence[CIRCLE id:" + requestId + " transitions:" + transitionTypes + " " + latitude + ", " + longitude + " " + radius + "m]";
    }
}
