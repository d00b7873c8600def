/*
 * Catalogues the kinds of stat and describes the shape of one stat record. Each Type constant
 * holds a string code, and getByName turns a code back into its constant by matching that code.
 * Switch-based methods on Type then classify a kind: the DataType of its value, its
 * MicrosegmentGroup, whether it has index values or a single time range, and its default
 * TimeRange. getDefaultTimeRange calls getMicrosegmentGroup first. A record exposes a name, two
 * timestamps, an int status, a metric type, three typed value getters, a TimeRange and two index
 * strings.
 */
package com.fenronor.jedai.common.stats;

public interface Stats {

    /**
     * All Stats
     */
    enum Type {
        /**
         * Each constant's constructor argument is its external code, stored in mValue and matched
         * by getByName. Codes differ from constant names (STEPS_COUNT uses "Steps") and must stay
         * unique, because getByName returns the first match in declaration order.
         */
        DRIVING_TIME("DrivingTime"),
        DRIVING_DISTANCE("DrivingDistance"),
        DRIVING_AVG_SPEED("DrivingAvgSpeed"),
        DRIVING_EVENTS("DrivingEvents"),
        FLIGHTS_DOMESTIC("FlightsDomestic"),
        FLIGHTS_INTERNATIONAL("FlightsInternational"),
        DAYS_ABROAD("DaysAbroad"),
        PHYSICAL_ACTIVITIES("PhysicalActivities"),
        PHYSICAL_ACTIVITY_DURATION("PhysicalActivityDuration"),
        PHYSICAL_EXERCISE_DURATION("PhysicalExerciseDuration"),
        PHYSICAL_EXERCISE_TOTAL_DAYS_COUNT("PhysicalExerciseTotalDaysCount"),
        PHYSICAL_EXERCISE_TYPICAL_DURATION("PhysicalExerciseTypicalDuration"),
        PHYSICAL_EXERCISE_DAYS_TYPICAL_FREQUENCY("PhysicalExerciseDaysTypicalFrequency"),
        POI_LAST_VISIT_DATE("POILastVisitDate"),
        POI_FIRST_VISIT_DATE("POIFirstVisitDate"),
        POI_VISIT_DURATION("POIVisitDuration"),
        POI_VISITS("POIVisits"),
        POI_VISIT_TYPICAL_FREQUENCY("POIVisitTypicalFrequency"),
        POI_VISIT_TYPICAL_DURATION("POIVisitTypicalDuration"),
        BRAND_LAST_VISIT_DATE("BrandLastVisitDate"),
        BRAND_FIRST_VISIT_DATE("BrandFirstVisitDate"),
        BRAND_VISIT_DURATION("BrandVisitDuration"),
        BRAND_VISITS("BrandVisits"),
        BRAND_VISIT_TYPICAL_FREQUENCY("BrandVisitTypicalFrequency"),
        BRAND_VISIT_TYPICAL_DURATION("BrandVisitTypicalDuration"),
        SOCIAL_ACTIVITY_AVG_DAYS_PER_CALENDAR_WEEK("SocialActivityAvgDaysPerCalendarWeek"),
        STEPS_AVG_PER_WEEKDAY("StepsAvgPerWeekday"),
        STEPS_COUNT("Steps"),
        USUALLY_ENTER_HOME_AFTER_WORK("UsuallyEnterHomeAfterWork"),
        USUALLY_LEAVE_HOME_TO_WORK("UsuallyLeaveHomeToWork"),
        USUALLY_ENTER_WORK("UsuallyEnterWork"),
        USUALLY_LEAVE_WORK("UsuallyLeaveWork"),
        HOME_TO_WORK_COMMUTE_TIME("HomeToWorkCommuteTime"),
        WORK_TO_HOME_COMMUTE_TIME("WorkToHomeCommuteTime"),
        COMMUTE_DISTANCE("CommuteDistance"),
        JEMA_NOTIFICATIONS("JeMANotifications"),
        JEMA_CLICKS("JeMAClicks"),
        USER_DEFINED_INTEGER("UserDefinedInteger"),
        USER_DEFINED_DECIMAL("UserDefinedDecimal"),
        USER_DEFINED_STRING("UserDefinedString"),
        RIDE_DURATION("RideDuration"),
        RIDE_EVENTS("RideEvents"),
        RIDE_DISTANCE("RideDistance"),
        RIDE_TYPICAL_DURATION("RideTypicalDuration"),
        RIDE_TYPICAL_FREQUENCY("RideTypicalFrequency"),
        RIDE_DAYS_TYPICAL_FREQUENCY("RideDaysTypicalFrequency"),
        RIDE_TYPICAL_DISTANCE("RideTypicalDistance"),
        APP_SESSIONS("AppSessions"),
        APP_SESSION_DURATION("AppSessionDuration"),
        APP_SESSION_DAYS("AppSessionDays"),
        APP_SESSION_TYPICAL_DURATION("AppSessionTypicalDuration"),
        APP_SESSION_DAYS_TYPICAL_FREQUENCY("AppSessionDaysTypicalFrequency"),
        APP_SESSION_LAST_DATE("AppSessionLastDate"),
        APP_SESSION_LAST_DATE_TIME("AppSessionLastDateTime"),
        APP_SESSION_TYPICAL_FREQUENCY("AppSessionTypicalFrequency"),

        BRAND_GEOFENCE_LAST_VISIT_DATE("BrandLastGVisitDate"),
        BRAND_GEOFENCE_FIRST_VISIT_DATE("BrandFirstGVisitDate"),
        BRAND_GEOFENCE_VISIT_DURATION("BrandGVisitDuration"),
        BRAND_GEOFENCE_VISITS("BrandGVisits"),
        BRAND_GEOFENCE_VISIT_TYPICAL_FREQUENCY("BrandGVisitTypicalFrequency"),
        BRAND_GEOFENCE_VISIT_TYPICAL_DURATION("BrandGVisitTypicalDuration"),
        POI_GEOFENCE_LAST_VISIT_DATE("PoiLastGVisitDate"),
        POI_GEOFENCE_FIRST_VISIT_DATE("PoiFirstGVisitDate"),
        POI_GEOFENCE_VISIT_DURATION("PoiVisitGDuration"),
        POI_GEOFENCE_VISITS("PoiGVisits"),
        POI_GEOFENCE_VISIT_TYPICAL_FREQUENCY("PoiGVisitTypicalFrequency"),
        POI_GEOFENCE_VISIT_TYPICAL_DURATION("PoiGVisitTypicalDuration"),
        // device stats
        MULTILINGUAL("MultiLingual_sdk"),
        LANGUAGES_NUMBER("LanguagesNumber_sdk"),

        MAIN_KEYBOARD_LANGUAGE("MainKeyboardLanguage_sdk"),
        SECOND_KEYBOARD_LANGUAGE("SecondKeyboardLanguage_sdk"),

        MAIN_KEYBOARD_COUNTRY("MainKeyboardCountry_sdk"),
        SECOND_KEYBOARD_COUNTRY("SecondKeyboardCountry_sdk"),

        PHONE_MODEL_NAME("PhoneModelName_sdk"),

        PHONE_MODEL_BRAND("PhoneBrandName_sdk"),
        PHONE_MODEL_RAW("PhoneModelRaw_sdk"),
        WATCH_MODEL_NAME("WatchModelName_sdk"),

        // permission and deployment stats
        ACTIVITY_RECOGNITION_PERMISSION_GRANTED("ActivityRecognitionPermissionGranted_sdk"),
        LOCATION_PERMISSION_GRANTED("LocationPermissionGranted_sdk"),
        BACKGROUND_LOCATION_PERMISSION_GRANTED("BackgroundLocationPermissionGranted_sdk"),
        NOTIFICATIONS_PERMISSION_GRANTED("NotificationsPermissionGranted_sdk"),
        PARTIAL_DEPLOYMENT("PartialDeployment");

        /**
         * Scans values() in declaration order and returns the constant whose code equals the
         * argument exactly, case included. "DrivingTime" gives DRIVING_TIME, while "DRIVING_TIME"
         * or an unknown code gives null, so callers must check for null. A null argument throws
         * NullPointerException, because equals is called on it.
         */
        public static Type getByName(String code) {
            for (Type activityType : Type.values()) {
                if (code.equals(activityType.getValue())) {
                    return activityType;
                }
            }
            return null;
        }

        /**
         * Decides which value type a stat kind holds. Averages, typical frequencies and
         * USER_DEFINED_DECIMAL are DECIMAL. Dates, keyboard languages and countries, model names
         * and the boolean device stats are STRING. Every other kind, for example DRIVING_TIME,
         * LANGUAGES_NUMBER or PARTIAL_DEPLOYMENT, falls to the INTEGER default. A constant added
         * with no case here therefore becomes INTEGER without any error.
         */
        public DataType getDataType() {
            switch (this) {
                // decimal
                case DRIVING_DISTANCE:
                case DRIVING_AVG_SPEED:
                case SOCIAL_ACTIVITY_AVG_DAYS_PER_CALENDAR_WEEK:
                case PHYSICAL_EXERCISE_DAYS_TYPICAL_FREQUENCY:
                case BRAND_VISIT_TYPICAL_FREQUENCY:
                case POI_VISIT_TYPICAL_FREQUENCY:
                case RIDE_TYPICAL_FREQUENCY:
                case RIDE_DAYS_TYPICAL_FREQUENCY:
                case APP_SESSION_DAYS_TYPICAL_FREQUENCY:
                case APP_SESSION_TYPICAL_FREQUENCY:
                case USER_DEFINED_DECIMAL:
                case BRAND_GEOFENCE_VISIT_TYPICAL_FREQUENCY:
                case POI_GEOFENCE_VISIT_TYPICAL_FREQUENCY:
                    // Typical durations such as POI_VISIT_TYPICAL_DURATION are not listed above,
                    // so they come back as INTEGER, not DECIMAL.
                    return DataType.DECIMAL;

                // string
                case MAIN_KEYBOARD_COUNTRY:
                case SECOND_KEYBOARD_COUNTRY:
                case USER_DEFINED_STRING:
                case APP_SESSION_LAST_DATE:
                case APP_SESSION_LAST_DATE_TIME:
                case BRAND_LAST_VISIT_DATE:
                case BRAND_FIRST_VISIT_DATE:
                case POI_LAST_VISIT_DATE:
                case POI_FIRST_VISIT_DATE:
                case BRAND_GEOFENCE_LAST_VISIT_DATE:
                case BRAND_GEOFENCE_FIRST_VISIT_DATE:
                case POI_GEOFENCE_LAST_VISIT_DATE:
                case POI_GEOFENCE_FIRST_VISIT_DATE:
                    // The three STRING blocks differ only in grouping; each returns the same
                    // DataType.STRING.
                    return DataType.STRING;

                // String device stats
                case MAIN_KEYBOARD_LANGUAGE:
                case SECOND_KEYBOARD_LANGUAGE:
                case PHONE_MODEL_NAME:
                case PHONE_MODEL_BRAND:
                case PHONE_MODEL_RAW:
                case WATCH_MODEL_NAME:
                    return DataType.STRING;

                // Boolean device stats (data type STRING)
                case MULTILINGUAL:
                case ACTIVITY_RECOGNITION_PERMISSION_GRANTED:
                case LOCATION_PERMISSION_GRANTED:
                case BACKGROUND_LOCATION_PERMISSION_GRANTED:
                case NOTIFICATIONS_PERMISSION_GRANTED:
                    return DataType.STRING;

                default:
                    return DataType.INTEGER;
            }
        }

        /**
         * Returns false for exactly the seven constants that getMicrosegmentGroup puts in
         * COMMUTING, and true for every other constant. Nothing ties the two lists together, so a
         * new commuting stat must be added to both by hand.
         */
        public boolean isNotEmpty() {
            switch (this) {
                case USUALLY_LEAVE_HOME_TO_WORK:
                case USUALLY_ENTER_HOME_AFTER_WORK:
                case HOME_TO_WORK_COMMUTE_TIME:
                case WORK_TO_HOME_COMMUTE_TIME:
                case COMMUTE_DISTANCE:
                case USUALLY_LEAVE_WORK:
                case USUALLY_ENTER_WORK:
                    return false;
                default:
                    return true;
            }
        }

        /**
         * The external code given at declaration. It is set once by the constructor and returned
         * unchanged by getValue.
         */
        private final String mValue;

        Type(String value) {
            mValue = value;
        }

        /**
         * Maps each constant to its MicrosegmentGroup; for example STEPS_COUNT maps to
         * TYPICAL_STEPS_PER_DAY, and all device, permission and deployment stats map to DEEP.
         * Every current constant has a case, so only a constant added without one falls through to
         * the throw.
         */
        public MicrosegmentGroup getMicrosegmentGroup() {
            switch (this) {
                // COMMUTING
                case USUALLY_LEAVE_HOME_TO_WORK:
                case USUALLY_ENTER_HOME_AFTER_WORK:
                case HOME_TO_WORK_COMMUTE_TIME:
                case USUALLY_LEAVE_WORK:
                case USUALLY_ENTER_WORK:
                case WORK_TO_HOME_COMMUTE_TIME:
                case COMMUTE_DISTANCE:
                    return MicrosegmentGroup.COMMUTING;

                // TYPICAL_STEPS_PER_DAY
                case STEPS_AVG_PER_WEEKDAY:
                case STEPS_COUNT:
                    return MicrosegmentGroup.TYPICAL_STEPS_PER_DAY;

                // FLIGHTS
                case FLIGHTS_DOMESTIC:
                case FLIGHTS_INTERNATIONAL:
                case DAYS_ABROAD:
                    return MicrosegmentGroup.FLIGHTS;

                // DRIVING_STATS
                case DRIVING_TIME:
                case DRIVING_DISTANCE:
                case DRIVING_AVG_SPEED:
                case DRIVING_EVENTS:
                    return MicrosegmentGroup.DRIVING_STATS;

                // PHYSICAL_ACTIVITIES
                case PHYSICAL_ACTIVITY_DURATION:
                case PHYSICAL_ACTIVITIES:
                    return MicrosegmentGroup.PHYSICAL_ACTIVITIES;

                // PHYSICAL_EXERCISES
                case PHYSICAL_EXERCISE_DURATION:
                case PHYSICAL_EXERCISE_TOTAL_DAYS_COUNT:
                case PHYSICAL_EXERCISE_TYPICAL_DURATION:
                case PHYSICAL_EXERCISE_DAYS_TYPICAL_FREQUENCY:
                    return MicrosegmentGroup.PHYSICAL_EXERCISES;

                // SOCIALITE_1
                case SOCIAL_ACTIVITY_AVG_DAYS_PER_CALENDAR_WEEK:
                    return MicrosegmentGroup.SOCIALITE_1;

                // BRANDS
                case BRAND_LAST_VISIT_DATE:
                case BRAND_FIRST_VISIT_DATE:
                case BRAND_VISIT_DURATION:
                case BRAND_VISITS:
                case BRAND_VISIT_TYPICAL_DURATION:
                case BRAND_VISIT_TYPICAL_FREQUENCY:
                    return MicrosegmentGroup.BRANDS;

                // POI_VISITS
                case POI_LAST_VISIT_DATE:
                case POI_FIRST_VISIT_DATE:
                case POI_VISIT_DURATION:
                case POI_VISITS:
                case POI_VISIT_TYPICAL_FREQUENCY:
                case POI_VISIT_TYPICAL_DURATION:
                    return MicrosegmentGroup.POI_VISITS;

                // JEMA NOTIFICATIONS
                case JEMA_NOTIFICATIONS:
                case JEMA_CLICKS:
                    return MicrosegmentGroup.JEMA;

                // USER_DEFINED
                case USER_DEFINED_INTEGER:
                case USER_DEFINED_DECIMAL:
                case USER_DEFINED_STRING:
                    return MicrosegmentGroup.USER_DEFINED;

                case RIDE_DURATION:
                case RIDE_DISTANCE:
                case RIDE_EVENTS:
                case RIDE_TYPICAL_DURATION:
                case RIDE_TYPICAL_FREQUENCY:
                case RIDE_DAYS_TYPICAL_FREQUENCY:
                case RIDE_TYPICAL_DISTANCE:
                    return MicrosegmentGroup.RIDES;

                case APP_SESSION_LAST_DATE:
                case APP_SESSION_LAST_DATE_TIME:
                case APP_SESSION_DAYS:
                case APP_SESSION_DAYS_TYPICAL_FREQUENCY:
                case APP_SESSION_DURATION:
                case APP_SESSION_TYPICAL_FREQUENCY:
                case APP_SESSION_TYPICAL_DURATION:
                case APP_SESSIONS:
                    return MicrosegmentGroup.APPLICATION;

                case MULTILINGUAL:
                case LANGUAGES_NUMBER:
                case MAIN_KEYBOARD_LANGUAGE:
                case SECOND_KEYBOARD_LANGUAGE:
                case MAIN_KEYBOARD_COUNTRY:
                case SECOND_KEYBOARD_COUNTRY:
                case PHONE_MODEL_NAME:
                case PHONE_MODEL_BRAND:
                case PHONE_MODEL_RAW:
                case WATCH_MODEL_NAME:
                case ACTIVITY_RECOGNITION_PERMISSION_GRANTED:
                case LOCATION_PERMISSION_GRANTED:
                case BACKGROUND_LOCATION_PERMISSION_GRANTED:
                case NOTIFICATIONS_PERMISSION_GRANTED:
                case PARTIAL_DEPLOYMENT:
                    return MicrosegmentGroup.DEEP;

                // Geofence brand and POI stats form their own groups, GBRANDS and POI_G_VISIT,
                // apart from BRANDS and POI_VISITS.
                case BRAND_GEOFENCE_VISITS:
                case BRAND_GEOFENCE_VISIT_DURATION:
                case BRAND_GEOFENCE_LAST_VISIT_DATE:
                case BRAND_GEOFENCE_FIRST_VISIT_DATE:
                case BRAND_GEOFENCE_VISIT_TYPICAL_DURATION:
                case BRAND_GEOFENCE_VISIT_TYPICAL_FREQUENCY:
                    return MicrosegmentGroup.GBRANDS;
                case POI_GEOFENCE_VISIT_DURATION:
                case POI_GEOFENCE_VISITS:
                case POI_GEOFENCE_LAST_VISIT_DATE:
                case POI_GEOFENCE_FIRST_VISIT_DATE:
                case POI_GEOFENCE_VISIT_TYPICAL_DURATION:
                case POI_GEOFENCE_VISIT_TYPICAL_FREQUENCY:
                    return MicrosegmentGroup.POI_G_VISIT;
            }

            // Reached only when no case matched. getDefaultTimeRange calls this method, so an
            // unmapped constant makes that method throw IllegalStateException as well.
            throw new IllegalStateException("Unknown Stats group for: " + this);
        }

        /**
         * True only for the seven commuting stats and STEPS_AVG_PER_WEEKDAY, all of which also
         * return true from hasIndex. Every other constant, STEPS_COUNT included, takes the false
         * default.
         */
        public boolean hasSingleTimeRange() {
            switch (this) {
                case HOME_TO_WORK_COMMUTE_TIME:
                case WORK_TO_HOME_COMMUTE_TIME:
                case COMMUTE_DISTANCE:
                case STEPS_AVG_PER_WEEKDAY:
                case USUALLY_LEAVE_HOME_TO_WORK:
                case USUALLY_ENTER_HOME_AFTER_WORK:
                case USUALLY_LEAVE_WORK:
                case USUALLY_ENTER_WORK:
                    return true;
                default:
                    return false;
            }
        }

        /**
         * This switch has no default: each constant is listed under true or under false. Java
         * still compiles it if a constant is missing, but that constant then reaches the throw
         * below at runtime. The APP_SESSION stats are split: only the two typical frequencies and
         * the typical duration are indexed, while sessions, duration, days and the last date and
         * date-time are not.
         */
        public boolean hasIndex() {
            switch (this) {
                case HOME_TO_WORK_COMMUTE_TIME:
                case WORK_TO_HOME_COMMUTE_TIME:
                case COMMUTE_DISTANCE:
                case USUALLY_LEAVE_HOME_TO_WORK:
                case USUALLY_ENTER_HOME_AFTER_WORK:
                case USUALLY_LEAVE_WORK:
                case USUALLY_ENTER_WORK:
                case STEPS_AVG_PER_WEEKDAY:
                case POI_LAST_VISIT_DATE:
                case POI_FIRST_VISIT_DATE:
                case POI_VISIT_DURATION:
                case POI_VISITS:
                case POI_VISIT_TYPICAL_FREQUENCY:
                case POI_VISIT_TYPICAL_DURATION:
                case BRAND_LAST_VISIT_DATE:
                case BRAND_FIRST_VISIT_DATE:
                case BRAND_VISIT_DURATION:
                case BRAND_VISITS:
                case BRAND_VISIT_TYPICAL_FREQUENCY:
                case BRAND_VISIT_TYPICAL_DURATION:
                case SOCIAL_ACTIVITY_AVG_DAYS_PER_CALENDAR_WEEK:
                case JEMA_NOTIFICATIONS:
                case JEMA_CLICKS:
                case PHYSICAL_ACTIVITIES:
                case PHYSICAL_ACTIVITY_DURATION:
                case PHYSICAL_EXERCISE_DURATION:
                case PHYSICAL_EXERCISE_TOTAL_DAYS_COUNT:
                case PHYSICAL_EXERCISE_TYPICAL_DURATION:
                case PHYSICAL_EXERCISE_DAYS_TYPICAL_FREQUENCY:
                case RIDE_DURATION:
                case RIDE_DISTANCE:
                case RIDE_EVENTS:
                case RIDE_TYPICAL_DURATION:
                case RIDE_TYPICAL_FREQUENCY:
                case RIDE_DAYS_TYPICAL_FREQUENCY:
                case RIDE_TYPICAL_DISTANCE:
                case APP_SESSION_DAYS_TYPICAL_FREQUENCY:
                case APP_SESSION_TYPICAL_FREQUENCY:
                case APP_SESSION_TYPICAL_DURATION:
                case BRAND_GEOFENCE_VISITS:
                case BRAND_GEOFENCE_VISIT_DURATION:
                case BRAND_GEOFENCE_LAST_VISIT_DATE:
                case BRAND_GEOFENCE_FIRST_VISIT_DATE:
                case BRAND_GEOFENCE_VISIT_TYPICAL_DURATION:
                case BRAND_GEOFENCE_VISIT_TYPICAL_FREQUENCY:
                case POI_GEOFENCE_VISIT_DURATION:
                case POI_GEOFENCE_VISITS:
                case POI_GEOFENCE_LAST_VISIT_DATE:
                case POI_GEOFENCE_FIRST_VISIT_DATE:
                case POI_GEOFENCE_VISIT_TYPICAL_DURATION:
                case POI_GEOFENCE_VISIT_TYPICAL_FREQUENCY:
                    return true;
                case DRIVING_TIME:
                case DRIVING_DISTANCE:
                case DRIVING_AVG_SPEED:
                case DRIVING_EVENTS:
                case FLIGHTS_DOMESTIC:
                case FLIGHTS_INTERNATIONAL:
                case DAYS_ABROAD:
                case STEPS_COUNT:
                case USER_DEFINED_INTEGER:
                case USER_DEFINED_DECIMAL:
                case USER_DEFINED_STRING:
                case APP_SESSION_DAYS:
                case APP_SESSIONS:
                case APP_SESSION_DURATION:
                case WATCH_MODEL_NAME:
                case PHONE_MODEL_BRAND:
                case PHONE_MODEL_NAME:
                case PHONE_MODEL_RAW:
                case MULTILINGUAL:
                case LANGUAGES_NUMBER:
                case MAIN_KEYBOARD_LANGUAGE:
                case SECOND_KEYBOARD_LANGUAGE:
                case MAIN_KEYBOARD_COUNTRY:
                case SECOND_KEYBOARD_COUNTRY:
                case ACTIVITY_RECOGNITION_PERMISSION_GRANTED:
                case LOCATION_PERMISSION_GRANTED:
                case BACKGROUND_LOCATION_PERMISSION_GRANTED:
                case NOTIFICATIONS_PERMISSION_GRANTED:
                case PARTIAL_DEPLOYMENT:
                case APP_SESSION_LAST_DATE:
                case APP_SESSION_LAST_DATE_TIME:
                    return false;
            }
            // Reached only by a constant listed in neither branch above.
            throw new IllegalStateException("Unknown Stats: " + this);
        }

        /**
         * Picks a stat kind's default time range. USER_DEFINED and JEMA stats get OVERALL from the
         * group check. Flights, days abroad and the two last-session date stats get OVERALL from
         * the switch. All other kinds get LAST_14_WEEKS. For example, JEMA_CLICKS gives OVERALL,
         * DAYS_ABROAD gives OVERALL and DRIVING_TIME gives LAST_14_WEEKS.
         */
        public TimeRange getDefaultTimeRange() {
            // getMicrosegmentGroup runs before the switch, so an unmapped constant throws
            // IllegalStateException here instead of falling to LAST_14_WEEKS.
            if (getMicrosegmentGroup() == MicrosegmentGroup.USER_DEFINED
                    || getMicrosegmentGroup() == MicrosegmentGroup.JEMA) {
                return TimeRange.OVERALL;
            }
            switch (this) {
                case FLIGHTS_DOMESTIC:
                case FLIGHTS_INTERNATIONAL:
                case DAYS_ABROAD:
                case APP_SESSION_LAST_DATE:
                case APP_SESSION_LAST_DATE_TIME:
                    return TimeRange.OVERALL;
                default:
                    return TimeRange.LAST_14_WEEKS;
            }
        }

        /**
         * Returns the external code, the same string getByName compares against.
         */
        public String getValue() {
            return mValue;
        }
    }

    String getName();

    long getTimestamp();

    /**
     * Local time
     */
    long getTimestampLocal();

    /**
     * Returned as a plain int; StatsStatus pairs its constants with the ints 1 to 3.
     */
    int getStatus();

    /**
     * Returns a DataType, the same enum that Type.getDataType gives for each stat kind.
     */
    DataType getMetricType();

    String getStringValue();

    /**
     * Integer and Double are boxed types, so these value getters can return null, unlike the
     * primitive long timestamps.
     */
    Integer getIntegerValue();

    Double getDecimalValue();

    TimeRange getTimeRange();

    String getIndex1();

    String getIndex2();

}
