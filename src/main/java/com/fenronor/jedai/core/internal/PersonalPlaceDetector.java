/*
 * Detects whether a location lies at a personal place. A location is accepted only if the base
 * detector accepts it and its speed, when reported, is below the limit. evaluate measures the
 * spherical distance from the location to the place's geofence center and compares it with the
 * configured distance.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;

import com.fenronor.jedai.common.geofence.GeofencePlace;
import com.fenronor.jedai.common.geofence.GeofencePoint;
import com.fenronor.jedai.common.geofence.placedetector.PersonalPlaceDetectorConfig;
import com.fenronor.jedai.common.poi.Point;
import com.fenronor.jedai.common.poi.utils.SphericalUtil;

public final class PersonalPlaceDetector extends PlaceDetector<PersonalPlaceDetectorConfig> {

  protected PersonalPlaceDetector(final PersonalPlaceDetectorConfig config,
                                  final String cachePath) {
    super(config, cachePath);
  }

  @Override
  public final boolean acceptsLocation(final Location location) {
    final boolean locationIsGood = super.acceptsLocation(location);
    // 60 km/h = 16.666 m/s
    final boolean speedIsGood = (!location.hasSpeed() || location.getSpeed() < 16.666);
    return locationIsGood && speedIsGood;
  }

  @Override
  public final PlaceDetector.Result evaluate(final Location location, final GeofencePlace place) {
    final Point currentPosition = new Point(location.getLatitude(), location.getLongitude());
    final double distance;
    final GeofencePoint geofencePoint = place.getGeofencePoint();
    if (geofencePoint == null) {
      // With no geofence point the distance is MAX_VALUE, which fails any finite configured
      // distance.
      distance = Double.MAX_VALUE;
    } else {
      distance = SphericalUtil.computeDistanceBetweenMeters(currentPosition, geofencePoint
        .getCenter());
    }
    // The test is strict: a distance equal to the threshold is not a match. The distance reported
    // is clamped to no less than zero.
    return new PlaceDetector.Result(distance < getConfig().getDistance(), Math.max(0d, distance));
  }
}
