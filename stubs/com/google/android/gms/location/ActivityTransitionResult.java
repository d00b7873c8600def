// Stand-in for com.google.android.gms.location.ActivityTransitionResult (play-services-location is not on this build's
// class path): the activity transitions activity recognition puts in the intent of the PendingIntent it was given,
// under Play services' extra; extractResult reads them back (null when the intent holds none).
package com.google.android.gms.location;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityTransitionResult implements Serializable {
    private static final String EXTRA = "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT";

    private final ArrayList<ActivityTransitionEvent> transitionEvents;

    public ActivityTransitionResult(List<ActivityTransitionEvent> transitionEvents) {
        this.transitionEvents = new ArrayList<>(transitionEvents);
    }

    public static ActivityTransitionResult extractResult(Intent intent) {
        return (ActivityTransitionResult) intent.getSerializableExtra(EXTRA);
    }

    public List<ActivityTransitionEvent> getTransitionEvents() {
        return transitionEvents;
    }
}
