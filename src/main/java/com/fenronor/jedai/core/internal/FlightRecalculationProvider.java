package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.reporter.ReportIDCreator;

public final class FlightRecalculationProvider implements lc.b_2 {
    private final pc.a_2<TripsByRange> rangeProvider;
    private final pc.a_2<ServiceSwitch> switchProvider;
    private final pc.a_2<DeviceProperties> propertiesProvider;
    private final pc.a_2<Context> contextProvider;
    private final pc.a_2<ReportIDCreator> creatorProvider;

    private FlightRecalculationProvider(pc.a_2<TripsByRange> rangeProvider, pc.a_2<ServiceSwitch> switchProvider, pc.a_2<DeviceProperties> propertiesProvider, pc.a_2<Context> contextProvider, pc.a_2<ReportIDCreator> creatorProvider) {
        this.rangeProvider = rangeProvider;
        this.switchProvider = switchProvider;
        this.propertiesProvider = propertiesProvider;
        this.contextProvider = contextProvider;
        this.creatorProvider = creatorProvider;
    }

    public static FlightRecalculationProvider create(pc.a_2<TripsByRange> rangeProvider, pc.a_2<ServiceSwitch> switchProvider, pc.a_2<DeviceProperties> propertiesProvider, pc.a_2<Context> contextProvider, pc.a_2<ReportIDCreator> creatorProvider) {
        return new FlightRecalculationProvider(rangeProvider, switchProvider, propertiesProvider, contextProvider, creatorProvider);
    }

    @Override
    public final FlightRecalculation get() {
        return new FlightRecalculation(
                rangeProvider.get(),
                switchProvider.get(),
                propertiesProvider.get(),
                contextProvider.get(),
                creatorProvider.get());
    }
}
