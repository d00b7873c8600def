package com.fenronor.jedai.common.poi;

import java.io.Serializable;

/**
 * A side of a {@link Polygon}: the segment from one vertex to the next.
 */
public class Line implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Point mStart;
    private final Point mEnd;

    public Line(Point start, Point end) {
        mStart = start;
        mEnd = end;
    }

    public Point getStart() {
        return mStart;
    }

    public Point getEnd() {
        return mEnd;
    }

    @Override
    public String toString() {
        return mStart + " -> " + mEnd;
    }
}
