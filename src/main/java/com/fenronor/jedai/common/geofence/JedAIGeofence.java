package com.fenronor.jedai.common.geofence;

import com.fenronor.jedai.common.geofence.placedetector.BasePlaceDetectorConfig;
import com.fenronor.jedai.common.poi.Point;

import java.util.List;
import java.util.Set;

/**
 * Geofence SDK is responsible for detection of places being visited by the user.
 *
 */
public interface JedAIGeofence {

    /**
     * Adds configs to run.
     */
    void addConfigs(List<BasePlaceDetectorConfig> configs);

    /**
     * Configures the functionality which detects the places visited by the user.
     */
    void configure(List<BasePlaceDetectorConfig> configs);

    /**
     * @return Current geofence places
     */
    Set<GeofencePlace> getCurrentGeofencePlaces();

    /**
     * Returns the geofence places that can be found in the rectangle formed
     * from the leftBottom and rightTop points.
     * @param leftBottom bottom left point of the rectangle
     * @param rightTop top right point of the rectangle
     * @return geofence places in the rectangle
     */
    List<GeofencePlace> getGeofencePlaces(Point leftBottom, Point rightTop);

    /**
     * Removes configs.
     */
    void removeConfigs(List<BasePlaceDetectorConfig> configs);

    /**
     * Removes configs.
     */
    void removeConfigs(List<BasePlaceDetectorConfig> configs, Boolean persisted);
}
