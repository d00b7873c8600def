package com.fenronor.jedai.core.internal;

/** The setting PlaybackPolicy reads: whether playback time is switched on. */
public interface TimeSettings {
    boolean isEnabled();
}
