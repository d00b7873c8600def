/*
 * Decides whether a location fix counts as being at a geofence place, and how far outside the
 * place it lies. acceptsLocation adds a speed filter on top of the parent's check. evaluate then
 * measures the fix against the place's polygon if it has one, and otherwise against its
 * center-and-radius point. In both cases the config distance is a tolerance margin added outside
 * the boundary. Each result pairs an in-place flag with a distance in meters beyond the boundary.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;

import com.fenronor.jedai.common.geofence.GeofencePlace;
import com.fenronor.jedai.common.geofence.GeofencePoint;
import com.fenronor.jedai.common.geofence.placedetector.GenericPlaceDetectorConfig;
import com.fenronor.jedai.common.poi.Point;
import com.fenronor.jedai.common.poi.Polygon;
import com.fenronor.jedai.common.poi.utils.MeasurementUtil;
import com.fenronor.jedai.common.poi.utils.SphericalUtil;

/**
 * Checks if location is near given geofence
 */
public final class GenericPlaceDetector extends PlaceDetector<GenericPlaceDetectorConfig> {
  protected GenericPlaceDetector(GenericPlaceDetectorConfig config, String id) {
    super(config, id);
  }

  @Override
  public final boolean acceptsLocation(Location location) {
    boolean ret = super.acceptsLocation(location);
    // A fix without speed counts as not moving. A fix with speed must report less than 16.666 from
    // Location.getSpeed, which is in meters per second.
    boolean noMovement = !location.hasSpeed() || location.getSpeed() < 16.666;
    return ret && noMovement;
  }

  @Override
  public final PlaceDetector.Result evaluate(Location point, GeofencePlace geofence) {
    Point location = new Point(point.getLatitude(), point.getLongitude());
    Polygon poly = geofence.getPolygon();
    GeofencePoint geofencePoint = geofence.getGeofencePoint();
    double distance;
    if (poly != null) {
      // The polygon is first reduced to a circle. A fix whose distance from that circle's center
      // exceeds radius plus tolerance is rejected before the exact polygon distance is computed.
      // For example, with radius 100, tolerance 50 and distance 180, the fix is rejected and 80 is
      // reported.
      GeofencePoint circle = PolygonUtils.toCircle(poly);
      double distanceToCircle = SphericalUtil.computeDistanceBetweenMeters(location, circle.getCenter());
      if (distanceToCircle > circle.getRadius() + getConfig().getDistance()) {
        distance = distanceToCircle - circle.getRadius();
        return new PlaceDetector.Result(false, distance);
      }

      distance = MeasurementUtil.getDistanceFromPoly(poly, location);
      boolean closeToPoly = distance < getConfig().getDistance();
      boolean insidePoly = MeasurementUtil.getIsInsidePoly(poly, location);
      // A fix inside the polygon is in place whatever its distance. A fix outside must be nearer
      // than the tolerance.
      boolean inPlace = closeToPoly || insidePoly;
      // Clamped so the reported distance is never negative.
      distance = Math.max(0.0, distance);
      return new PlaceDetector.Result(inPlace, distance);
    } else if (geofencePoint != null) {
      // A point radius of zero or less falls back to the config radius.
      double radius = geofencePoint.getRadius() > 0.0 ? geofencePoint.getRadius() : getConfig().getRadius();
      distance = SphericalUtil.computeDistanceBetweenMeters(location, geofencePoint.getCenter());
      // For example, with radius 100, tolerance 50 and distance 130, the fix is in place and the
      // reported distance is 30.
      boolean inPlace = distance < radius + getConfig().getDistance();
      distance = Math.max(0.0, distance - radius);
      return new PlaceDetector.Result(inPlace, distance);
    }

    // A place with neither polygon nor point is never matched, and -1 marks that no distance was
    // measured.
    return new PlaceDetector.Result(false, -1.0);
  }
}
