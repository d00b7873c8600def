/*
 * Builds a VisitTracker from a sensing task, a collection source, a time source and a
 * location-availability monitor, fetching each from its provider per call. The SensingTask it
 * consumes is the type ServiceFactory2 produces, and the VisitTracker it returns is what
 * ResultProvider2 turns into a TagHolder, so this factory sits between those two.
 */
package com.fenronor.jedai.core.internal;

public final class JedAIStateFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<SensingTask> sensingTaskProvider;
    private final javax.inject.Provider<CollectionSource> collectionSourceProvider;
    private final javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider;
    private final javax.inject.Provider<LocationAvailabilityMonitor> availabilityProvider;

    private JedAIStateFactory(
            javax.inject.Provider<SensingTask> sensingTaskProvider,
            javax.inject.Provider<CollectionSource> collectionSourceProvider,
            javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider,
            javax.inject.Provider<LocationAvailabilityMonitor> availabilityProvider) {
        this.sensingTaskProvider = sensingTaskProvider;
        this.collectionSourceProvider = collectionSourceProvider;
        this.timeProvider = timeProvider;
        this.availabilityProvider = availabilityProvider;
    }

    public static JedAIStateFactory create(
            javax.inject.Provider<SensingTask> sensingTaskProvider,
            javax.inject.Provider<CollectionSource> collectionSourceProvider,
            javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider,
            javax.inject.Provider<LocationAvailabilityMonitor> availabilityProvider) {
        return new JedAIStateFactory(sensingTaskProvider, collectionSourceProvider, timeProvider, availabilityProvider);
    }

    @Override
    public final Object get() {
        // Fetch order matches the VisitTracker constructor's argument order, and each call yields
        // a new tracker because the factory keeps no reference to earlier ones.
        SensingTask sensingTask = sensingTaskProvider.get();
        CollectionSource collectionSource = collectionSourceProvider.get();
        com.fenronor.jedai.core.common.SystemTime time = timeProvider.get();
        LocationAvailabilityMonitor availability = availabilityProvider.get();
        return new VisitTracker(sensingTask, collectionSource, time, availability);
    }
}
