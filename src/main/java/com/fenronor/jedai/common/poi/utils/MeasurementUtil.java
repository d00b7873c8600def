package com.fenronor.jedai.common.poi.utils;

import com.fenronor.jedai.common.poi.Line;
import com.fenronor.jedai.common.poi.Point;
import com.fenronor.jedai.common.poi.Polygon;

import java.util.List;

/**
 * Measures of a point against a {@link Polygon}, in meters.
 */
public final class MeasurementUtil {

    private MeasurementUtil() {
    }

    public static boolean getIsInsidePoly(Polygon polygon, Point point) {
        return polygon.contains(point);
    }

    /**
     * Distance from the point to the nearest side of the polygon in meters: positive outside, negative inside
     * (0 on a side). Sides are measured in a local plane around the point, which holds at geofence scale.
     */
    public static double getDistanceFromPoly(Polygon polygon, Point point) {
        double metersPerDegree = Math.toRadians(SphericalUtil.EARTH_RADIUS_METERS);
        double metersPerLonDegree = metersPerDegree * Math.cos(Math.toRadians(point.getLatitude()));
        double min = Double.MAX_VALUE;
        for (Line side : polygon.getSides()) {
            double x1 = lonDelta(side.getStart(), point) * metersPerLonDegree;
            double y1 = (side.getStart().getLatitude() - point.getLatitude()) * metersPerDegree;
            double x2 = lonDelta(side.getEnd(), point) * metersPerLonDegree;
            double y2 = (side.getEnd().getLatitude() - point.getLatitude()) * metersPerDegree;
            min = Math.min(min, distanceToSegment(x1, y1, x2, y2));
        }
        return polygon.contains(point) ? -min : min;
    }

    /**
     * Area of the polygon on the sphere (sides as great-circle arcs), in square meters.
     */
    public static double getAreaOfPoly(Polygon polygon) {
        List<Point> vertexes = polygon.getVertexes();
        int size = vertexes.size();
        if (size < 3) {
            return 0.0;
        }
        double total = 0.0;
        Point prev = vertexes.get(size - 1);
        double prevTanLat = Math.tan((Math.PI / 2 - Math.toRadians(prev.getLatitude())) / 2);
        double prevLon = Math.toRadians(prev.getLongitude());
        for (Point vertex : vertexes) {
            double tanLat = Math.tan((Math.PI / 2 - Math.toRadians(vertex.getLatitude())) / 2);
            double lon = Math.toRadians(vertex.getLongitude());
            // signed area of the triangle formed by the side and the north pole
            double dLon = lon - prevLon;
            double t = tanLat * prevTanLat;
            total += 2 * Math.atan2(t * Math.sin(dLon), 1 + t * Math.cos(dLon));
            prevTanLat = tanLat;
            prevLon = lon;
        }
        return Math.abs(total * SphericalUtil.EARTH_RADIUS_METERS * SphericalUtil.EARTH_RADIUS_METERS);
    }

    private static double lonDelta(Point vertex, Point origin) {
        double delta = vertex.getLongitude() - origin.getLongitude();
        if (delta > 180.0) {
            delta -= 360.0;
        } else if (delta < -180.0) {
            delta += 360.0;
        }
        return delta;
    }

    // Distance from the origin to the segment (x1,y1)-(x2,y2)
    private static double distanceToSegment(double x1, double y1, double x2, double y2) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        double lengthSquared = dx * dx + dy * dy;
        double t = lengthSquared == 0.0 ? 0.0 : -(x1 * dx + y1 * dy) / lengthSquared;
        t = Math.max(0.0, Math.min(1.0, t));
        double x = x1 + t * dx;
        double y = y1 + t * dy;
        return Math.sqrt(x * x + y * y);
    }
}
