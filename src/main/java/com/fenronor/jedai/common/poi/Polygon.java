package com.fenronor.jedai.common.poi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A polygon of latitude/longitude vertexes. Built with {@link Builder}: vertexes in order, then {@link Builder#close()}
 * adds the side back to the first vertex.
 */
public class Polygon implements Serializable {

    private static final long serialVersionUID = 1L;

    // Tolerance (degrees, ~0.1 mm) for a point lying on a side
    private static final double EPSILON = 1e-9;

    private final List<Point> mVertexes;
    private final List<Line> mSides;

    private Polygon(List<Point> vertexes, List<Line> sides) {
        mVertexes = Collections.unmodifiableList(vertexes);
        mSides = Collections.unmodifiableList(sides);
    }

    public List<Point> getVertexes() {
        return mVertexes;
    }

    public List<Line> getSides() {
        return mSides;
    }

    /**
     * Whether the point lies inside the polygon or on one of its sides (even-odd rule, latitude/longitude taken as
     * plane coordinates).
     */
    public boolean contains(Point point) {
        double x = point.getLongitude();
        double y = point.getLatitude();
        boolean inside = false;
        for (Line side : mSides) {
            double x1 = side.getStart().getLongitude();
            double y1 = side.getStart().getLatitude();
            double x2 = side.getEnd().getLongitude();
            double y2 = side.getEnd().getLatitude();
            if (isOnSegment(x, y, x1, y1, x2, y2)) {
                return true;
            }
            if ((y1 > y) != (y2 > y)) {
                double crossX = x1 + (y - y1) * (x2 - x1) / (y2 - y1);
                if (x < crossX) {
                    inside = !inside;
                }
            }
        }
        return inside;
    }

    private static boolean isOnSegment(double x, double y, double x1, double y1, double x2, double y2) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        double length = Math.sqrt(dx * dx + dy * dy);
        double cross = dx * (y - y1) - dy * (x - x1);
        if (Math.abs(cross) > EPSILON * Math.max(length, 1.0)) {
            return false;
        }
        double dot = dx * (x - x1) + dy * (y - y1);
        return dot >= -EPSILON && dot <= length * length + EPSILON;
    }

    @Override
    public String toString() {
        return "Polygon" + mVertexes;
    }

    public static class Builder {
        private final List<Point> mVertexes = new ArrayList<>();
        private final List<Line> mSides = new ArrayList<>();

        /**
         * Adds the next vertex; a vertex equal to the previous one is skipped.
         */
        public Builder addVertex(Point point) {
            if (!mVertexes.isEmpty()) {
                Point last = mVertexes.get(mVertexes.size() - 1);
                if (last.equals(point)) {
                    return this;
                }
                mSides.add(new Line(last, point));
            }
            mVertexes.add(point);
            return this;
        }

        /**
         * Closes the ring with the side from the last vertex to the first (a repeated first vertex at the end, as
         * in GeoJSON rings, is dropped).
         */
        public Builder close() {
            int count = mVertexes.size();
            if (count > 1 && mVertexes.get(count - 1).equals(mVertexes.get(0))) {
                mVertexes.remove(count - 1);
                mSides.remove(mSides.size() - 1);
                count--;
            }
            if (count > 2) {
                mSides.add(new Line(mVertexes.get(count - 1), mVertexes.get(0)));
            }
            return this;
        }

        /**
         * @return the polygon, or null with fewer than 3 vertexes
         */
        public Polygon build() {
            if (mVertexes.size() < 3) {
                return null;
            }
            return new Polygon(new ArrayList<>(mVertexes), new ArrayList<>(mSides));
        }
    }
}
