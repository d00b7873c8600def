/*
 * Builds two int tables that turn an enum constant's ordinal into a fixed case number: one for the
 * `get` enum and one for Stats.Type. A reader indexes a table with constant.ordinal() and branches
 * on the number it gets back, so its branches depend on these numbers and not on the order in
 * which the constants are declared. Both tables are filled once, in the static initializer, while
 * the class initializes, and are only read after that. Any slot that no assignment reaches keeps
 * Java's default of 0. Case numbering starts at 1, so 0 never matches a listed case.
 */
package com.fenronor.jedai.core.metrics.stats;

import com.fenronor.jedai.common.stats.Stats;
import com.fenronor.jedai.core.internal.get;

// Ordinal-to-case lookup tables used by switch statements over the enums below.
final class StatsMetricPropertyMaps {
    /**
     * The table is sized by values().length, so every ordinal of `get` has a slot and no
     * assignment below can index past the end. This initializer runs before the static block
     * because it comes first in the text.
     */
    static final int[] internalKindCases = new int[get.values().length];
    /**
     * This is a blank final, so the static block must assign it exactly once. That assignment
     * happens only after every entry of the first table has been attempted.
     */
    static final int[] statsTypeCases;

    static {
        // Each constant gets its own try, so a NoSuchFieldError leaves only that one slot at 0 and
        // the rest of the table still fills. The error is raised when the enum class loaded at run
        // time lacks the named constant. Left uncaught, it would abort class initialization and
        // leave this class unusable for every later caller.
        try {
            // Example: if getVersion sits at ordinal 3, slot 3 becomes 1. A later lookup for
            // getVersion then yields case 1 wherever the constant moves within the enum.
            internalKindCases[get.getVersion.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            internalKindCases[get.parseFrom.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            internalKindCases[get.clearVersion.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers run 1, 2, 3 and so on in listing order. They are unrelated to the
            // ordinals, which serve only as the array indexes.
            internalKindCases[get.PlaceV1$Manifest.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            internalKindCases[get.setVersion.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            internalKindCases[get.getSize1.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            internalKindCases[get.dynamicMethod.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            internalKindCases[get.setSize1.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            internalKindCases[get.setSize2.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // No two constants in this table share a number, so a lookup never merges two
            // constants into one branch. A new constant here would need a fresh number, such as
            // 15, and a matching case wherever the table is read.
            internalKindCases[get.clearSize1.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            internalKindCases[get.getSize2.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            internalKindCases[get.clearSize2.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            internalKindCases[get.parseDelimitedFrom.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            // newBuilder gets 14, the highest number in this table. Any `get` constant not listed
            // above reads as 0 and so matches none of the listed cases.
            internalKindCases[get.newBuilder.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        // This table is sized from Stats.Type the same way, so its length tracks the number of
        // constants present at run time. A constant added to Stats.Type but not listed below
        // simply reads as 0.
        statsTypeCases = new int[Stats.Type.values().length];
        try {
            // Example: if DRIVING_TIME were at ordinal 0 and DRIVING_DISTANCE at ordinal 4, slots
            // 0 and 4 would hold 1 and 2. Slots 1 to 3 would stay 0 until the constants at those
            // ordinals are assigned further down.
            statsTypeCases[Stats.Type.DRIVING_TIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.DRIVING_DISTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.DRIVING_AVG_SPEED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.DRIVING_EVENTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.MULTILINGUAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.MAIN_KEYBOARD_COUNTRY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.LANGUAGES_NUMBER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.MAIN_KEYBOARD_LANGUAGE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.SECOND_KEYBOARD_COUNTRY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.SECOND_KEYBOARD_LANGUAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.PHONE_MODEL_RAW.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.PHONE_MODEL_NAME.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.PHONE_MODEL_BRAND.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.WATCH_MODEL_NAME.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.ACTIVITY_RECOGNITION_PERMISSION_GRANTED.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.LOCATION_PERMISSION_GRANTED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.BACKGROUND_LOCATION_PERMISSION_GRANTED.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.NOTIFICATIONS_PERMISSION_GRANTED.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.PARTIAL_DEPLOYMENT.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        // The same per-entry guard applies throughout this table. If one of these constants is
        // missing from the loaded enum, only its slot is left blank and initialization carries on
        // with the next entry.
        try {
            statsTypeCases[Stats.Type.USER_DEFINED_INTEGER.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.USER_DEFINED_DECIMAL.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.USER_DEFINED_STRING.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        // Numbering continues in sequence with no gaps, so each number from 1 up to the last one
        // belongs to exactly one constant.
        try {
            statsTypeCases[Stats.Type.JEMA_CLICKS.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.JEMA_NOTIFICATIONS.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.FLIGHTS_DOMESTIC.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.FLIGHTS_INTERNATIONAL.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.DAYS_ABROAD.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.SOCIAL_ACTIVITY_AVG_DAYS_PER_CALENDAR_WEEK.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.PHYSICAL_ACTIVITIES.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.PHYSICAL_ACTIVITY_DURATION.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.PHYSICAL_EXERCISE_TOTAL_DAYS_COUNT.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.PHYSICAL_EXERCISE_DURATION.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.PHYSICAL_EXERCISE_TYPICAL_DURATION.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.PHYSICAL_EXERCISE_DAYS_TYPICAL_FREQUENCY.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.STEPS_COUNT.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.STEPS_AVG_PER_WEEKDAY.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.USUALLY_LEAVE_HOME_TO_WORK.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.USUALLY_ENTER_WORK.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.HOME_TO_WORK_COMMUTE_TIME.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.USUALLY_LEAVE_WORK.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.USUALLY_ENTER_HOME_AFTER_WORK.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.WORK_TO_HOME_COMMUTE_TIME.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.COMMUTE_DISTANCE.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        // Case numbers here keep rising in listing order even across groups of related constants.
        // A reader must therefore match on these exact numbers, not on any grouping of the names.
        try {
            statsTypeCases[Stats.Type.BRAND_LAST_VISIT_DATE.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.BRAND_FIRST_VISIT_DATE.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.BRAND_VISIT_DURATION.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.BRAND_VISIT_TYPICAL_DURATION.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.BRAND_VISIT_TYPICAL_FREQUENCY.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.BRAND_VISITS.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.POI_LAST_VISIT_DATE.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.POI_FIRST_VISIT_DATE.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.POI_VISIT_DURATION.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.POI_VISIT_TYPICAL_FREQUENCY.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.POI_VISIT_TYPICAL_DURATION.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.POI_VISITS.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        // Reordering these lines would not change which slot a constant fills, because the slot
        // comes from its ordinal. It would only change the number a constant maps to if the values
        // were renumbered.
        try {
            statsTypeCases[Stats.Type.RIDE_DAYS_TYPICAL_FREQUENCY.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.RIDE_TYPICAL_FREQUENCY.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.RIDE_TYPICAL_DURATION.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.RIDE_TYPICAL_DISTANCE.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.RIDE_DURATION.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.RIDE_DISTANCE.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.RIDE_EVENTS.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.APP_SESSIONS.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.APP_SESSION_DAYS.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.APP_SESSION_TYPICAL_DURATION.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.APP_SESSION_LAST_DATE.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.APP_SESSION_LAST_DATE_TIME.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.APP_SESSION_DURATION.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.APP_SESSION_TYPICAL_FREQUENCY.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.APP_SESSION_DAYS_TYPICAL_FREQUENCY.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        // Geofence variants get numbers of their own, separate from the plain brand and
        // point-of-interest entries above. Each lookup therefore stays distinct even where the
        // constant names differ only by that word.
        try {
            statsTypeCases[Stats.Type.BRAND_GEOFENCE_VISIT_TYPICAL_FREQUENCY.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.BRAND_GEOFENCE_VISIT_TYPICAL_DURATION.ordinal()] = 72;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.BRAND_GEOFENCE_FIRST_VISIT_DATE.ordinal()] = 73;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.BRAND_GEOFENCE_LAST_VISIT_DATE.ordinal()] = 74;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.BRAND_GEOFENCE_VISIT_DURATION.ordinal()] = 75;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.BRAND_GEOFENCE_VISITS.ordinal()] = 76;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.POI_GEOFENCE_VISIT_TYPICAL_FREQUENCY.ordinal()] = 77;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.POI_GEOFENCE_VISIT_TYPICAL_DURATION.ordinal()] = 78;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.POI_GEOFENCE_FIRST_VISIT_DATE.ordinal()] = 79;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.POI_GEOFENCE_LAST_VISIT_DATE.ordinal()] = 80;
        } catch (NoSuchFieldError e) {}
        try {
            statsTypeCases[Stats.Type.POI_GEOFENCE_VISITS.ordinal()] = 81;
        } catch (NoSuchFieldError e) {}
        try {
            // POI_GEOFENCE_VISIT_DURATION takes 82, the last and highest number. Values in this
            // table therefore range from 0 to 82, while its indexes range from 0 to
            // values().length minus 1.
            statsTypeCases[Stats.Type.POI_GEOFENCE_VISIT_DURATION.ordinal()] = 82;
        } catch (NoSuchFieldError e) {}
    }
}
