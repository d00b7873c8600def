/*
 * Dagger factory that obtains LocationEvents from ServiceModule.createLocationEvents. The
 * PlaybackConfig is fetched eagerly, while device state and the activity transition event are
 * passed as lazy wrappers, so neither has to exist until the created object first asks for it.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.playback.PlaybackConfig;

public final class TripEventProvider implements dagger.internal.Factory {
    private final ServiceModule module;
    private final javax.inject.Provider<PlaybackConfig> configProvider;
    private final javax.inject.Provider<DeviceState> deviceStateProvider;
    private final javax.inject.Provider<ActivityTransitionEvent> transitionEventProvider;

    private TripEventProvider(ServiceModule module, javax.inject.Provider<PlaybackConfig> configProvider, javax.inject.Provider<DeviceState> deviceStateProvider, javax.inject.Provider<ActivityTransitionEvent> transitionEventProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.deviceStateProvider = deviceStateProvider;
        this.transitionEventProvider = transitionEventProvider;
    }

    public static TripEventProvider create(ServiceModule module, javax.inject.Provider<PlaybackConfig> configProvider, javax.inject.Provider<DeviceState> deviceStateProvider, javax.inject.Provider<ActivityTransitionEvent> transitionEventProvider) {
        return new TripEventProvider(module, configProvider, deviceStateProvider, transitionEventProvider);
    }

    @Override
    public final LocationEvents get() {
        // A null result from the module makes checkNotNullFromProvides throw; each lazy wrapper
        // resolves its provider once and then reuses that instance.
        return (LocationEvents) dagger.internal.Preconditions.checkNotNullFromProvides(
                module.createLocationEvents(
                        configProvider.get(), dagger.internal.DoubleCheck.lazy(deviceStateProvider), dagger.internal.DoubleCheck.lazy(transitionEventProvider)));
    }
}
