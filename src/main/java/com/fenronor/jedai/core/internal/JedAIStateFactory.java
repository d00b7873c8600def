package com.fenronor.jedai.core.internal;

public final class JedAIStateFactory implements lc.b_2 {
    private final pc.a_2<SensingTask> sensingTaskProvider;
    private final pc.a_2<CollectionSource> collectionSourceProvider;
    private final pc.a_2<SystemTimeProvider> timeProvider;
    private final pc.a_2<LocationAvailabilityMonitor> availabilityProvider;

    private JedAIStateFactory(
            pc.a_2<SensingTask> sensingTaskProvider,
            pc.a_2<CollectionSource> collectionSourceProvider,
            pc.a_2<SystemTimeProvider> timeProvider,
            pc.a_2<LocationAvailabilityMonitor> availabilityProvider) {
        this.sensingTaskProvider = sensingTaskProvider;
        this.collectionSourceProvider = collectionSourceProvider;
        this.timeProvider = timeProvider;
        this.availabilityProvider = availabilityProvider;
    }

    public static JedAIStateFactory create(
            pc.a_2<SensingTask> sensingTaskProvider,
            pc.a_2<CollectionSource> collectionSourceProvider,
            pc.a_2<SystemTimeProvider> timeProvider,
            pc.a_2<LocationAvailabilityMonitor> availabilityProvider) {
        return new JedAIStateFactory(sensingTaskProvider, collectionSourceProvider, timeProvider, availabilityProvider);
    }

    @Override
    public final Object get() {
        SensingTask sensingTask = sensingTaskProvider.get();
        CollectionSource collectionSource = collectionSourceProvider.get();
        SystemTimeProvider time = timeProvider.get();
        LocationAvailabilityMonitor availability = availabilityProvider.get();
        return new VisitTracker(sensingTask, collectionSource, time, availability);
    }
}
