/*
 * Enumerates three flight-type choices: international, domestic and all.
 */
package com.fenronor.jedai.common.activity;

public enum  FlightType {
    FLIGHT_TYPE_INTERNATIONAL,
    FLIGHT_TYPE_DOMESTIC,
    FLIGHT_TYPE_ALL
}
