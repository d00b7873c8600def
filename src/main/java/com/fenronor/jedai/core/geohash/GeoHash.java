package com.fenronor.jedai.core.geohash;

import androidx.annotation.Keep;

/**
 * Standard geohash (base 32, interleaved longitude/latitude bits, longitude first).
 */
@Keep
public final class GeoHash {
    public static final int DEFAULT_LENGTH = 12;

    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";

    private GeoHash() {
    }

    public static String encode(double latitude, double longitude) {
        return encodeHash(latitude, longitude, DEFAULT_LENGTH);
    }

    public static String encodeHash(double latitude, double longitude) {
        return encodeHash(latitude, longitude, DEFAULT_LENGTH);
    }

    public static String encodeHash(LatLong point, int length) {
        return encodeHash(point.getLat(), point.getLon(), length);
    }

    public static String encodeHash(double latitude, double longitude, int length) {
        if (length < 1 || length > 12) {
            throw new IllegalArgumentException("length must be between 1 and 12");
        }
        if (latitude < -90 || latitude > 90) {
            throw new IllegalArgumentException("latitude out of range: " + latitude);
        }
        double minLat = -90, maxLat = 90, minLon = -180, maxLon = 180;
        StringBuilder hash = new StringBuilder(length);
        boolean evenBit = true;
        int bit = 0;
        int index = 0;
        while (hash.length() < length) {
            if (evenBit) {
                double mid = (minLon + maxLon) / 2;
                if (longitude >= mid) {
                    index = index * 2 + 1;
                    minLon = mid;
                } else {
                    index = index * 2;
                    maxLon = mid;
                }
            } else {
                double mid = (minLat + maxLat) / 2;
                if (latitude >= mid) {
                    index = index * 2 + 1;
                    minLat = mid;
                } else {
                    index = index * 2;
                    maxLat = mid;
                }
            }
            evenBit = !evenBit;
            if (++bit == 5) {
                hash.append(BASE32.charAt(index));
                bit = 0;
                index = 0;
            }
        }
        return hash.toString();
    }

    /** Bounds of the cell: {minLat, minLon, maxLat, maxLon}. */
    public static double[] bounds(String hash) {
        double minLat = -90, maxLat = 90, minLon = -180, maxLon = 180;
        boolean evenBit = true;
        for (int i = 0; i < hash.length(); i++) {
            int value = BASE32.indexOf(Character.toLowerCase(hash.charAt(i)));
            if (value < 0) {
                throw new IllegalArgumentException("invalid geohash: " + hash);
            }
            for (int n = 4; n >= 0; n--) {
                int bitN = (value >> n) & 1;
                if (evenBit) {
                    double mid = (minLon + maxLon) / 2;
                    if (bitN == 1) {
                        minLon = mid;
                    } else {
                        maxLon = mid;
                    }
                } else {
                    double mid = (minLat + maxLat) / 2;
                    if (bitN == 1) {
                        minLat = mid;
                    } else {
                        maxLat = mid;
                    }
                }
                evenBit = !evenBit;
            }
        }
        return new double[]{minLat, minLon, maxLat, maxLon};
    }

    /** Centre of the cell. */
    public static LatLong decodeHash(String hash) {
        double[] b = bounds(hash);
        return new LatLong((b[0] + b[2]) / 2, (b[1] + b[3]) / 2);
    }

    /** The cell next to {@code hash} at offset (dLat, dLon), each -1, 0 or 1 cells; longitude wraps around. */
    public static String adjacentHash(String hash, int dLat, int dLon) {
        double[] b = bounds(hash);
        double height = b[2] - b[0];
        double width = b[3] - b[1];
        double lat = (b[0] + b[2]) / 2 + dLat * height;
        double lon = (b[1] + b[3]) / 2 + dLon * width;
        if (lat > 90 || lat < -90) {
            return null;
        }
        if (lon >= 180) {
            lon -= 360;
        } else if (lon < -180) {
            lon += 360;
        }
        return encodeHash(lat, lon, hash.length());
    }

    /** The 8 neighbouring cells, clockwise from north: N, NE, E, SE, S, SW, W, NW (null past a pole). */
    public static String[] neighbours(String hash) {
        return new String[]{
                adjacentHash(hash, 1, 0), adjacentHash(hash, 1, 1), adjacentHash(hash, 0, 1), adjacentHash(hash, -1, 1),
                adjacentHash(hash, -1, 0), adjacentHash(hash, -1, -1), adjacentHash(hash, 0, -1), adjacentHash(hash, 1, -1)};
    }
}
