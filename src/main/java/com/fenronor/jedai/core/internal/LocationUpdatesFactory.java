/*
 * Dagger factory that builds a LocationUpdatesManager from five providers. The constructor is
 * private, so create is the way to get a factory. Every call to get() queries all five providers
 * and builds a new manager from the results.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;

public final class LocationUpdatesFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<LocationAvailabilityMonitor> availabilityProvider;

    private final javax.inject.Provider<LocationAwaiter> awaitProvider;

    private final javax.inject.Provider<PlacesStore> placesProvider;

    /**
     * This provider and providedTimeProvider have the same SystemTime type and differ only by
     * position, so create and the constructor must keep the fourth and fifth arguments in that
     * order.
     */
    private final javax.inject.Provider<SystemTime> systemTimeProvider;

    private final javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> providedTimeProvider;

    private LocationUpdatesFactory(javax.inject.Provider<LocationAvailabilityMonitor> provider,
                                   javax.inject.Provider<LocationAwaiter> provider2,
                                   javax.inject.Provider<PlacesStore> provider3,
                                   javax.inject.Provider<SystemTime> provider4,
                                   javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> provider5) {
        this.availabilityProvider = provider;
        this.awaitProvider = provider2;
        this.placesProvider = provider3;
        this.systemTimeProvider = provider4;
        this.providedTimeProvider = provider5;
    }

    public static LocationUpdatesFactory create(javax.inject.Provider<LocationAvailabilityMonitor> provider,
                                                javax.inject.Provider<LocationAwaiter> provider2,
                                                javax.inject.Provider<PlacesStore> provider3,
                                                javax.inject.Provider<SystemTime> provider4,
                                                javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> provider5) {
        return new LocationUpdatesFactory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public Object get() {
        // The providers are queried in field order, and their results fill the manager's
        // constructor arguments in that same order; get() passes them on without a null check.
        return new LocationUpdatesManager(availabilityProvider.get(), awaitProvider.get(), this.placesProvider.get(), this.systemTimeProvider.get(), this.providedTimeProvider.get());
    }
}
