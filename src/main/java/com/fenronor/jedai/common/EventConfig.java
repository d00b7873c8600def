package com.fenronor.jedai.common;

/**
 * Selects the events a {@link JedAIEventListener} receives: a bit mask of event types.
 */
public class EventConfig {
    public static final long ALL_EVENT_TYPES = -1L;

    private final long mEventTypes;

    private EventConfig(long eventTypes) {
        mEventTypes = eventTypes;
    }

    public long getEventTypes() {
        return mEventTypes;
    }

    /**
     * @return whether an event of this type goes to the listener
     */
    public boolean accepts(JedAIEvent event) {
        return (mEventTypes & event.getEventType()) != 0L;
    }

    public static class Builder {
        private long mEventTypes = ALL_EVENT_TYPES;

        /**
         * @param eventTypes the event type bits to receive (default: all)
         */
        public Builder onEventTypes(long eventTypes) {
            mEventTypes = eventTypes;
            return this;
        }

        public EventConfig build() {
            return new EventConfig(mEventTypes);
        }
    }
}
