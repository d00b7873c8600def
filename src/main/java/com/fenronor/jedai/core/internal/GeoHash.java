/*
 * Turns the user's personal points of interest into geofence places. On every query it reads the
 * personal place types enabled in the config, asks the PersonalPoiManager for the primary work POI
 * and the home POI as enabled, and wraps each one present in a GeofencePlace. start and stop do
 * nothing and nothing is cached, so each getPlaces or getPlacesBetween call rebuilds the list from
 * the manager.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;
import android.text.TextUtils;

import com.fenronor.jedai.common.geofence.GeofencePlace;
import com.fenronor.jedai.common.geofence.GeofencePoint;
import com.fenronor.jedai.common.geofence.placeprovider.personalgeofence.PersonalPlaceProviderConfig;
import com.fenronor.jedai.common.geofence.placeprovider.personalgeofence.PersonalPlaceType;
import com.fenronor.jedai.common.poi.PersonalPoiManager;
import com.fenronor.jedai.common.poi.Poi;
import com.fenronor.jedai.common.poi.Point;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class GeoHash extends AbstractPlaceProvider<PersonalPlaceProviderConfig> {
    private final PersonalPoiManager poiManager;

    public GeoHash(PersonalPlaceProviderConfig personalPlaceProviderConfig,
            PersonalPoiManager personalPoiManager) {
        super(personalPlaceProviderConfig);
        this.poiManager = personalPoiManager;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final List<GeofencePlace> getPlaces(Location location) {
        // The location argument is ignored, so every position gets the same personal list.
        return loadPlaces();
    }

    @Override
    public final List<GeofencePlace> getPlacesBetween(Point southwest, Point northeast) {
        // Starts from the same list of at most two places and keeps those that
        // PlaceFilters.isBetween accepts for the given corners. With both home and work outside
        // the box, the result is empty.
        List<GeofencePlace> arrayList = new ArrayList();
        for (GeofencePlace geofencePlace : loadPlaces()) {
            if (PlaceFilters.isBetween(southwest, northeast, geofencePlace)) {
                arrayList.add(geofencePlace);
            }
        }
        return arrayList;
    }

    // Builds places for the configured personal place types (work and/or home).
    private List<GeofencePlace> loadPlaces() {
        List<GeofencePlace> arrayList = new ArrayList();
        // config is inherited from AbstractPlaceProvider. If the set is empty, both lookups are
        // skipped and an empty list comes back without calling the manager.
        Set<PersonalPlaceType> personalPlaceType = this.config.getPersonalPlaceType();
        // Work is added before home, so when both types are enabled and both POIs exist the list
        // is ordered [work, home]. An enabled type whose POI is null is simply left out.
        Poi workPoi = personalPlaceType.contains(PersonalPlaceType.MY_WORK) ? this.poiManager.getPrimaryWorkPoi() : null;
        Poi home = personalPlaceType.contains(PersonalPlaceType.MY_HOME) ? this.poiManager.getHome() : null;
        if (workPoi != null) {
            arrayList.add(createPlace(PersonalPlaceType.MY_WORK.getValue(), workPoi));
        }
        if (home != null) {
            arrayList.add(createPlace(PersonalPlaceType.MY_HOME.getValue(), home));
        }
        return arrayList;
    }

    private static GeofencePlace createPlace(String type, Poi poi) {
        // The place id comes from PlaceIds.fromName applied to the POI id. TextUtils.isEmpty
        // treats both null and empty as empty, so a missing id ends up as the empty string, never
        // null.
        String poiName = PlaceIds.fromName(poi.getPoiId());
        GeofencePoint geofencePoint = new GeofencePoint(new Point(poi.getLatitude(), poi.getLongitude()), 0.0d);
        if (TextUtils.isEmpty(poiName)) {
            poiName = "";
        }
        // type is the enum's value string. The last four constructor arguments are passed as null.
        return new GeofencePlace(poiName, type, geofencePoint, null, null, null, null);
    }
}
