package com.fenronor.jedai.core.internal;

/** The id a geofence place gets from its name (static geofences) or its POI id (personal places). */
public final class PlaceIds {
    private PlaceIds() {
    }

    public static String fromName(String name) {
        return name;
    }
}
