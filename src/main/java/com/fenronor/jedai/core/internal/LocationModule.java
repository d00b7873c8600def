package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;

/**
 * Module of the location sources: the platform LocationManager (LocationManagerFactory).
 */
public final class LocationModule {
    public final LocationManager provideLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
