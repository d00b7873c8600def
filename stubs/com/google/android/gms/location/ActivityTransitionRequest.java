// Stand-in for com.google.android.gms.location.ActivityTransitionRequest (play-services-location is not on this build's
// class path): the activity transitions an app asks to be told of.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public class ActivityTransitionRequest {
    private final List<ActivityTransition> transitions;

    public ActivityTransitionRequest(List<ActivityTransition> transitions) {
        this.transitions = new ArrayList<>(transitions);
    }

    public List<ActivityTransition> getActivityTransitions() {
        return transitions;
    }
}
