package com.fenronor.jedai.core.internal;

/** Decides whether a feature runs (PlaybackPolicy: playback on or off). */
public interface DecisionPolicy {
    enum Decision {
        ENABLED,
        DISABLED
    }

    Decision decide();
}
