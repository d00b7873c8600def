/*
 * Groups of statistic types, each holding a label string and a time interval fixed at declaration.
 * getByName turns a label back into its constant, and getValue gives the label out, so the two are
 * inverses over the declared constants. getMicrosegmentTypes builds the set of Stats.Type members
 * for a group with a switch on the constant. The enum keeps no mutable state, so its methods can
 * be called in any order.
 */
package com.fenronor.jedai.common.stats;

import java.util.HashSet;
import java.util.Set;

/**
 * The labels are all distinct, so a label identifies at most one constant, and the scan order of
 * values() never changes which one getByName returns.
 */
public enum MicrosegmentGroup {
    FLIGHTS("Flights", 60000L),
    DRIVING_STATS("DrivingStats", 60000L),
    PHYSICAL_ACTIVITIES("PhysicalActivities", 60000L),
    PHYSICAL_EXERCISES("PhysicalExercises", 60000L),
    SOCIALITE_1("Socialite1", 60000L),
    LAST_RETURN_TIME_TO_HOME("LastReturnTimeToHome", 60000L),
    USER_NIGHTLY_RESTING_TIME("UserNightlyRestingTime", 60000L),
    HAS_KIDS("HasKids", 60000L),
    TYPICAL_STEPS_PER_DAY("TypicalStepsPerDay", 60000L),
    COMMUTING("Commuting", 60000L),
    BRANDS("Brands", 60000L),
    POI_VISITS("POIVisits", 60000L),
    /**
     * JEMA and USER_DEFINED take Long.MAX_VALUE, the largest long, as their interval, while every
     * other group takes 60000.
     */
    JEMA("JeMA", Long.MAX_VALUE),
    USER_DEFINED("UserDefined", Long.MAX_VALUE),
    TRAVEL("Travel", 60000L),
    RIDES("Rides", 60000L),
    APPLICATION("Application", 60000L),
    GBRANDS("GBrands", 60000L),
    POI_G_VISIT("POIGVisit", 60000L),
    DEEP("Deep", 60000L);

    /**
     * Case-sensitive label that getByName matches against and getValue returns.
     */
    private final String mValue;
    /**
     * Read only through getTimeInterval; nothing else in this enum uses it.
     */
    private final long mTimeInterval;

    MicrosegmentGroup(final String value, final long timeInterval) {
        mValue = value;
        mTimeInterval = timeInterval;
    }

    /**
     * Returns null when no label matches, so callers must check the result. Matching uses
     * String.equals and is exact: "Flights" gives FLIGHTS, but "flights" or "Flights " gives null.
     * Because equals is called on name, a null name throws NullPointerException on the first pass
     * of the loop.
     */
    public static MicrosegmentGroup getByName(final String name) {
        for (final MicrosegmentGroup group : MicrosegmentGroup.values()) {
            if (name.equals(group.mValue)) {
                return group;
            }
        }

        return null;
    }

    /**
     * Each call builds and returns a new HashSet, so a caller can change it without touching what
     * other callers get. LAST_RETURN_TIME_TO_HOME, USER_NIGHTLY_RESTING_TIME and HAS_KIDS have no
     * case, so they leave the switch with the set still empty.
     */
    public Set<Stats.Type> getMicrosegmentTypes() {
        final Set<Stats.Type> set = new HashSet<>();

        // The switch has no default, so any constant without a case returns an empty set instead
        // of failing.
        switch (this) {
            case FLIGHTS:
                set.add(Stats.Type.FLIGHTS_DOMESTIC);
                set.add(Stats.Type.FLIGHTS_INTERNATIONAL);
                set.add(Stats.Type.DAYS_ABROAD);
                break;

            case DRIVING_STATS:
                set.add(Stats.Type.DRIVING_AVG_SPEED);
                set.add(Stats.Type.DRIVING_TIME);
                set.add(Stats.Type.DRIVING_EVENTS);
                set.add(Stats.Type.DRIVING_DISTANCE);
                break;

            case PHYSICAL_ACTIVITIES:
                set.add(Stats.Type.PHYSICAL_ACTIVITIES);
                set.add(Stats.Type.PHYSICAL_ACTIVITY_DURATION);
                break;

            case PHYSICAL_EXERCISES:
                set.add(Stats.Type.PHYSICAL_EXERCISE_TOTAL_DAYS_COUNT);
                set.add(Stats.Type.PHYSICAL_EXERCISE_DURATION);
                set.add(Stats.Type.PHYSICAL_EXERCISE_TYPICAL_DURATION);
                set.add(Stats.Type.PHYSICAL_EXERCISE_DAYS_TYPICAL_FREQUENCY);
                break;

            case SOCIALITE_1:
                set.add(Stats.Type.SOCIAL_ACTIVITY_AVG_DAYS_PER_CALENDAR_WEEK);
                break;

            case TYPICAL_STEPS_PER_DAY:
                set.add(Stats.Type.STEPS_AVG_PER_WEEKDAY);
                set.add(Stats.Type.STEPS_COUNT);
                break;

            case COMMUTING:
                set.add(Stats.Type.USUALLY_ENTER_HOME_AFTER_WORK);
                set.add(Stats.Type.USUALLY_LEAVE_HOME_TO_WORK);
                set.add(Stats.Type.USUALLY_ENTER_WORK);
                set.add(Stats.Type.USUALLY_LEAVE_WORK);
                set.add(Stats.Type.HOME_TO_WORK_COMMUTE_TIME);
                set.add(Stats.Type.WORK_TO_HOME_COMMUTE_TIME);
                set.add(Stats.Type.COMMUTE_DISTANCE);
                break;

            case BRANDS:
                set.add(Stats.Type.BRAND_LAST_VISIT_DATE);
                set.add(Stats.Type.BRAND_FIRST_VISIT_DATE);
                set.add(Stats.Type.BRAND_VISIT_DURATION);
                set.add(Stats.Type.BRAND_VISIT_TYPICAL_DURATION);
                set.add(Stats.Type.BRAND_VISIT_TYPICAL_FREQUENCY);
                set.add(Stats.Type.BRAND_VISITS);
                break;

            case POI_VISITS:
                set.add(Stats.Type.POI_FIRST_VISIT_DATE);
                set.add(Stats.Type.POI_LAST_VISIT_DATE);
                set.add(Stats.Type.POI_VISIT_DURATION);
                set.add(Stats.Type.POI_VISIT_TYPICAL_DURATION);
                set.add(Stats.Type.POI_VISIT_TYPICAL_FREQUENCY);
                set.add(Stats.Type.POI_VISITS);
                break;

            case JEMA:
                set.add(Stats.Type.JEMA_NOTIFICATIONS);
                set.add(Stats.Type.JEMA_CLICKS);
                break;

            // One type for each value kind: integer, decimal and string.
            case USER_DEFINED:
                set.add(Stats.Type.USER_DEFINED_INTEGER);
                set.add(Stats.Type.USER_DEFINED_DECIMAL);
                set.add(Stats.Type.USER_DEFINED_STRING);
                break;

            // TRAVEL has a case of its own but adds nothing, so it also yields an empty set.
            case TRAVEL:
                break;

            case RIDES:
                set.add(Stats.Type.RIDE_DISTANCE);
                set.add(Stats.Type.RIDE_EVENTS);
                set.add(Stats.Type.RIDE_DURATION);
                set.add(Stats.Type.RIDE_TYPICAL_DISTANCE);
                set.add(Stats.Type.RIDE_DAYS_TYPICAL_FREQUENCY);
                set.add(Stats.Type.RIDE_TYPICAL_DURATION);
                set.add(Stats.Type.RIDE_TYPICAL_FREQUENCY);
                break;

            case APPLICATION:
                set.add(Stats.Type.APP_SESSIONS);
                set.add(Stats.Type.APP_SESSION_LAST_DATE);
                set.add(Stats.Type.APP_SESSION_LAST_DATE_TIME);
                set.add(Stats.Type.APP_SESSION_DAYS_TYPICAL_FREQUENCY);
                set.add(Stats.Type.APP_SESSION_TYPICAL_FREQUENCY);
                set.add(Stats.Type.APP_SESSION_DURATION);
                set.add(Stats.Type.APP_SESSION_DAYS);
                set.add(Stats.Type.APP_SESSION_TYPICAL_DURATION);
                break;

            // DEEP has the largest set: fifteen types covering languages, keyboards, device
            // models, permissions and deployment.
            case DEEP:
                set.add(Stats.Type.LANGUAGES_NUMBER);
                set.add(Stats.Type.MULTILINGUAL);
                set.add(Stats.Type.MAIN_KEYBOARD_LANGUAGE);
                set.add(Stats.Type.MAIN_KEYBOARD_COUNTRY);
                set.add(Stats.Type.SECOND_KEYBOARD_LANGUAGE);
                set.add(Stats.Type.SECOND_KEYBOARD_COUNTRY);
                set.add(Stats.Type.PHONE_MODEL_NAME);
                set.add(Stats.Type.PHONE_MODEL_BRAND);
                set.add(Stats.Type.PHONE_MODEL_RAW);
                set.add(Stats.Type.WATCH_MODEL_NAME);
                set.add(Stats.Type.ACTIVITY_RECOGNITION_PERMISSION_GRANTED);
                set.add(Stats.Type.LOCATION_PERMISSION_GRANTED);
                set.add(Stats.Type.BACKGROUND_LOCATION_PERMISSION_GRANTED);
                set.add(Stats.Type.NOTIFICATIONS_PERMISSION_GRANTED);
                set.add(Stats.Type.PARTIAL_DEPLOYMENT);
                break;

            case GBRANDS:
                set.add(Stats.Type.BRAND_GEOFENCE_VISITS);
                set.add(Stats.Type.BRAND_GEOFENCE_VISIT_TYPICAL_FREQUENCY);
                set.add(Stats.Type.BRAND_GEOFENCE_VISIT_TYPICAL_DURATION);
                set.add(Stats.Type.BRAND_GEOFENCE_LAST_VISIT_DATE);
                set.add(Stats.Type.BRAND_GEOFENCE_FIRST_VISIT_DATE);
                // BRAND_VISITS is in the BRANDS set as well, so the sets of different groups can
                // overlap.
                set.add(Stats.Type.BRAND_VISITS);
                break;

            case POI_G_VISIT:
                set.add(Stats.Type.POI_GEOFENCE_VISITS);
                set.add(Stats.Type.POI_GEOFENCE_VISIT_TYPICAL_FREQUENCY);
                set.add(Stats.Type.POI_GEOFENCE_VISIT_TYPICAL_DURATION);
                set.add(Stats.Type.POI_GEOFENCE_LAST_VISIT_DATE);
                set.add(Stats.Type.POI_GEOFENCE_FIRST_VISIT_DATE);
                // POI_VISITS is shared with POI_VISITS in the same way.
                set.add(Stats.Type.POI_VISITS);
                break;
        }

        return set;
    }

    /**
     * Returns the interval given at declaration: 60000 for most groups, Long.MAX_VALUE for JEMA
     * and USER_DEFINED.
     */
    public long getTimeInterval() {
        return mTimeInterval;
    }

    /**
     * Returns the label that getByName accepts. Because labels are distinct,
     * getByName(g.getValue()) returns g for every constant g.
     */
    public String getValue()  {
        return mValue;
    }
}
