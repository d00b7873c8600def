/*
 * Dagger factory that builds a new HelperRepository on each get call from the database helper its
 * provider supplies. It also requests a SystemTime and a LocationAvailabilityTracker but passes
 * neither on.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class HelperFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider;
    private final javax.inject.Provider<LocationAvailabilityTracker> availabilityProvider;
    private final javax.inject.Provider<JedAiDatabaseHelper> helperProvider;

    private HelperFactory(
            javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider,
            javax.inject.Provider<LocationAvailabilityTracker> availabilityProvider,
            javax.inject.Provider<JedAiDatabaseHelper> helperProvider
    ) {
        this.systemTimeProvider = systemTimeProvider;
        this.availabilityProvider = availabilityProvider;
        this.helperProvider = helperProvider;
    }

    public static HelperFactory create(
            javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider,
            javax.inject.Provider<LocationAvailabilityTracker> availabilityProvider,
            javax.inject.Provider<JedAiDatabaseHelper> helperProvider
    ) {
        return new HelperFactory(systemTimeProvider, availabilityProvider, helperProvider);
    }

    @Override
    public final Object get() {
        // Both results are discarded, and only the helper reaches HelperRepository. Any side
        // effect of resolving them still happens first, and an exception from either stops the
        // repository from being built.
        systemTimeProvider.get();
        availabilityProvider.get();
        return new HelperRepository(helperProvider.get());
    }
}
