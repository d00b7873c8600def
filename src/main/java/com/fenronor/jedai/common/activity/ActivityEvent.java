/*
 * Wraps a base event with an activity id, confidence and activity-type code, all fixed at
 * construction, and maps type codes to readable names.
 */
package com.fenronor.jedai.common.activity;

import com.fenronor.jedai.common.JedAIEvent;
import com.fenronor.jedai.common.poi.Point;

public class ActivityEvent extends JedAIEvent {
    /**
     * Activity-type codes are distinct powers of two, from 1 to 64.
     */
    public static final int UNDEFINED = 1;
    public static final int IN_VEHICLE = 4;
    public static final int CYCLING = 8;
    public static final int WALKING = 16;
    public static final int RUNNING = 32;
    public static final int SLEEPING = 64;
    public static final int STATIONARY = 2;

    /**
     * Confidence levels rise from none (0) to high (2); the constructor stores any int without
     * checking it.
     */
    public static final int CONFIDENCE_NONE = 0;
    public static final int CONFIDENCE_LOW = 1;
    public static final int CONFIDENCE_HIGH = 2;

    private final int mActivityType;
    private final int mConfidence;
    private final long mActivityEventType;
    private final long mActivityId;

    public ActivityEvent(long activityId, long timestamp, Point point, long eventType, int confidence, int activityType) {
        // The event type goes to the superclass and is also kept here for getEventType.
        super(timestamp, point, eventType);
        this.mActivityId = activityId;
        this.mConfidence = confidence;
        this.mActivityType = activityType;
        this.mActivityEventType = eventType;
    }

    public long getActivityId() {
        return this.mActivityId;
    }

    public int getActivityType() {
        return this.mActivityType;
    }

    public int getConfidence() {
        return this.mConfidence;
    }

    public long getEventType() {
        return this.mActivityEventType;
    }

    public String toString() {
        return activityToString(this.mActivityType);
    }

    /**
     * Matches only exact single codes; anything else, including UNDEFINED itself or a combination
     * such as IN_VEHICLE|CYCLING = 12, falls to the default and yields UNDEFINED.
     */
    public static String activityToString(int activityType) {
        switch (activityType) {
            case WALKING:
                return "WALKING";
            case CYCLING:
                return "CYCLING";
            case IN_VEHICLE:
                return "IN_VEHICLE";
            case STATIONARY:
                return "STATIONARY";
            case RUNNING:
                return "RUNNING";
            case SLEEPING:
                return "SLEEPING";
            default:
                return "UNDEFINED";
        }
    }

}
