/*
 * Contract for looking up activity ids, returning an activity, updating per-id state, weight and
 * elapsed time, and checking whether an id is tracked.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.activity.Activity;

public interface ActivityHandler {

    long getActivityId(Activity activity);
    Activity getActivity();
    void update(long activityId, int state, int weight, int elapsedRealtime);
    boolean isTracked(long activityId);
}
