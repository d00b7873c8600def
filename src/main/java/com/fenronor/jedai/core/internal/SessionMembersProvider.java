package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.repository.location.LocationHistory;

public final class SessionMembersProvider implements lc.b_2 {
    private final pc.a_2<LocationHistoryProvider> locationHistoryProvider;
    private final pc.a_2<DeviceProperties> devicePropertiesProvider;
    private final pc.a_2<Context> contextProvider;
    private final pc.a_2<ComponentHandle> componentHandleProvider;
    private final pc.a_2<JedAiDatabaseHelper> databaseHelperProvider;
    private final pc.a_2<SystemTime> systemTimeProvider;
    private final pc.a_2<LocationHistory> locationHistoryRepositoryProvider;
    private final pc.a_2<WarningHolder> warningProvider;

    private SessionMembersProvider(pc.a_2<LocationHistoryProvider> locationHistoryProvider, pc.a_2<DeviceProperties> devicePropertiesProvider, pc.a_2<Context> contextProvider, pc.a_2<ComponentHandle> componentHandleProvider, pc.a_2<JedAiDatabaseHelper> databaseHelperProvider, pc.a_2<SystemTime> systemTimeProvider, pc.a_2<LocationHistory> locationHistoryRepositoryProvider, pc.a_2<WarningHolder> warningProvider) {
        this.locationHistoryProvider = locationHistoryProvider;
        this.devicePropertiesProvider = devicePropertiesProvider;
        this.contextProvider = contextProvider;
        this.componentHandleProvider = componentHandleProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.systemTimeProvider = systemTimeProvider;
        this.locationHistoryRepositoryProvider = locationHistoryRepositoryProvider;
        this.warningProvider = warningProvider;
    }

    public static SessionMembersProvider create(pc.a_2<LocationHistoryProvider> locationHistoryProvider, pc.a_2<DeviceProperties> devicePropertiesProvider, pc.a_2<Context> contextProvider, pc.a_2<ComponentHandle> componentHandleProvider, pc.a_2<JedAiDatabaseHelper> databaseHelperProvider, pc.a_2<SystemTime> systemTimeProvider, pc.a_2<LocationHistory> locationHistoryRepositoryProvider, pc.a_2<WarningHolder> warningProvider) {
        return new SessionMembersProvider(locationHistoryProvider, devicePropertiesProvider, contextProvider, componentHandleProvider, databaseHelperProvider, systemTimeProvider, locationHistoryRepositoryProvider, warningProvider);
    }

    @Override
    public final SessionHolder get() {
        SessionHolder instance = new SessionHolder();
        SessionMembersInjector.injectLocationHistoryProvider(instance, locationHistoryProvider.get());
        SessionMembersInjector.injectDeviceProperties(instance, devicePropertiesProvider.get());
        SessionMembersInjector.injectContext(instance, contextProvider.get());
        SessionMembersInjector.injectComponentHandleProvider(instance, lc.a_2.a(componentHandleProvider));
        SessionMembersInjector.injectDatabaseHelperProvider(instance, lc.a_2.a(databaseHelperProvider));
        SessionMembersInjector.injectSystemTime(instance, lc.a_2.a(systemTimeProvider));
        SessionMembersInjector.injectLocationHistory(instance, lc.a_2.a(locationHistoryRepositoryProvider));
        SessionMembersInjector.injectWarning(instance, lc.a_2.a(warningProvider));
        return instance;
    }
}
