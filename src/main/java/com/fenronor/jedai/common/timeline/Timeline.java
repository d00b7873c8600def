/*
 * Groups a list of timeline entries with the start and end time of the range they cover, compares
 * instances by all three values, and hands JSON output to TimelineJsonConverter.
 */
package com.fenronor.jedai.common.timeline;

import java.util.List;

import org.json.JSONArray;

public class Timeline {

    private long mStartTime;
    private long mEndTime;
    private List<Line> mLines;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * in getLines, equals and hashCode; a null list is allowed.
     */
    public Timeline(long startTime, long endTime, List<Line> lines) {
        mStartTime = startTime;
        mEndTime = endTime;
        mLines = lines;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public List<Line> getLines() {
        return mLines;
    }

    public long getStartTime() {
        return mStartTime;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (that == null || getClass() != that.getClass()) return false;


        Timeline thatTimeline = (Timeline) that;
        // List equality compares the entries in order, using each Line's own equals.
        if (mLines != null ? !mLines.equals(thatTimeline.getLines()) : thatTimeline.getLines() != null) return false;
        if (mStartTime != thatTimeline.getStartTime()) return false;
        if (mEndTime != thatTimeline.getEndTime()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (int)(mStartTime ^ (mStartTime >>> 32));
        result = 31 * result + (int)(mEndTime ^ (mEndTime >>> 32));
        result = 31 * result + (mLines != null ? mLines.hashCode() : 0);
        return result;
    }

    public JSONArray toJson() {
        return TimelineJsonConverter.toJson(this);
    }
}
