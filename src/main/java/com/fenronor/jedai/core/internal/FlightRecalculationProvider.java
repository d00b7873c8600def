/*
 * Dagger factory that builds a new FlightRecalculation on each get() from five stored providers:
 * trips by range, a service switch, device properties, a Context and a report id creator.
 * Instances come only from create(). Every get() asks all five providers again, so sharing of
 * those dependencies between recalculation objects is decided by their bindings elsewhere.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.reporter.ReportIDCreator;

public final class FlightRecalculationProvider implements dagger.internal.Factory {
    private final javax.inject.Provider<TripsByRange> rangeProvider;
    private final javax.inject.Provider<ServiceSwitch> switchProvider;
    private final javax.inject.Provider<DeviceProperties> propertiesProvider;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<ReportIDCreator> creatorProvider;

    private FlightRecalculationProvider(javax.inject.Provider<TripsByRange> rangeProvider, javax.inject.Provider<ServiceSwitch> switchProvider, javax.inject.Provider<DeviceProperties> propertiesProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ReportIDCreator> creatorProvider) {
        this.rangeProvider = rangeProvider;
        this.switchProvider = switchProvider;
        this.propertiesProvider = propertiesProvider;
        this.contextProvider = contextProvider;
        this.creatorProvider = creatorProvider;
    }

    public static FlightRecalculationProvider create(javax.inject.Provider<TripsByRange> rangeProvider, javax.inject.Provider<ServiceSwitch> switchProvider, javax.inject.Provider<DeviceProperties> propertiesProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ReportIDCreator> creatorProvider) {
        return new FlightRecalculationProvider(rangeProvider, switchProvider, propertiesProvider, contextProvider, creatorProvider);
    }

    @Override
    public final FlightRecalculation get() {
        // Dependencies are requested eagerly and in constructor order; none is wrapped as lazy, so
        // building a FlightRecalculation forces creation of all five.
        return new FlightRecalculation(
                rangeProvider.get(),
                switchProvider.get(),
                propertiesProvider.get(),
                contextProvider.get(),
                creatorProvider.get());
    }
}
