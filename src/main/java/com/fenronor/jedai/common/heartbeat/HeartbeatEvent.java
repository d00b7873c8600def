package com.fenronor.jedai.common.heartbeat;

import com.fenronor.jedai.common.JedAIEvent;

/**
 * This event is sent periodically.<br/>
 * Main information provided is the current timestamp.
 */
public class HeartbeatEvent extends JedAIEvent {

    public HeartbeatEvent(long timestamp) {
        super(timestamp, null, 256L);
    }
}
