package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.activity.ActivityEvent;

/** Maps a Play services activity type (DetectedActivity's codes) to the SDK's {@link ActivityEvent} type. */
public final class ActivityTypes {

    private ActivityTypes() {
    }

    public static int fromValue(int value) {
        switch (value) {
            case 0: // IN_VEHICLE
                return ActivityEvent.IN_VEHICLE;
            case 1: // ON_BICYCLE
                return ActivityEvent.CYCLING;
            case 2: // ON_FOOT
            case 7: // WALKING
                return ActivityEvent.WALKING;
            case 3: // STILL
                return ActivityEvent.STATIONARY;
            case 8: // RUNNING
                return ActivityEvent.RUNNING;
            default:
                return ActivityEvent.UNDEFINED;
        }
    }
}
