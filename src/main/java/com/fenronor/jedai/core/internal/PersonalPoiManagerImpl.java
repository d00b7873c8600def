package com.fenronor.jedai.core.internal;

import android.location.Location;

import com.fenronor.jedai.common.contracts.PersonalPoiContract;
import com.fenronor.jedai.common.contracts.PoiContract;
import com.fenronor.jedai.common.contracts.VisitContract;
import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.common.poi.JedAIPoiTypes;
import com.fenronor.jedai.common.poi.PersonalPoiManager;
import com.fenronor.jedai.common.poi.Poi;
import com.fenronor.jedai.common.poi.Point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The user's personal POIs in the PersonalPoi table: home is the POI of type {@link JedAIPoiTypes#MY_HOME}, the
 * offices those of type {@link JedAIPoiTypes#MY_WORK} (the first saved is the primary one).
 */
public final class PersonalPoiManagerImpl implements PersonalPoiManager {
    private final JedAiDatabaseHelper helper;

    public PersonalPoiManagerImpl(JedAiDatabaseHelper helper) {
        this.helper = helper;
    }

    private List<Poi> select(String where, String[] args) {
        return helper.query("SELECT " + String.join(", ", PoiContract.PROJECTION_ALL) + " FROM " + PersonalPoiContract.TABLE_NAME
                + (where == null ? "" : " WHERE " + where) + " ORDER BY " + PersonalPoiContract._ID, args, cursor -> {
                    Poi poi = new Poi();
                    poi.restore(cursor);
                    return poi;
                });
    }

    private static boolean isNear(Poi poi, int radiusInMeters, Location location) {
        float[] distance = new float[1];
        Location.distanceBetween(poi.getLatitude(), poi.getLongitude(), location.getLatitude(), location.getLongitude(), distance);
        return distance[0] <= radiusInMeters;
    }

    @Override
    public boolean isNearHome(int radiusInMeters, Location location) {
        Poi home = getHome();
        return home != null && isNear(home, radiusInMeters, location);
    }

    @Override
    public boolean isNearAnyOffice(int radiusInMeters, Location location) {
        for (Poi office : getWorkPois()) {
            if (isNear(office, radiusInMeters, location)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Poi getHome() {
        List<Poi> homes = getHomePois();
        return homes.isEmpty() ? null : homes.get(0);
    }

    /** the network country of the latest visit at home */
    @Override
    public String getHomeCountry() {
        Poi home = getHome();
        if (home == null) {
            return null;
        }
        List<String> countries = helper.query("SELECT " + VisitContract.COLUMN_NETWORK_COUNTRY + " FROM " + VisitContract.TABLE_NAME
                        + " WHERE " + VisitContract.COLUMN_POI_ID + " = ? ORDER BY " + VisitContract.COLUMN_ENTER_TIMESTAMP + " DESC LIMIT 1",
                new String[]{String.valueOf(home.getId())}, cursor -> cursor.getString(0));
        return countries.isEmpty() ? null : countries.get(0);
    }

    @Override
    public List<Poi> getHomePois() {
        return select(PersonalPoiContract.COLUMN_TYPE + " = ?", new String[]{JedAIPoiTypes.MY_HOME});
    }

    @Override
    public List<Poi> getWorkPois() {
        return select(PersonalPoiContract.COLUMN_TYPE + " = ?", new String[]{JedAIPoiTypes.MY_WORK});
    }

    @Override
    public List<Location> getWorkLocations() {
        List<Location> locations = new ArrayList<>();
        for (Poi office : getWorkPois()) {
            Location location = new Location(office.getPoiId());
            location.setLatitude(office.getLatitude());
            location.setLongitude(office.getLongitude());
            locations.add(location);
        }
        return locations;
    }

    @Override
    public Poi getPrimaryWorkPoi() {
        List<Poi> offices = getWorkPois();
        return offices.isEmpty() ? null : offices.get(0);
    }

    @Override
    public Poi buildPersonalPoiWithName(Poi basePoi, String name, String type, Point point) {
        return new Poi(basePoi.getPoiId(), name, basePoi.getRawType(), basePoi.getSubtype(), type, basePoi.getCategory(),
                basePoi.getExtra(), point.getLatitude(), point.getLongitude(), basePoi.getPolygon(), basePoi.getAlgorithmType(),
                basePoi.getBrandId(), basePoi.getBrandName());
    }

    @Override
    public boolean savePersonalPoiWithPoi(Poi poi) {
        return helper.insert(PersonalPoiContract.TABLE_NAME, poi.toContentValues()) != -1L;
    }

    @Override
    public boolean deletePersonalPoiWithId(String primaryId) {
        return helper.delete(PersonalPoiContract.TABLE_NAME, PersonalPoiContract.COLUMN_POI_ID + " = ?", new String[]{primaryId}) > 0;
    }

    @Override
    public Poi getPersonalPoiWithId(String primaryId) {
        List<Poi> found = select(PersonalPoiContract.COLUMN_POI_ID + " = ?", new String[]{primaryId});
        return found.isEmpty() ? null : found.get(0);
    }

    /** The personal POIs with that name (any when null) and one of those types (any when null); the table keeps no date or locale. */
    @Override
    public List<Poi> getPersonalPoiList(String name, String[] types, String date, String locale) {
        List<String> where = new ArrayList<>();
        List<String> args = new ArrayList<>();
        if (name != null) {
            where.add(PersonalPoiContract.COLUMN_NAME + " = ?");
            args.add(name);
        }
        if (types != null && types.length > 0) {
            where.add(PersonalPoiContract.COLUMN_TYPE + " IN (" + String.join(", ", Collections.nCopies(types.length, "?")) + ")");
            args.addAll(Arrays.asList(types));
        }
        return select(where.isEmpty() ? null : String.join(" AND ", where), args.toArray(new String[0]));
    }
}
