/*
 * Maps each Stats.Type to one of the shared StatsRequest constants, and turns that request's
 * requirement into the set of JedAICapability values a caller must hold. forType is the single
 * source of the mapping; requiredCapabilities calls it and then switches on getRequirement(), so
 * both methods stay in step. decode builds strings from the 64-bit key, which the static
 * initializer sets through initKey before any method can run. forType and requiredCapabilities
 * also update the static counterA and counterB, each time adding a constant and keeping the
 * remainder modulo 128.
 */
package com.fenronor.jedai.core.metrics.stats;

import android.view.MotionEvent;

import androidx.annotation.Keep;

import com.fenronor.jedai.common.JedAICapability;
import com.fenronor.jedai.common.stats.Stats;
import com.fenronor.jedai.core.internal.CharShuffler;
import com.fenronor.jedai.core.internal.StatsRequest;
import com.fenronor.jedai.core.logger.JedAILogger;

import java.util.HashSet;
import java.util.Set;

@Keep
public final class StatsMetricProperty {

    /**
     * Set only by initKey; decode uses it both in CharShuffler.decrypt and in the per-character
     * XOR step, so it must be assigned before the first decode call.
     */
    private static long key;
    /**
     * counterA starts at 1 and counterB at 0; each update writes one counter from the other plus a
     * constant, modulo 128, so both stay in 0..127.
     */
    private static int counterA = 1;
    private static int counterB;

    static {
        // Runs first in class initialization, so key is already set when any static method can be
        // called.
        initKey();
        JedAILogger.getLogger(StatsMetricProperty.class);
        // With counterA at its initial 1, x is 90 and counterB becomes 90.
        int x = counterA + 89;
        counterB = x % 128;
        int i = x % 2;
    }

    // Decodes an obfuscated string literal using the shared key.
    private static String decode(String input, int upKey) {
        String protectedString;
        char[] data;
        char[] decrypted;
        if (input != null) {
            data = input.toCharArray();
        } else {
            data = null;
        }
        // CharShuffler.index and temp are static fields shared by every caller, so holding the
        // lock keeps concurrent decodes from overwriting each other's loop state.
        synchronized (CharShuffler.lock) {
            decrypted = CharShuffler.decrypt(key, data, upKey);
            CharShuffler.index = 4;
            // The first four characters form a repeating mask: each later character at position i
            // is XORed with mask[i % 4] and with (i - 4) * key. The cast to char keeps only the
            // low 16 bits of that long.
            while (CharShuffler.index < decrypted.length) {
                CharShuffler.temp = CharShuffler.index - 4;
                int newIndex = CharShuffler.index;
                decrypted[newIndex] = (char) (decrypted[newIndex] ^ decrypted[CharShuffler.index % 4] ^ CharShuffler.temp * key);
                CharShuffler.index++;
            }
            // The four mask characters are dropped from the result; a decrypted array shorter than
            // four makes the count negative, and the String constructor then throws
            // IndexOutOfBoundsException.
            protectedString = new String(decrypted, 4, decrypted.length - 4);
        }
        return protectedString;
    }

    /**
     * Returns one of the shared static request objects rather than a new one, so many types map to
     * the same instance. A null type makes the enum switch throw NullPointerException before any
     * case is tested.
     */
    public static StatsRequest forType(Stats.Type type) {
        // With counterA still 1, x is 120 and counterB becomes 120.
        int x = counterA + 119;
        counterB = x % 128;
        int parity = x % 2;
        switch (type) {
            case DRIVING_TIME: // fall through
            case DRIVING_DISTANCE: // fall through
            case DRIVING_AVG_SPEED: // fall through
            case DRIVING_EVENTS:
                return StatsRequest.drivingRequest;
            case USER_DEFINED_STRING: // fall through
            case USER_DEFINED_DECIMAL: // fall through
            case USER_DEFINED_INTEGER: // fall through
            case NOTIFICATIONS_PERMISSION_GRANTED: // fall through
            case BACKGROUND_LOCATION_PERMISSION_GRANTED: // fall through
            case LOCATION_PERMISSION_GRANTED: // fall through
            case ACTIVITY_RECOGNITION_PERMISSION_GRANTED: // fall through
            case PHONE_MODEL_BRAND: // fall through
            case PHONE_MODEL_NAME: // fall through
            case PHONE_MODEL_RAW: // fall through
            case MULTILINGUAL: // fall through
            case MAIN_KEYBOARD_COUNTRY: // fall through
            case LANGUAGES_NUMBER: // fall through
            case MAIN_KEYBOARD_LANGUAGE: // fall through
            case SECOND_KEYBOARD_COUNTRY: // fall through
            case SECOND_KEYBOARD_LANGUAGE: // fall through
            case WATCH_MODEL_NAME: // fall through
            case PARTIAL_DEPLOYMENT: // fall through
            case JEMA_CLICKS: // fall through
            case JEMA_NOTIFICATIONS:
                return StatsRequest.defaultRequest;
            case FLIGHTS_DOMESTIC:
                return StatsRequest.flightsDomesticRequest;
            case FLIGHTS_INTERNATIONAL:
                return StatsRequest.flightsInternationalRequest;
            case DAYS_ABROAD:
                return StatsRequest.daysAbroadRequest;
            case SOCIAL_ACTIVITY_AVG_DAYS_PER_CALENDAR_WEEK:
                return StatsRequest.socialActivityRequest;
            case PHYSICAL_ACTIVITIES:
                return StatsRequest.physicalActivitiesRequest;
            case PHYSICAL_ACTIVITY_DURATION:
                return StatsRequest.physicalActivityDurationRequest;
            case PHYSICAL_EXERCISE_DAYS_TYPICAL_FREQUENCY: // fall through
            case PHYSICAL_EXERCISE_TYPICAL_DURATION: // fall through
            case PHYSICAL_EXERCISE_DURATION: // fall through
            case PHYSICAL_EXERCISE_TOTAL_DAYS_COUNT:
                return StatsRequest.physicalExerciseRequest;
            case STEPS_AVG_PER_WEEKDAY: // fall through
            case STEPS_COUNT:
                return StatsRequest.stepsRequest;
            case COMMUTE_DISTANCE: // fall through
            case WORK_TO_HOME_COMMUTE_TIME: // fall through
            case USUALLY_ENTER_HOME_AFTER_WORK: // fall through
            case USUALLY_LEAVE_WORK: // fall through
            case HOME_TO_WORK_COMMUTE_TIME: // fall through
            case USUALLY_ENTER_WORK: // fall through
            case USUALLY_LEAVE_HOME_TO_WORK:
                return StatsRequest.commuteRequest;
            case BRAND_VISITS: // fall through
            case BRAND_VISIT_TYPICAL_FREQUENCY: // fall through
            case BRAND_VISIT_TYPICAL_DURATION: // fall through
            case BRAND_VISIT_DURATION: // fall through
            case BRAND_FIRST_VISIT_DATE: // fall through
            case BRAND_LAST_VISIT_DATE:
                return StatsRequest.brandVisitRequest;
            case POI_VISITS: // fall through
            case POI_VISIT_TYPICAL_DURATION: // fall through
            case POI_VISIT_TYPICAL_FREQUENCY: // fall through
            case POI_VISIT_DURATION: // fall through
            case POI_FIRST_VISIT_DATE: // fall through
            case POI_LAST_VISIT_DATE:
                return StatsRequest.poiVisitRequest;
            case RIDE_EVENTS: // fall through
            case RIDE_DISTANCE: // fall through
            case RIDE_DURATION: // fall through
            case RIDE_TYPICAL_DISTANCE: // fall through
            case RIDE_TYPICAL_DURATION: // fall through
            case RIDE_TYPICAL_FREQUENCY: // fall through
            case RIDE_DAYS_TYPICAL_FREQUENCY:
                return StatsRequest.rideRequest;
            case APP_SESSION_DAYS_TYPICAL_FREQUENCY: // fall through
            case APP_SESSION_TYPICAL_FREQUENCY: // fall through
            case APP_SESSION_DURATION: // fall through
            case APP_SESSION_LAST_DATE_TIME: // fall through
            case APP_SESSION_LAST_DATE: // fall through
            case APP_SESSION_TYPICAL_DURATION: // fall through
            case APP_SESSION_DAYS: // fall through
            case APP_SESSIONS:
                return StatsRequest.appSessionRequest;
            case POI_GEOFENCE_VISIT_DURATION: // fall through
            case POI_GEOFENCE_VISITS: // fall through
            case POI_GEOFENCE_LAST_VISIT_DATE: // fall through
            case POI_GEOFENCE_FIRST_VISIT_DATE: // fall through
            case POI_GEOFENCE_VISIT_TYPICAL_DURATION:
            case POI_GEOFENCE_VISIT_TYPICAL_FREQUENCY:
                return StatsRequest.poiGeofenceRequest;
            case BRAND_GEOFENCE_VISIT_DURATION: // fall through
            case BRAND_GEOFENCE_VISITS: // fall through
            case BRAND_GEOFENCE_LAST_VISIT_DATE: // fall through
            case BRAND_GEOFENCE_FIRST_VISIT_DATE: // fall through
            case BRAND_GEOFENCE_VISIT_TYPICAL_DURATION:
            case BRAND_GEOFENCE_VISIT_TYPICAL_FREQUENCY: {
                StatsRequest request = StatsRequest.brandGeofenceRequest;
                // Traced from counterB = 120, y is 167 and counterA becomes 39. Because 167 is
                // odd, the expression yields 0, so the shared brandGeofenceRequest is returned.
                int y = counterB + 47;
                counterA = y % 128;
                if ((y % 2 != 0 ? 0 : 1) == 0) {
                    return request;
                }
                // throws a NullPointerException when the counter is even
                throw null;
            }
            default:
                // Any type without a case lands here; the message is the decoded, interned prefix
                // followed by the type's name.
                throw new IllegalStateException(decode("", MotionEvent.axisFromString("") + 1).intern() + type);
        }
    }

    /**
     * Builds a new HashSet on each call, so the caller owns the result. Any exception thrown by
     * forType passes straight through.
     */
    @Keep
    public static Set<JedAICapability> requiredCapabilities(Stats.Type type) {
        Set<JedAICapability> result = new HashSet<>();
        // Capabilities depend only on the request's requirement, not on the type itself. For
        // example, two types that share commuteRequest always get equal sets.
        switch (forType(type).getRequirement()) {
            case FULL_LOCATIONS: // fall through
            case FULL_LOCATIONS_ANDROID: // fall through
            case ONLY_PLACE_VISITS: // fall through
            case ONLY_PLACE_VISITS_ANDROID: // fall through
            // Every location-based requirement, Android variants and custom included, maps to the
            // single FULL_LOCATIONS capability.
            case LOCATIONS_CUSTOM: {
                result.add(JedAICapability.FULL_LOCATIONS);
                break;
            }
            case NOTIFICATIONS_PERMISSION: // fall through
            case BACKGROUND_LOCATION_PERMISSION: // fall through
            case QUESTION_MARK: // fall through
            case LOCATION_PERMISSION: // fall through
            // Each permission-style requirement, QUESTION_MARK included, maps to
            // FULL_LOCATIONS_AND_MOTION.
            case ACTIVITY_PERMISSION: {
                result.add(JedAICapability.FULL_LOCATIONS_AND_MOTION);
                break;
            }
            case STEPS: {
                result.add(JedAICapability.STEPS);
                break;
            }
            // This is the only case that adds two capabilities, so the result has two elements
            // here and at most one otherwise.
            case FULL_LOCATIONS_AND_STEPS: {
                result.add(JedAICapability.FULL_LOCATIONS_AND_MOTION);
                result.add(JedAICapability.STEPS);
                break;
            }
            // Any other requirement adds nothing, so the caller gets an empty set rather than
            // null.
            default:
                break;
        }
        // counterA is written from counterB here, just as in the brand-geofence branch of forType.
        int x = counterB + 69;
        counterA = x % 128;
        int parity = x % 2;
        return result;
    }

    /**
     * Called from the static initializer; it writes the fixed value that decode depends on.
     */
    static void initKey() {
        key = -8132894350128456378L;
    }

}
