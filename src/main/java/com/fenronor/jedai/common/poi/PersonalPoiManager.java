/*
 * Contract for a user's personal points of interest. It covers home and work lookups, radius
 * checks of an Android Location against home or offices, and building, saving, deleting and
 * fetching personal POIs by a primary id.
 */
package com.fenronor.jedai.common.poi;

import android.location.Location;

import java.util.List;

public interface PersonalPoiManager {
    /**
     * The radius is given in meters; the location is checked against the home POI.
     */
    boolean isNearHome(int radiusInMeters, Location location);

    boolean isNearAnyOffice(int radiusInMeters, Location location);

    Poi getHome();

    String getHomeCountry();

    List<Poi> getHomePois();

    List<Poi> getWorkPois();

    List<Location> getWorkLocations();

    Poi getPrimaryWorkPoi();

    Poi buildPersonalPoiWithName(Poi basePoi, String name, String type, Point point);

    boolean savePersonalPoiWithPoi(Poi poi);

    boolean deletePersonalPoiWithId(String primaryId);

    Poi getPersonalPoiWithId(String primaryId);

    List<Poi> getPersonalPoiList(String name, String[] types, String date, String locale);
}
