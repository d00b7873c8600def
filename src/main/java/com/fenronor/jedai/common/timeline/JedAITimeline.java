/*
 * Contract for any source that builds a Timeline for a time range.
 */
package com.fenronor.jedai.common.timeline;

public interface JedAITimeline {

    public Timeline getTimeline(long fromMillis, long toMillis);
}
