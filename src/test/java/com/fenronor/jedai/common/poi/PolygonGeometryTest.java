package com.fenronor.jedai.common.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenronor.jedai.common.poi.utils.MeasurementUtil;
import com.fenronor.jedai.common.poi.utils.SphericalUtil;

import org.junit.Test;

/**
 * The geometry the geofence and POI code rests on. Expected values are worked out by hand on a sphere of
 * radius R = 6371009 m, where 1 degree of arc = R * pi / 180 = 111195.08 m.
 */
public class PolygonGeometryTest {

    private static final double R = 6371009.0;

    // 0.01 x 0.01 degree square at the equator/meridian corner
    private static Polygon square() {
        return new Polygon.Builder()
                .addVertex(new Point(0, 0))
                .addVertex(new Point(0, 0.01))
                .addVertex(new Point(0.01, 0.01))
                .addVertex(new Point(0.01, 0))
                .close()
                .build();
    }

    @Test
    public void pointInsideOutsideAndOnTheEdge() {
        Polygon square = square();
        assertTrue(MeasurementUtil.getIsInsidePoly(square, new Point(0.005, 0.005)));
        assertFalse(MeasurementUtil.getIsInsidePoly(square, new Point(0.005, 0.02)));
        assertFalse(square.contains(new Point(-0.001, 0.005)));
        // on a side and on a vertex count as inside
        assertTrue(square.contains(new Point(0, 0.005)));
        assertTrue(square.contains(new Point(0.005, 0.01)));
        assertTrue(square.contains(new Point(0.01, 0.01)));

        // L shape: the notch (upper right quarter) is outside although inside the bounding box
        Polygon lShape = new Polygon.Builder()
                .addVertex(new Point(0, 0))
                .addVertex(new Point(0, 2))
                .addVertex(new Point(1, 2))
                .addVertex(new Point(1, 1))
                .addVertex(new Point(2, 1))
                .addVertex(new Point(2, 0))
                .addVertex(new Point(0, 0)) // GeoJSON-style repeated first vertex
                .close()
                .build();
        assertEquals(6, lShape.getSides().size());
        assertTrue(lShape.contains(new Point(0.5, 1.5)));
        assertTrue(lShape.contains(new Point(1.5, 0.5)));
        assertFalse(lShape.contains(new Point(1.5, 1.5)));
    }

    @Test
    public void distanceFromPolygon() {
        Polygon square = square();
        // 0.01 degree east of the east side (latitude 0.005: cos = 1 - 4e-9): 0.01 * 111195.08 m
        assertEquals(1111.95, MeasurementUtil.getDistanceFromPoly(square, new Point(0.005, 0.02)), 0.01);
        // inside, 0.004 degree from the west side: negative, 0.004 * 111195.08 m
        assertEquals(-444.78, MeasurementUtil.getDistanceFromPoly(square, new Point(0.005, 0.004)), 0.01);
        // beyond a corner: the distance to the corner, 0.01 * sqrt(2) degree
        assertEquals(1572.54, MeasurementUtil.getDistanceFromPoly(square, new Point(0.02, 0.02)), 0.05);
    }

    @Test
    public void polygonArea() {
        // the triangle (0,0) (0,90) (90,0) is one eighth of the sphere: 4 pi R^2 / 8
        Polygon octant = new Polygon.Builder()
                .addVertex(new Point(0, 0))
                .addVertex(new Point(0, 90))
                .addVertex(new Point(90, 0))
                .close()
                .build();
        assertEquals(Math.PI * R * R / 2, MeasurementUtil.getAreaOfPoly(octant), 1e-6 * Math.PI * R * R / 2);
        // small square: (0.01 * 111195.08 m)^2 = 1111.95^2
        assertEquals(1236434.7, MeasurementUtil.getAreaOfPoly(square()), 1.0);
    }

    @Test
    public void sphericalDistanceBetweenKnownPlaces() {
        // one degree of longitude along the equator
        assertEquals(111195.08, SphericalUtil.computeDistanceBetweenMeters(new Point(0, 0), new Point(0, 1)), 0.01);
        // Paris (48.8566 N, 2.3522 E) - London (51.5074 N, 0.1278 W): ~343.6 km; spherical law of cosines:
        // R * acos(sin(lat1) sin(lat2) + cos(lat1) cos(lat2) cos(dLon)) = 343556.5 m
        Point paris = new Point(48.8566, 2.3522);
        Point london = new Point(51.5074, -0.1278);
        assertEquals(343556.5, SphericalUtil.computeDistanceBetweenMeters(paris, london), 1.0);
        assertEquals(0.0, SphericalUtil.computeDistanceBetweenMeters(paris, paris), 0.0);
    }
}
