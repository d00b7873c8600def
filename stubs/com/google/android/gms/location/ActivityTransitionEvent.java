// Stand-in for com.google.android.gms.location.ActivityTransitionEvent (play-services-location is not on this build's
// class path): one activity transition - the activity type, whether it was entered (0) or exited (1), and when
// (elapsed-realtime nanoseconds). The obfuscated k6.e_2 of the recovered code (d0(), f0(), e0()).
package com.google.android.gms.location;

import java.io.Serializable;

public class ActivityTransitionEvent implements Serializable {

    private final int activityType;
    private final int transitionType;
    private final long elapsedRealTimeNanos;

    public ActivityTransitionEvent(int activityType, int transitionType, long elapsedRealTimeNanos) {
        this.activityType = activityType;
        this.transitionType = transitionType;
        this.elapsedRealTimeNanos = elapsedRealTimeNanos;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getTransitionType() {
        return transitionType;
    }

    public long getElapsedRealTimeNanos() {
        return elapsedRealTimeNanos;
    }
}
