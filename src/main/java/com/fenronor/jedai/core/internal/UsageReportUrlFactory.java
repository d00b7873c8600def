/*
 * Dagger factory whose get asks CurrentGeofencesModule's provideSystemTime for a value built from
 * a PlaybackConfig plus lazy handles to a DeepMsConfig and a FixedClock.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.playback.PlaybackConfig;

public final class UsageReportUrlFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<PlaybackConfig> playbackConfigProvider;

    private final javax.inject.Provider<DeepMsConfig> deepMsConfigProvider;

    private final javax.inject.Provider<FixedClock> clockProvider;

    private final CurrentGeofencesModule geofences;

    private UsageReportUrlFactory(CurrentGeofencesModule geofences,
                                  javax.inject.Provider<PlaybackConfig> playbackConfigProvider,
                                  javax.inject.Provider<DeepMsConfig> deepMsConfigProvider,
                                  javax.inject.Provider<FixedClock> clockProvider) {
        this.geofences = geofences;
        this.playbackConfigProvider = playbackConfigProvider;
        this.deepMsConfigProvider = deepMsConfigProvider;
        this.clockProvider = clockProvider;
    }

    public static UsageReportUrlFactory create(CurrentGeofencesModule geofences,
                                               javax.inject.Provider<PlaybackConfig> playbackConfigProvider,
                                               javax.inject.Provider<DeepMsConfig> deepMsConfigProvider,
                                               javax.inject.Provider<FixedClock> clockProvider) {
        return new UsageReportUrlFactory(geofences, playbackConfigProvider, deepMsConfigProvider, clockProvider);
    }

    @Override
    public final Object get() {
        // The PlaybackConfig is fetched immediately. The other two are wrapped with
        // DoubleCheck.lazy, so they are resolved only when the module first calls get on them, and
        // then cached for that Lazy. A null result from the module throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(geofences.provideSystemTime(playbackConfigProvider.get(), dagger.internal.DoubleCheck
                .lazy(deepMsConfigProvider), dagger.internal.DoubleCheck.lazy(clockProvider)));
    }
}
