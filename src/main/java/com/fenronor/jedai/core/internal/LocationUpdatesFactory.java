package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;

public final class LocationUpdatesFactory implements lc.b_2 {

    private final pc.a_2<LocationAvailabilityMonitor> availabilityProvider;

    private final pc.a_2<LocationAwaiter> awaitProvider;

    private final pc.a_2<PlacesStore> placesProvider;

    private final pc.a_2<SystemTime> systemTimeProvider;

    private final pc.a_2<TimeSource> providedTimeProvider;

    private LocationUpdatesFactory(pc.a_2<LocationAvailabilityMonitor> provider,
                                   pc.a_2<LocationAwaiter> provider2,
                                   pc.a_2<PlacesStore> provider3,
                                   pc.a_2<SystemTime> provider4,
                                   pc.a_2<TimeSource> provider5) {
        this.availabilityProvider = provider;
        this.awaitProvider = provider2;
        this.placesProvider = provider3;
        this.systemTimeProvider = provider4;
        this.providedTimeProvider = provider5;
    }

    public static LocationUpdatesFactory create(pc.a_2<LocationAvailabilityMonitor> provider,
                                                pc.a_2<LocationAwaiter> provider2,
                                                pc.a_2<PlacesStore> provider3,
                                                pc.a_2<SystemTime> provider4,
                                                pc.a_2<TimeSource> provider5) {
        return new LocationUpdatesFactory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public Object get() {
        return new LocationUpdatesManager(availabilityProvider.get(), awaitProvider.get(), this.placesProvider.get(), this.systemTimeProvider.get(), this.providedTimeProvider.get());
    }
}
