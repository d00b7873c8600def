/*
 * Answers UserLocationState queries by delegating each to the monitor, tracker, manager or holder
 * passed to the constructor, keeping no state beyond those references. Location answers come from
 * the latest LocationHistory entry, a Pair whose second element is the Location. The two distance
 * methods turn a stored point of interest into a Location and return Location.distanceTo the
 * latest location, in metres, or -1 when the point or the latest location is missing.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;
import android.util.Pair;

import com.fenronor.jedai.common.activity.Activity;
import com.fenronor.jedai.common.geofence.GeofencePlace;
import com.fenronor.jedai.common.poi.PersonalPoiManager;
import com.fenronor.jedai.common.poi.Poi;
import com.fenronor.jedai.common.visit.Visit;

import java.util.Set;

public final class UserStateImpl implements UserLocationState {

    private final com.fenronor.jedai.core.repository.location.LocationHistory locationHistory;
    private final ActivityMonitor activityMonitor;
    private final ActivityTracker activityTracker;
    private final VisitMonitor visitMonitor;
    private final GeofenceProvider geofenceProvider;
    private final PersonalPoiManager poiManager;
    private final TagHolder tagHolder;


    public UserStateImpl(com.fenronor.jedai.core.repository.location.LocationHistory locationHistory,
                  ActivityMonitor activityMonitor,
                  ActivityTracker activityTracker,
                  VisitMonitor visitMonitor,
                  GeofenceProvider geofenceProvider,
                  PersonalPoiManager poiManager,
                  TagHolder tagHolder) {
        this.locationHistory = locationHistory;
        this.activityMonitor = activityMonitor;
        this.activityTracker = activityTracker;
        this.visitMonitor = visitMonitor;
        this.geofenceProvider = geofenceProvider;
        this.poiManager = poiManager;
        this.tagHolder = tagHolder;
    }

    @Override
    public final Activity getCurrentActivity() {
        return activityMonitor.getActivity();
    }

    @Override
    public final double getDistanceToWork() {
        // Uses the primary work point; a work point about 1.2 km from the latest location gives
        // roughly 1200.0, and no work point or no location gives -1.
        Poi workPoi = poiManager.getPrimaryWorkPoi();
        if (workPoi != null) {
            Location workLocation = new Location("");
            workLocation.setLatitude(workPoi.getLatitude());
            workLocation.setLongitude(workPoi.getLongitude());
            
            // The distance is measured only when the entry exists and its second element is a
            // Location.
            Pair currentLoc = locationHistory.getLatestLocation((String) null, (String[]) null);
            if (currentLoc != null && (Location) currentLoc.second != null) {
                // The history is queried again here, so the distance uses whatever entry is latest
                // at this moment rather than the one checked above.
                Pair pair = locationHistory.getLatestLocation((String) null, (String[]) null);
                return workLocation.distanceTo(pair == null ? null : (Location) pair.second);
            }
        }
        return -1;
    }

    @Override
    public final Visit getCurrentVisit() {
        return visitMonitor.getVisit();
    }

    @Override
    public final Visit getTaggedVisit() {
        return tagHolder.getVisit();
    }

    @Override
    public final Location getLastLocation() {
        // Null when the history has no entry; an entry can still hold a null Location, which is
        // returned as is.
        Pair pair = locationHistory.getLatestLocation((String) null, (String[]) null);
        return pair == null ? null : (Location) pair.second;
    }

    @Override
    public final double getDistanceToHome() {
        // Same steps as getDistanceToWork, with the home point instead of the primary work point.
        Poi home = poiManager.getHome();
        if (home != null) {
            Location homeLocation = new Location("");
            homeLocation.setLatitude(home.getLatitude());
            homeLocation.setLongitude(home.getLongitude());
            Pair currentLoc = locationHistory.getLatestLocation((String) null, (String[]) null);
            if (currentLoc != null && (Location) currentLoc.second != null) {
                Pair pair = locationHistory.getLatestLocation((String) null, (String[]) null);
                return homeLocation.distanceTo(pair == null ? null : (Location) pair.second);
            }
        }
        return -1;
    }

    @Override
    public final Set<GeofencePlace> getCurrentGeofencePlaces() {
        return geofenceProvider.getCurrentGeofencePlaces();
    }

    @Override
    public final Activity getLastActivity() {
        return activityTracker.getLastActivity();
    }

}
