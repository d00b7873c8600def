package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class LocationSettingsRequestFactory implements Injection.ObjectFactory {
    private final InjectionApi.ValueProvider<TaskScheduler> taskSchedulerProvider;

    private final InjectionApi.ValueProvider<Context> contextProvider;

    private final InjectionApi.ValueProvider<JedAiDatabaseHelper> helperProvider;

    private final InjectionApi.ValueProvider<com.fenronor.jedai.core.common.SystemTime> timeProvider;

    private final InjectionApi.ValueProvider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider;

    private final InjectionApi.ValueProvider<PushStatusListener> iPushStatusListenerProvider;

    private LocationSettingsRequestFactory(InjectionApi.ValueProvider<TaskScheduler> taskSchedulerProvider2, InjectionApi.ValueProvider<Context> contextProvider2, InjectionApi.ValueProvider<JedAiDatabaseHelper> helperProvider2, InjectionApi.ValueProvider<com.fenronor.jedai.core.common.SystemTime> timeProvider2, InjectionApi.ValueProvider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider2, InjectionApi.ValueProvider<PushStatusListener> iPushStatusListenerProvider2) {
        this.taskSchedulerProvider = taskSchedulerProvider2;
        this.contextProvider = contextProvider2;
        this.helperProvider = helperProvider2;
        this.timeProvider = timeProvider2;
        this.devicePropertiesProvider = devicePropertiesProvider2;
        this.iPushStatusListenerProvider = iPushStatusListenerProvider2;
    }

    public static LocationSettingsRequestFactory create(InjectionApi.ValueProvider<TaskScheduler> taskSchedulerProvider2, InjectionApi.ValueProvider<Context> contextProvider2, InjectionApi.ValueProvider<JedAiDatabaseHelper> helperProvider2, InjectionApi.ValueProvider<com.fenronor.jedai.core.common.SystemTime> timeProvider2, InjectionApi.ValueProvider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider2, InjectionApi.ValueProvider<PushStatusListener> iPushStatusListenerProvider2) {
        return new LocationSettingsRequestFactory(taskSchedulerProvider2, contextProvider2, helperProvider2, timeProvider2, devicePropertiesProvider2, iPushStatusListenerProvider2);
    }

    @Override
    public final Object get() {
        // The scheduler is resolved but not passed to the request.
        this.taskSchedulerProvider.get();
        return new LocationSettingsRequest(this.contextProvider.get(), this.helperProvider.get(), this.timeProvider.get(), this.devicePropertiesProvider.get(), this.iPushStatusListenerProvider.get());
    }
}
