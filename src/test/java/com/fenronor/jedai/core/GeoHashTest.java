package com.fenronor.jedai.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenronor.jedai.core.geohash.GeoHash;
import com.fenronor.jedai.core.geohash.LatLong;

import org.junit.Test;

public class GeoHashTest {

    @Test
    public void encodesAndDecodesReferencePoints() {
        // reference values from the geohash definition (geohash.org / Wikipedia)
        assertEquals("ezs42", GeoHash.encodeHash(42.6, -5.6, 5));
        assertEquals("u4pruydqqvj", GeoHash.encodeHash(57.64911, 10.40744, 11));
        assertEquals("s0000000", GeoHash.encodeHash(0.0, 0.0, 8));
        assertEquals(12, GeoHash.encode(48.8583, 2.2945).length());

        LatLong centre = GeoHash.decodeHash("ezs42");
        assertEquals(42.605, centre.getLat(), 0.0005);
        assertEquals(-5.603, centre.getLon(), 0.0005);
        LatLong fine = GeoHash.decodeHash("u4pruydqqvj");
        assertEquals(57.64911, fine.getLat(), 0.00001);
        assertEquals(10.40744, fine.getLon(), 0.00001);
        // a decoded centre encodes back to the same cell
        assertEquals("u4pruydqqvj", GeoHash.encodeHash(fine.getLat(), fine.getLon(), 11));
    }

    @Test
    public void neighbours() {
        String[] n = GeoHash.neighbours("ezs42"); // N, NE, E, SE, S, SW, W, NW
        assertEquals("ezs48", n[0]);
        assertEquals("ezs49", n[1]);
        assertEquals("ezs43", n[2]);
        assertEquals("ezs41", n[3]);
        assertEquals("ezs40", n[4]);
        assertEquals("ezefp", n[5]);
        assertEquals("ezefr", n[6]);
        assertEquals("ezefx", n[7]);
        // across the antimeridian the longitude wraps
        String east = GeoHash.adjacentHash(GeoHash.encodeHash(0.1, 179.99, 6), 0, 1);
        assertTrue(GeoHash.decodeHash(east).getLon() < -179.9);
    }
}
