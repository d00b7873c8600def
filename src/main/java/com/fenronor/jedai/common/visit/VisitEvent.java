/*
 * An event for a visit that adds the visit id and its point-of-interest model to the time,
 * position and user id that the JedAIEvent base constructor takes.
 */
package com.fenronor.jedai.common.visit;

import com.fenronor.jedai.common.JedAIEvent;
import com.fenronor.jedai.common.poi.Poi;
import com.fenronor.jedai.common.poi.Point;

public class VisitEvent extends JedAIEvent{
    private long mVisitId;


    private Poi mPoiModel;

    public VisitEvent(long visitId, long time, Point position, Poi poiModel, long userId) {
        super(time, position, userId);
        mPoiModel = poiModel;
        mVisitId = visitId;
    }

    public Poi getPoi() {return mPoiModel;}

    public long getVisitId() {return mVisitId;}
}
