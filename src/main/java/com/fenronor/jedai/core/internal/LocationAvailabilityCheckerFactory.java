package com.fenronor.jedai.core.internal;

/**
 * Factory for creating LocationAvailabilityChecker instances.
 *
 * <p>
 * This factory follows the Dependency Injection pattern to create properly configured
 * LocationAvailabilityChecker instances with all required dependencies.
 *
 */
public final class LocationAvailabilityCheckerFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ConfidenceProvider> confidenceProfiderProvider;

    private LocationAvailabilityCheckerFactory(javax.inject.Provider<ConfidenceProvider> confidenceProfiderProvider) {
        this.confidenceProfiderProvider = confidenceProfiderProvider;
    }

    @Override
    public final Object get() {
        confidenceProfiderProvider.get();
        return new LocationAvailabilityChecker();
    }

    /**
     * Creates a new LocationAvailabilityCheckerFactory instance.
     *
     * @param confidenceProfiderProvider The confidence provider
     * @return A new LocationAvailabilityCheckerFactory instance
     */
    public static LocationAvailabilityCheckerFactory create(javax.inject.Provider<ConfidenceProvider> confidenceProfiderProvider) {
        return new LocationAvailabilityCheckerFactory(confidenceProfiderProvider);
    }
}
