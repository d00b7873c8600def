package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class HelperFactory implements lc.b_2 {
    private final pc.a_2<SystemTimeProvider> systemTimeProvider;
    private final pc.a_2<LocationAvailabilityTracker> availabilityProvider;
    private final pc.a_2<JedAiDatabaseHelper> helperProvider;

    private HelperFactory(
            pc.a_2<SystemTimeProvider> systemTimeProvider,
            pc.a_2<LocationAvailabilityTracker> availabilityProvider,
            pc.a_2<JedAiDatabaseHelper> helperProvider
    ) {
        this.systemTimeProvider = systemTimeProvider;
        this.availabilityProvider = availabilityProvider;
        this.helperProvider = helperProvider;
    }

    public static HelperFactory create(
            pc.a_2<SystemTimeProvider> systemTimeProvider,
            pc.a_2<LocationAvailabilityTracker> availabilityProvider,
            pc.a_2<JedAiDatabaseHelper> helperProvider
    ) {
        return new HelperFactory(systemTimeProvider, availabilityProvider, helperProvider);
    }

    @Override
    public final Object get() {
        systemTimeProvider.get();
        availabilityProvider.get();
        return new HelperRepository(helperProvider.get());
    }
}
