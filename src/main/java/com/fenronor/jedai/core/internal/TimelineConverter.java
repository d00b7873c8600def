/*
 * Exposes one TimelineSource under two types, JedAITimeline and ScheduledTimeline, returning the
 * same object for both without wrapping it.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.timeline.JedAITimeline;

public final class TimelineConverter {
    public final JedAITimeline toJedAITimeline(TimelineSource inventory) {
        return inventory;
    }

    public final ScheduledTimeline toScheduledTimeline(TimelineSource inventory) {
        return inventory;
    }
}
