package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class LocationAvailabilityFactory implements lc.b_2 {
    private final pc.a_2<Context> contextProvider;

    private final pc.a_2<LocationAvailabilitySettings> settingsProvider;

    private LocationAvailabilityFactory(pc.a_2<Context> contextProvider, pc.a_2<LocationAvailabilitySettings> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    public static LocationAvailabilityFactory create(pc.a_2<Context> contextProvider, pc.a_2<LocationAvailabilitySettings> settingsProvider) {
        return new LocationAvailabilityFactory(contextProvider, settingsProvider);
    }

    @Override
    public final Object get() {
        return new LocationAvailabilityMonitor(contextProvider.get(), settingsProvider.get());
    }
}
