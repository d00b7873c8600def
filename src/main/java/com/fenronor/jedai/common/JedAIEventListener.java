package com.fenronor.jedai.common;

/**
 * Receives the SDK events selected by the {@link EventConfig} it was registered with.
 */
public interface JedAIEventListener {
    void onEvent(JedAIEvent event);
}
