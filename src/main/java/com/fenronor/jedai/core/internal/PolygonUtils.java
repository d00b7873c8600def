package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.geofence.GeofencePoint;
import com.fenronor.jedai.common.poi.Point;
import com.fenronor.jedai.common.poi.Polygon;
import com.fenronor.jedai.common.poi.utils.SphericalUtil;

import java.util.List;

/** The circle around a polygon: its vertexes' mean as center, the farthest vertex as radius. */
public final class PolygonUtils {
    private PolygonUtils() {
    }

    public static GeofencePoint toCircle(Polygon polygon) {
        List<Point> vertexes = polygon.getVertexes();
        double latitude = 0;
        double longitude = 0;
        for (Point vertex : vertexes) {
            latitude += vertex.getLatitude();
            longitude += vertex.getLongitude();
        }
        Point center = new Point(latitude / vertexes.size(), longitude / vertexes.size());
        double radius = 0;
        for (Point vertex : vertexes) {
            radius = Math.max(radius, SphericalUtil.computeDistanceBetweenMeters(center, vertex));
        }
        return new GeofencePoint(center, radius);
    }
}
