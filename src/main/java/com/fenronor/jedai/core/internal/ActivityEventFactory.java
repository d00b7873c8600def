package com.fenronor.jedai.core.internal;

/**
 * Factory class for creating ActivityInVehicleEvent objects.
 */
public final class ActivityEventFactory {
    
    /**
     * Creates an ActivityInVehicleEvent from location and activity event data.
     * 
     * @param loc The location where the event occurred, may be null
     * @param eventId The event identifier
     * @param deviceId The device identifier
     * @param traceId The trace identifier
     * @param tripId The trip identifier
     * @return An ActivityInVehicleEvent object without a point if location is null
     */
    public static com.fenronor.jedai.common.activity.ActivityInVehicleEvent create(android.location.Location loc, long eventId, int deviceId, int traceId, int tripId) {
        com.fenronor.jedai.common.poi.Point point = null;
        if (loc != null) {
            point = new com.fenronor.jedai.common.poi.Point(loc.getLatitude(), loc.getLongitude());
        }
        
        return new com.fenronor.jedai.common.activity.ActivityInVehicleEvent(
            0L,
            eventId,
            point,
            16L,
            deviceId,
            traceId,
            tripId,
            0
        );
    }
}
