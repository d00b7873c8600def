package com.fenronor.jedai.common;

import com.fenronor.jedai.common.poi.PersonalPoiManager;
import com.fenronor.jedai.common.schedule.JedAISchedule;
import com.fenronor.jedai.common.timeline.JedAITimeline;

/**
 * The SDK's public calls: event and log listeners, and the public facades of its graph.
 */
public interface JedAIApi {

    /**
     * Registers a listener for the events its config selects (replaces the config of a listener already added).
     */
    void addEventListener(JedAIEventListener listener, EventConfig config);

    void removeEventListener(JedAIEventListener listener);

    void addLogsListener(JedAILogsListener listener);

    void removeLogsListener(JedAILogsListener listener);

    DevTools getDevTools();

    JedAISchedule getSchedule();

    JedAITimeline getTimeline();

    PersonalPoiManager getPersonalPoiManager();
}
