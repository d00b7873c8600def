package com.fenronor.jedai.core.internal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Where {@link ScheduleGenerator} reads the user's past activities and visits from, as segments laid on the week:
 * each segment names the days of the week it spans (Calendar day-of-week values, in order) and the time slots of
 * the day it starts and ends in (slots of the length the schedule asks for). Written from ScheduleGenerator, which
 * only reads them; the store that fills the segments implements {@link #getActivitySegments} and
 * {@link #getPlaceSegments}.
 */
public abstract class ScheduleDataSource {

    /** A stretch of time on the week: the days it spans and its first and last slot. */
    public static class Segment {
        public List<Integer> days = new ArrayList<>();
        public int startSlot;
        public int endSlot;
    }

    /** An activity (ActivityCell's type and title) over a segment. */
    public static class ActivitySegment extends Segment {
        public int activityType;
        public String activityLabel;
    }

    /** A visit to a place (PlaceCell's id, type, title and point) over a segment. */
    public static class PlaceSegment extends Segment {
        public long placeId;
        public String placeType;
        public String placeName;
        public double latitude;
        public double longitude;
    }

    /** The activities, with slots of {@code slotSeconds}. */
    public abstract List<ActivitySegment> getActivitySegments(int slotSeconds);

    /** The visits, with slots of {@code slotSeconds}. */
    public abstract List<PlaceSegment> getPlaceSegments(int slotSeconds);

    /**
     * The days of the week from {@code startDay} to {@code endDay} (Calendar day-of-week values), going round the
     * end of the week when the end comes before the start.
     */
    public static List<Integer> getDayRange(int startDay, int endDay) {
        List<Integer> days = new ArrayList<>();
        int day = startDay;
        while (true) {
            days.add(day);
            if (day == endDay || days.size() == 7) {
                return days;
            }
            day = day == Calendar.SATURDAY ? Calendar.SUNDAY : day + 1;
        }
    }
}
