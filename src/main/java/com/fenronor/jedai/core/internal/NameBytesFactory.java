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
public final class NameBytesFactory implements lc.b_2 {
    private final pc.a_2<GeohashRepository> repositoryProvider;
    private final pc.a_2<LocationHistoryService> locationHistoryProvider;

    private NameBytesFactory(
            pc.a_2<GeohashRepository> repositoryProvider,
            pc.a_2<LocationHistoryService> locationHistoryProvider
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
            pc.a_2<GeohashRepository> repositoryProvider,
            pc.a_2<LocationHistoryService> locationHistoryProvider) {
        return new NameBytesFactory(
                repositoryProvider,
                locationHistoryProvider
        );
    }
}
