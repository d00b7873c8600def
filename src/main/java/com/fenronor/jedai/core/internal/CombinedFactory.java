package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.repository.location.LocationHistory;

import component.DelimitedParser;

public final class CombinedFactory implements lc.b_2 {
    private final DelimitedParser combiner;

    private final pc.a_2<SystemTime> systemTime;

    private final pc.a_2<ComponentHandle> componentHandle;

    private final pc.a_2<LocationHistory> locationHistory;

    private final pc.a_2<AppConfig> appConfig;

    private final pc.a_2<BatteryMonitor> batteryMonitor;

    private final pc.a_2<NetworkState> networkState;

    private CombinedFactory(DelimitedParser combiner,
                            pc.a_2<SystemTime> systemTime,
                            pc.a_2<ComponentHandle> componentHandle,
                            pc.a_2<LocationHistory> locationHistory,
                            pc.a_2<AppConfig> appConfig,
                            pc.a_2<BatteryMonitor> batteryMonitor,
                            pc.a_2<NetworkState> networkState) {
        this.combiner = combiner;
        this.systemTime = systemTime;
        this.componentHandle = componentHandle;
        this.locationHistory = locationHistory;
        this.appConfig = appConfig;
        this.batteryMonitor = batteryMonitor;
        this.networkState = networkState;
    }

    @Override
    public final Object get() {
        return (CombinedComponent) lc.d_2.e(
                combiner.combine(systemTime.get(), componentHandle.get(), locationHistory.get(), appConfig.get(), batteryMonitor.get(), networkState.get()));
    }

    public static CombinedFactory create(DelimitedParser combiner,
                                         pc.a_2<SystemTime> systemTime,
                                         pc.a_2<ComponentHandle> componentHandle,
                                         pc.a_2<LocationHistory> locationHistory,
                                         pc.a_2<AppConfig> appConfig,
                                         pc.a_2<BatteryMonitor> batteryMonitor,
                                         pc.a_2<NetworkState> networkState) {
        return new CombinedFactory(combiner, systemTime, componentHandle, locationHistory, appConfig, batteryMonitor, networkState);
    }
}
