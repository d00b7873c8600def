/*
 * Groups timestamped locations into clusters anchored on their first point, and gathers geometry
 * helpers for geofence places. A cluster accepts a new point only while it lies within 50,000 m of
 * the first point and the caller's variance stays under 180. Points can be removed by timestamp,
 * and last returns the newest. Static helpers sort visits by enter time or places by area, collect
 * provider identifiers, compute a bounding-box center and radius for a polygon, and test whether a
 * place's center falls inside a rectangle given by two corners.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;
import android.util.Pair;

import com.fenronor.jedai.common.geofence.GeofencePlace;
import com.fenronor.jedai.common.geofence.GeofencePoint;
import com.fenronor.jedai.common.geofence.placeprovider.BasePlaceProviderConfig;
import com.fenronor.jedai.common.poi.Point;
import com.fenronor.jedai.common.poi.Polygon;
import com.fenronor.jedai.common.poi.utils.MeasurementUtil;
import com.fenronor.jedai.common.poi.utils.SphericalUtil;
import com.fenronor.jedai.core.geofence.GeofenceVisit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class GeofenceCluster {

    /**
     * Orders visits by ascending enter timestamp. Long.compare avoids the overflow a subtraction
     * could cause.
     */
    public static final class VisitTimeComparator implements java.util.Comparator<GeofenceVisit> {

        @Override
        public final int compare(GeofenceVisit o1, GeofenceVisit o2) {
            return Long.compare(o1.getEnterTimestamp(), o2.getEnterTimestamp());
        }
    }

    /**
     * Orders places by ascending area. A null place, or one with neither a point nor a polygon,
     * counts as 0.
     */
    public static final class AreaComparator implements java.util.Comparator<GeofencePlace> {

        @Override
        public final int compare(GeofencePlace o1, GeofencePlace o2) {
            return Double.compare(area(o1), area(o2));
        }
    }

    /**
     * Duplicate identifiers collapse into one entry, and an empty input gives an empty set.
     */
    public static Set<String> identifiers(Set<BasePlaceProviderConfig> providerConfigs) {
        Set<String> set = new HashSet<>();

        for (BasePlaceProviderConfig config : providerConfigs) {
            set.add(config.getIdentifier());
        }

        return set;
    }

    /**
     * Points in insertion order. Index 0 is the anchor that every later tryAdd measures distance
     * against.
     */
    public List<Pair<Long, Location>> points;
    private double maxDistance;

    private GeofenceCluster(Pair<Long, Location> point) {
        points = new ArrayList<>();
        // Maximum distance in meters from the first point, as measured by Location.distanceTo.
        maxDistance = 50000;
        points.add(point);
    }

    public GeofenceCluster() {
        points = new ArrayList<>();
        maxDistance = 50000;
    }

    /**
     * An empty cluster accepts any point whose varianceDegree is below 180. With the anchor 40 km
     * away and variance 90, the point is added; at 60 km, or with variance 180, it is rejected.
     */
    public final boolean tryAdd(Pair<Long, Location> point, double varianceDegree) {
        Pair<Long, Location> first = points.size() > 0 ? points.get(0) : null;

        if ((first == null || point.second.distanceTo(first.second) < maxDistance) && varianceDegree < 180) {
            points.add(point);
            return true;
        }

        return false;
    }

    /**
     * Returns null for an empty cluster rather than throwing.
     */
    public final Pair<Long, Location> last() {
        return points.size() > 0 ? points.get(points.size() - 1) : null;
    }

    /**
     * Removes only the first point whose timestamp equals pointTime; equals compares the boxed
     * Long values by value. Removing the first point makes the next one the new anchor for tryAdd.
     */
    public final boolean remove(Long pointTime) {
        for (Iterator<Pair<Long, Location>> it = points.iterator(); it.hasNext(); ) {
            Pair<Long, Location> point = it.next();

            if (point.first.equals(pointTime)) {
                it.remove();
                return true;
            }
        }

        return false;
    }

    /**
     * A point-based place is treated as a circle, so a radius of 100 gives about 31,416. A point
     * is used ahead of a polygon when both are set.
     */
    private static double area(GeofencePlace place) {
        if (place != null) {
            if (place.getGeofencePoint() != null) {
                double radius = place.getGeofencePoint().getRadius();
                return Math.PI * radius * radius;
            }
            if (place.getPolygon() != null) {
                return MeasurementUtil.getAreaOfPoly(place.getPolygon());
            }
        }

        return 0.0;
    }

    /**
     * Builds a closed four-vertex polygon from the two corners and tests whether the place's
     * center lies inside it. For a polygon place, the center is that of the polygon's bounding box
     * from computeCenter. A null corner or null place gives false.
     */
    public static boolean containsPlace(Point topleft, Point bottomRight, GeofencePlace place) {
        if (topleft != null && bottomRight != null) {
            Point bottomLeft = new Point(topleft.getLatitude(), bottomRight.getLongitude());
            Point topRight = new Point(bottomRight.getLatitude(), topleft.getLongitude());

            Polygon polygon = new Polygon.Builder()
                    .addVertex(topleft)
                    .addVertex(bottomLeft)
                    .addVertex(bottomRight)
                    .addVertex(topRight)
                    .close()
                    .build();

            if (polygon != null && place != null) {
                if (place.getGeofencePoint() != null) {
                    return polygon.contains(place.getGeofencePoint().getCenter());
                }

                if (place.getPolygon() != null) {
                    Center center = computeCenter(place.getPolygon());
                    return polygon.contains(center.getCenter());
                }
            }
        }

        return false;
    }

    /**
     * Takes the minimum and maximum latitude and longitude over all vertices. The center is the
     * midpoint of that box and the radius is the longer of its two sides in meters, so a box 300 m
     * wide and 200 m tall gives radius 300.
     */
    public static Center computeCenter(Polygon polygon) {
        double minLat = Double.MAX_VALUE;
        double minLon = Double.MAX_VALUE;
        double maxLat = -Double.MAX_VALUE;
        double maxLon = -Double.MAX_VALUE;

        for (com.fenronor.jedai.common.poi.Point p : polygon.getVertexes()) {
            minLat = Math.min(minLat, p.getLatitude());
            minLon = Math.min(minLon, p.getLongitude());
            maxLat = Math.max(maxLat, p.getLatitude());
            maxLon = Math.max(maxLon, p.getLongitude());
        }

        Point p1 = new Point(maxLat, minLon);
        Point p2 = new Point(maxLat, maxLon);
        Point p3 = new Point(minLat, minLon);
        Point p4 = new Point(minLat, maxLon);

        // Bounds takes topLeft, topRight and bottomLeft. p1 is the max-latitude, min-longitude
        // corner, p2 the max-latitude, max-longitude corner, and p3 the min-latitude,
        // min-longitude corner.
        Bounds bounds = new Bounds(p1, p2, p3);

        // Latitude averages the top and bottom edges, and longitude averages the left and right
        // edges.
        Point centerPoint = new Point((bounds.topLeft.getLatitude() + bounds.bottomLeft.getLatitude()) / 2.0,
                (bounds.topLeft.getLongitude() + bounds.topRight.getLongitude()) / 2.0);

        //compute radius
        double a = SphericalUtil.computeDistanceBetweenMeters(bounds.topLeft, bounds.topRight);
        double b = SphericalUtil.computeDistanceBetweenMeters(bounds.topLeft, bounds.bottomLeft);
        double c = Math.max(a, b);

        return new Center(centerPoint, c);
    }

    /**
     * Three corners are enough to give both the box's width (topLeft to topRight) and its height
     * (topLeft to bottomLeft).
     */
    public static final class Bounds {
        final Point topLeft;
        final Point topRight;
        final Point bottomLeft;

        public Bounds(Point topLeft, Point topRight,
                      Point bottomLeft) {
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomLeft = bottomLeft;
        }
    }

    /**
     * Reuses GeofencePoint's center-and-radius shape for the result of computeCenter.
     */
    public static final class Center extends GeofencePoint {
        public Center(Point center, double radius) {
            super(center, radius);
        }
    }
}
