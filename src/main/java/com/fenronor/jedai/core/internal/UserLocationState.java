/*
 * Read-only view of the user's situation: current and previous activity, current and tagged visit,
 * last known location, distances to home and work, and current geofence places.
 * UserStateProviderFactory supplies it, backed by UserStateImpl.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;

import com.fenronor.jedai.common.activity.Activity;
import com.fenronor.jedai.common.geofence.GeofencePlace;
import com.fenronor.jedai.common.visit.Visit;

import java.util.Set;

public interface UserLocationState {
    Activity getCurrentActivity();

    Activity getLastActivity();

    Visit getCurrentVisit();

    Visit getTaggedVisit();

    Location getLastLocation();

    double getDistanceToHome();

    double getDistanceToWork();

    Set<GeofencePlace> getCurrentGeofencePlaces();
}
