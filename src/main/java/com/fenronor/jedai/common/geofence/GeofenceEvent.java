package com.fenronor.jedai.common.geofence;

import com.fenronor.jedai.common.JedAIEvent;
import com.fenronor.jedai.common.poi.Point;

/**
 * Geofence event
 *
 */
public class GeofenceEvent extends JedAIEvent {
    private final double mDistance;
    private final GeofencePlace mPlace;
    private final String mSource;
    private final long mDuration;

    /**
     * Constructs a new geofence event object
     * @param eventTime event time  in system time
     * @param source source of the event
     * @param point location of the event
     * @param geofencePlace geofence place that was just left/entered
     * @param distance distance to the geofence place
     * @param isConfident selects the event type (4 when true, 8 otherwise)
     * @param duration duration of the event
     *
     */
    public GeofenceEvent(final long eventTime, final String source, final Point point, final GeofencePlace geofencePlace, final double distance, final boolean isConfident, long duration) {
        super(eventTime, point, isConfident ? 4L : 8L);
        mPlace = geofencePlace;
        mSource = source;
        mDistance = distance;
        mDuration = duration;
    }

    /**
     * @return distance to the geofence place.
     */
    public double getDistance() {
        return mDistance;
    }

    /**
     * @return duration of the event.
     */
    public long getDuration() {
        return mDuration;
    }

    public GeofencePlace getPlace() {
        return mPlace;
    }

    public String getSource() {
        return mSource;
    }
}
