package com.fenronor.jedai.common.schedule;

/**
 * A schedule cell spent in an activity (an {@link com.fenronor.jedai.common.activity.ActivityEvent} type).
 */
public class ActivityCell extends Cell {
    private final int mActivityType;

    public ActivityCell(int activityType, int startTime, int endTime, int share, String title) {
        super(title, startTime, endTime, share);
        mActivityType = activityType;
    }

    public int getActivityType() {
        return mActivityType;
    }
}
