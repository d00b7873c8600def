package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.playback.PlaybackConfig;

public final class TripEventProvider implements lc.b_2 {
    private final ServiceModule module;
    private final pc.a_2<PlaybackConfig> configProvider;
    private final pc.a_2<DeviceState> deviceStateProvider;
    private final pc.a_2<ActivityTransitionEvent> transitionEventProvider;

    private TripEventProvider(ServiceModule module, pc.a_2<PlaybackConfig> configProvider, pc.a_2<DeviceState> deviceStateProvider, pc.a_2<ActivityTransitionEvent> transitionEventProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.deviceStateProvider = deviceStateProvider;
        this.transitionEventProvider = transitionEventProvider;
    }

    public static TripEventProvider create(ServiceModule module, pc.a_2<PlaybackConfig> configProvider, pc.a_2<DeviceState> deviceStateProvider, pc.a_2<ActivityTransitionEvent> transitionEventProvider) {
        return new TripEventProvider(module, configProvider, deviceStateProvider, transitionEventProvider);
    }

    @Override
    public final LocationEvents get() {
        return (LocationEvents) lc.d_2.e(
                module.createLocationEvents(
                        configProvider.get(), lc.a_2.a(deviceStateProvider), lc.a_2.a(transitionEventProvider)));
    }
}
