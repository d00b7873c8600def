package com.fenronor.jedai.core.internal;

/**
 * Factory for creating NameBytes instances.
 *
 * <p>
 * This factory follows the Dependency Injection pattern to create properly
 * configured
 * NameBytes instances with all required dependencies.
 *
 */
public final class NameBytesFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<GeohashRepository> repositoryProvider;
    private final javax.inject.Provider<LocationHistoryService> locationHistoryProvider;

    private NameBytesFactory(
            javax.inject.Provider<GeohashRepository> repositoryProvider,
            javax.inject.Provider<LocationHistoryService> locationHistoryProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.locationHistoryProvider = locationHistoryProvider;
    }

    @Override
    public final Object get() {
        return new NameBytes(
                repositoryProvider.get(),
                locationHistoryProvider.get()
        );
    }

    /**
     * Creates a new NameBytesFactory instance.
     *
     * @param repositoryProvider The repository provider
     * @param locationHistoryProvider The location history provider
     * @return A new NameBytesFactory instance
     */
    public static NameBytesFactory create(
            javax.inject.Provider<GeohashRepository> repositoryProvider,
            javax.inject.Provider<LocationHistoryService> locationHistoryProvider) {
        return new NameBytesFactory(
                repositoryProvider,
                locationHistoryProvider
        );
    }
}
