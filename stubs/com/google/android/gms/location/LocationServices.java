// Stand-in for com.google.android.gms.location.LocationServices (play-services-location is not on this build's class path).
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    private LocationServices() {
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }
}
