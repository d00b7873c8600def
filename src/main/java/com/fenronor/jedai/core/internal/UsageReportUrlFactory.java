package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.playback.PlaybackConfig;

public final class UsageReportUrlFactory implements lc.b_2 {
    private final pc.a_2<PlaybackConfig> playbackConfigProvider;

    private final pc.a_2<DeepMsConfig> deepMsConfigProvider;

    private final pc.a_2<FixedClock> clockProvider;

    private final CurrentGeofencesModule geofences;

    private UsageReportUrlFactory(CurrentGeofencesModule geofences,
                                  pc.a_2<PlaybackConfig> playbackConfigProvider,
                                  pc.a_2<DeepMsConfig> deepMsConfigProvider,
                                  pc.a_2<FixedClock> clockProvider) {
        this.geofences = geofences;
        this.playbackConfigProvider = playbackConfigProvider;
        this.deepMsConfigProvider = deepMsConfigProvider;
        this.clockProvider = clockProvider;
    }

    public static UsageReportUrlFactory create(CurrentGeofencesModule geofences,
                                               pc.a_2<PlaybackConfig> playbackConfigProvider,
                                               pc.a_2<DeepMsConfig> deepMsConfigProvider,
                                               pc.a_2<FixedClock> clockProvider) {
        return new UsageReportUrlFactory(geofences, playbackConfigProvider, deepMsConfigProvider, clockProvider);
    }

    @Override
    public final Object get() {
        return lc.d_2.e(geofences.provideSystemTime(playbackConfigProvider.get(), lc.a_2
                .a(deepMsConfigProvider), lc.a_2.a(clockProvider)));
    }
}
