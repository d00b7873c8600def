/*
 * Abstract base for place sources, each holding one config of a BasePlaceProviderConfig subtype
 * that is set at construction and kept in a public field. Subclasses answer place queries for a
 * Location or for a corner-bounded box, react to config updates as a ConfigUpdateListener, and
 * supply start and stop hooks.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;

import com.fenronor.jedai.common.geofence.GeofencePlace;
import com.fenronor.jedai.common.geofence.placeprovider.BasePlaceProviderConfig;
import com.fenronor.jedai.common.poi.Point;

import java.util.List;

public abstract class AbstractPlaceProvider<T extends BasePlaceProviderConfig> implements ConfigUpdateListener<T> {

    public T config;

    public AbstractPlaceProvider(T config) {
        this.config = config;
    }

    public abstract List<GeofencePlace> getPlaces(Location location);

    public abstract List<GeofencePlace> getPlacesBetween(Point topLeft, Point bottomRight);

    public abstract void start();

    public abstract void stop();
}
