package com.fenronor.jedai.core.internal;

/** The kinds of event {@link EventDispatcher} keeps a handler for. */
public enum EventType {
    EVENT_ACCURACY,
    EVENT_LOCATION,
    EVENT_LAST_LOCATION,
    EVENT_MOTION,
    EVENT_FIX,
    EVENT_TICK,
    EVENT_SIGNAL,
    EVENT_SESSION,
    EVENT_DEVICE,
    EVENT_CHANNEL,
    EVENT_SENSOR,
    EVENT_GEOFENCE,
    EVENT_ERROR,
    EVENT_STATE,
    EVENT_COUNT,
    EVENT_SETTINGS,
    EVENT_ACTIVITY,
    EVENT_POI,
    EVENT_WEATHER
}
