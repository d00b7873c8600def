package com.fenronor.jedai.core.internal;

/**
 * Factory for creating LocationHistoryReader instances.
 *
 * <p>
 * This factory follows the Dependency Injection pattern to create properly
 * configured
 * LocationHistoryReader instances with all required dependencies.
 *
 */
public final class LocationHistoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<com.fenronor.jedai.core.repository.location.LocationHistory> locationHistoryProvider;

    private LocationHistoryFactory(
            javax.inject.Provider<com.fenronor.jedai.core.repository.location.LocationHistory> locationHistoryProvider
    ) {
        this.locationHistoryProvider = locationHistoryProvider;
    }

    @Override
    public final Object get() {
        return new LocationHistoryReader(locationHistoryProvider.get());
    }

    /**
     * Creates a new LocationHistoryFactory instance.
     *
     * @param locationHistoryProvider The location history provider
     * @return A new LocationHistoryFactory instance
     */
    public static LocationHistoryFactory create(
            javax.inject.Provider<com.fenronor.jedai.core.repository.location.LocationHistory> locationHistoryProvider) {
        return new LocationHistoryFactory(locationHistoryProvider);
    }
}
