/*
 * Subtype of JedAITimeline that declares no members of its own.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.timeline.JedAITimeline;

public interface ScheduledTimeline extends JedAITimeline {
}
