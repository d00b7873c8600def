package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;

import com.fenronor.jedai.core.common.DeviceProperties;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SetStackTraceFactory implements Factory {

    private final Provider<Context> contextProvider;
    private final Provider<DeviceProperties> devicePropertiesProvider;
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<BlComponent> blComponentProvider;
    private final Provider<TimerController> taskSchedulerProvider;

    private SetStackTraceFactory(
            Provider<Context> contextProvider,
            Provider<DeviceProperties> devicePropertiesProvider,
            Provider<LocationManager> locationManagerProvider,
            Provider<BlComponent> blComponentProvider,
            Provider<TimerController> taskSchedulerProvider) {
        this.contextProvider = contextProvider;
        this.devicePropertiesProvider = devicePropertiesProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.blComponentProvider = blComponentProvider;
        this.taskSchedulerProvider = taskSchedulerProvider;
    }

    public static SetStackTraceFactory create(
            Provider<Context> contextProvider,
            Provider<DeviceProperties> devicePropertiesProvider,
            Provider<LocationManager> locationManagerProvider,
            Provider<BlComponent> blComponentProvider,
            Provider<TimerController> taskSchedulerProvider) {
        return new SetStackTraceFactory(
                contextProvider,
                devicePropertiesProvider,
                locationManagerProvider,
                blComponentProvider,
                taskSchedulerProvider);
    }

    @Override
    public final Object get() {
        return new setStackTrace(
                contextProvider.get(),
                devicePropertiesProvider.get(),
                locationManagerProvider.get(),
                blComponentProvider.get(),
                taskSchedulerProvider.get());
    }
}
