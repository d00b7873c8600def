/*
 * Turns a Timeline into a JSON array with one object per entry, in list order. Every object gets
 * the id, both timestamp pairs, the duration, the name and Tags set to the string "null". Activity
 * entries add an Object of "Activity", a type label, vehicle type, role and two coordinate pairs.
 * Visit entries add an Object of "Place", point-of-interest fields, a mapped type label, their own
 * Tags and one coordinate pair. A JSONException is passed on unchanged.
 */
package com.fenronor.jedai.common.timeline;

import com.fenronor.jedai.common.activity.ActivityEvent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimelineJsonConverter {

    private static final String TL_ID = "id";
    private static final String TL_OBJECT = "Object";
    private static final String TL_TYPE = "Type";
    private static final String TL_DURATION = "Duration";
    private static final String TL_NAME = "Name";
    private static final String TL_START_TIME = "StartTime";
    private static final String TL_END_TIME = "EndTime";
    private static final String TL_START_TIME_LOCAL = "StartTimeLocal";
    private static final String TL_END_TIME_LOCAL = "EndTimeLocal";
    private static final String TL_LATITUDE = "Latitude";
    private static final String TL_LONGITUDE = "Longitude";
    private static final String TL_START_LATITUDE = "StartLatitude";
    private static final String TL_START_LONGITUDE = "StartLongitude";
    private static final String TL_END_LATITUDE = "EndLatitude";
    private static final String TL_END_LONGITUDE = "EndLongitude";
    private static final String TL_TAGS = "Tags";
    private static final String TL_POI_ID = "PoiId";
    private static final String TL_POI_ALGORITHM_TYPE = "PoiAlgorithmType";
    private static final String TL_VEHICLE_TYPE = "VehicleType";
    private static final String TL_ROLE = "Role";

    private TimelineJsonConverter() {}

    /**
     * A null timeline, a null list of lines or an empty list all give an empty array rather than
     * null.
     */
    public static JSONArray toJson(Timeline timeline) {
        try {
            JSONArray timelineArray = new JSONArray();

            if (timeline != null) {
                List<Line> timelineLines = timeline.getLines();
                JSONObject jLine;

                if (timeline.getLines() != null && !timeline.getLines().isEmpty()) {
                    for (int i = 0; i < timelineLines.size(); i++) {
                        Line line = timelineLines.get(i);
                        jLine = new JSONObject();

                        // Tags starts as the text "null", not JSON null; the visit branch below
                        // replaces it with the entry's extra value.
                        jLine.put(TL_ID, line.getId()).
                                put(TL_START_TIME, line.getStartTimestamp()).
                                put(TL_END_TIME, line.getStopTimestamp()).
                                put(TL_DURATION, line.getDuration()).
                                put(TL_START_TIME_LOCAL, line.getStartTimestampLocal()).
                                put(TL_END_TIME_LOCAL, line.getStopTimestampLocal()).
                                put(TL_TAGS, "null").
                                put(TL_NAME, line.getName());

                        // Entries that are neither ActivityLine nor VisitLine are still written,
                        // but with only the shared keys and no Object or Type key.
                        if (line instanceof ActivityLine) {
                            ActivityLine activityLine = (ActivityLine) line;
                            // ActivityEvent turns the numeric activity type into the text that is
                            // written under Type.
                            String activityType = ActivityEvent.activityToString(activityLine.getActivityType());

                            jLine.put(TL_OBJECT, "Activity").
                                    put(TL_TYPE, activityType).
                                    put(TL_VEHICLE_TYPE, activityLine.getVehicleType()).
                                    put(TL_ROLE, activityLine.getRole()).
                                    put(TL_START_LATITUDE, activityLine.getStartLocationLatitude()).
                                    put(TL_START_LONGITUDE, activityLine.getStartLocationLongitude()).
                                    put(TL_END_LATITUDE, activityLine.getStopLocationLatitude()).
                                    put(TL_END_LONGITUDE, activityLine.getStopLocationLongitude());

                        } else if (line instanceof VisitLine) {
                            VisitLine visitLine = (VisitLine) line;
                            jLine.put(TL_OBJECT, "Place").
                                    put(TL_POI_ID, visitLine.getPoiId()).
                                    put(TL_POI_ALGORITHM_TYPE, visitLine.getPoiAlgorithmType()).
                                    put(TL_TYPE, getVisitType(visitLine.getType())).
                                    put(TL_TAGS, visitLine.getExtra()).
                                    put(TL_LATITUDE, visitLine.getLatitude()).
                                    put(TL_LONGITUDE, visitLine.getLongitude());
                        }
                        // The object is appended only after its subclass keys are added, so a key
                        // written twice, such as Tags, keeps the later value.
                        timelineArray.put(jLine);
                    }
                }
            }

            return timelineArray;
        } catch (JSONException e) {
            // rethrow never returns normally; the throw keyword here only tells the compiler that
            // this path ends, and the caller receives the original JSONException.
            throw rethrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Maps "my_home" to "Home" and "my_work" to "Work", and returns any other value unchanged, so
     * "gym" stays "gym". The type must not be null, because equals is called on it.
     */
    private static String getVisitType(String type) {
        if (type.equals("my_home")) {
            return "Home";
        } else if (type.equals("my_work")) {
            return "Work";
        }
        return type;
    }
}
