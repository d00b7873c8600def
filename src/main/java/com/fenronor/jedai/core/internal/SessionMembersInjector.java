package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.repository.location.LocationHistory;

public final class SessionMembersInjector {
    private pc.a_2<LocationHistoryProvider> locationHistoryProvider;
    private pc.a_2<DeviceProperties> devicePropertiesProvider;
    private pc.a_2<Context> contextProvider;
    private pc.a_2<ComponentHandle> componentHandleProvider;
    private pc.a_2<JedAiDatabaseHelper> databaseHelperProvider;
    private pc.a_2<SystemTime> systemTimeProvider;
    private pc.a_2<LocationHistory> locationHistoryRepositoryProvider;
    private pc.a_2<WarningHolder> warningProvider;

    public static void injectSystemTime(SessionHolder instance, kc.a_2<SystemTime> systemTime) {
        instance.systemTime = systemTime;
    }

    public static void injectContext(SessionHolder instance, Context context) {
        instance.context = context;
    }

    public static void injectLocationHistoryProvider(SessionHolder instance, LocationHistoryProvider locationHistoryProvider) {
        instance.locationHistoryProvider = locationHistoryProvider;
    }

    public static void injectWarning(SessionHolder instance, kc.a_2<WarningHolder> warning) {
        instance.warning = warning;
    }

    public static void injectLocationHistory(SessionHolder instance, kc.a_2<LocationHistory> locationHistory) {
        instance.locationHistory = locationHistory;
    }

    public static void injectComponentHandleProvider(SessionHolder instance, kc.a_2<ComponentHandle> componentHandle) {
        instance.componentHandle = componentHandle;
    }

    public static void injectDeviceProperties(SessionHolder instance, DeviceProperties deviceProperties) {
        instance.deviceProperties = deviceProperties;
    }

    public static void injectDatabaseHelperProvider(SessionHolder instance, kc.a_2<JedAiDatabaseHelper> databaseHelper) {
        instance.databaseHelper = databaseHelper;
    }

    public final void injectMembers(Object target) {
        SessionHolder instance = (SessionHolder) target;
        injectLocationHistoryProvider(instance, this.locationHistoryProvider.get());
        injectDeviceProperties(instance, this.devicePropertiesProvider.get());
        injectContext(instance, this.contextProvider.get());
        injectComponentHandleProvider(instance, lc.a_2.a(this.componentHandleProvider));
        injectDatabaseHelperProvider(instance, lc.a_2.a(this.databaseHelperProvider));
        injectSystemTime(instance, lc.a_2.a(this.systemTimeProvider));
        injectLocationHistory(instance, lc.a_2.a(this.locationHistoryRepositoryProvider));
        injectWarning(instance, lc.a_2.a(this.warningProvider));
    }
}
