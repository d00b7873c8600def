/*
 * Builds a CombinedComponent for Dagger-style injection: each get() takes one instance from each
 * of six providers and passes them, in a fixed order, to the combiner's combine method. A null
 * result is rejected by Preconditions.checkNotNullFromProvides. The only way to get an instance is
 * the static create method, which stores the combiner and providers as given. Nothing is cached,
 * so every get() calls each provider's get() and calls combine again.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.repository.location.LocationHistory;

import component.DelimitedParser;

public final class CombinedFactory implements dagger.internal.Factory {
    /**
     * Object whose combine method does the actual construction. It is held directly rather than
     * through a Provider, so the same instance serves every get() call.
     */
    private final DelimitedParser combiner;

    private final javax.inject.Provider<SystemTime> systemTime;

    private final javax.inject.Provider<ComponentHandle> componentHandle;

    private final javax.inject.Provider<LocationHistory> locationHistory;

    private final javax.inject.Provider<AppConfig> appConfig;

    private final javax.inject.Provider<BatteryMonitor> batteryMonitor;

    private final javax.inject.Provider<NetworkState> networkState;

    private CombinedFactory(DelimitedParser combiner,
                            javax.inject.Provider<SystemTime> systemTime,
                            javax.inject.Provider<ComponentHandle> componentHandle,
                            javax.inject.Provider<LocationHistory> locationHistory,
                            javax.inject.Provider<AppConfig> appConfig,
                            javax.inject.Provider<BatteryMonitor> batteryMonitor,
                            javax.inject.Provider<NetworkState> networkState) {
        this.combiner = combiner;
        this.systemTime = systemTime;
        this.componentHandle = componentHandle;
        this.locationHistory = locationHistory;
        this.appConfig = appConfig;
        this.batteryMonitor = batteryMonitor;
        this.networkState = networkState;
    }

    /**
     * The argument order must match combine's parameter list. A null from combine throws instead
     * of being returned.
     */
    @Override
    public final Object get() {
        return (CombinedComponent) dagger.internal.Preconditions.checkNotNullFromProvides(
                combiner.combine(systemTime.get(), componentHandle.get(), locationHistory.get(), appConfig.get(), batteryMonitor.get(), networkState.get()));
    }

    /**
     * The constructor is private, so this is the only way to build the factory. It stores the
     * arguments without checking them for null.
     */
    public static CombinedFactory create(DelimitedParser combiner,
                                         javax.inject.Provider<SystemTime> systemTime,
                                         javax.inject.Provider<ComponentHandle> componentHandle,
                                         javax.inject.Provider<LocationHistory> locationHistory,
                                         javax.inject.Provider<AppConfig> appConfig,
                                         javax.inject.Provider<BatteryMonitor> batteryMonitor,
                                         javax.inject.Provider<NetworkState> networkState) {
        return new CombinedFactory(combiner, systemTime, componentHandle, locationHistory, appConfig, batteryMonitor, networkState);
    }
}
