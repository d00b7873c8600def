package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.playback.PlaybackConfig;

/**
 * The graph's {@link PlaybackConfig} (JedAIApiWrapperThreadSafe's product here): playback mode is on when the
 * setting {@code jedai.playback.uri} names recorded data (a copy of the SDK's database), played from
 * {@code jedai.playback.start} to {@code jedai.playback.end} (epoch ms, default all of it).
 */
public final class PlaybackConfigImpl extends PlaybackConfig {
    public PlaybackConfigImpl() {
        super(System.getProperty("jedai.playback.uri") != null, System.getProperty("jedai.playback.uri"),
                Long.getLong("jedai.playback.start", 0L), Long.getLong("jedai.playback.end", Long.MAX_VALUE));
    }
}
