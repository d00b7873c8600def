package com.fenronor.jedai.core.internal;

/**
 * Factory for creating LocationAvailabilityChecker instances.
 *
 * <p>
 * This factory follows the Dependency Injection pattern to create properly configured
 * LocationAvailabilityChecker instances with all required dependencies.
 *
 */
public final class LocationAvailabilityFactory implements lc.b_2 {
    private final pc.a_2<ConfidenceProvider> confidenceProfiderProvider;

    private LocationAvailabilityFactory(pc.a_2<ConfidenceProvider> confidenceProfiderProvider) {
        this.confidenceProfiderProvider = confidenceProfiderProvider;
    }

    @Override
    public final Object get() {
        confidenceProfiderProvider.get();
        return new LocationAvailabilityChecker();
    }

    /**
     * Creates a new LocationAvailabilityFactory instance.
     *
     * @param confidenceProfiderProvider The confidence provider
     * @return A new LocationAvailabilityFactory instance
     */
    public static LocationAvailabilityFactory create(pc.a_2<ConfidenceProvider> confidenceProfiderProvider) {
        return new LocationAvailabilityFactory(confidenceProfiderProvider);
    }
}
