/*
 * Dagger factory that creates a new LocationAvailabilityMonitor on each get from an Android
 * Context and a LocationAvailabilitySettings.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class LocationAvailabilityFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<LocationAvailabilitySettings> settingsProvider;

    private LocationAvailabilityFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LocationAvailabilitySettings> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    public static LocationAvailabilityFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LocationAvailabilitySettings> settingsProvider) {
        return new LocationAvailabilityFactory(contextProvider, settingsProvider);
    }

    @Override
    public final Object get() {
        // Both dependencies are pulled from their providers at each get, so every monitor receives
        // whatever the providers return at that moment, in context-then-settings order.
        return new LocationAvailabilityMonitor(contextProvider.get(), settingsProvider.get());
    }
}
