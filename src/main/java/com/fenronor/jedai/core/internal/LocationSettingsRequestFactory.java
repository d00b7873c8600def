/*
 * Dagger factory that builds a LocationSettingsRequest from an Android Context, a
 * JedAiDatabaseHelper, SystemTime, DeviceProperties and a PushStatusListener. It stores six
 * providers and calls get on all six in field order each time its own get runs. Every call returns
 * a new request, so request objects are never reused between injections.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

public final class LocationSettingsRequestFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<TimerController> taskSchedulerProvider;

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<JedAiDatabaseHelper> helperProvider;

    private final javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider;

    private final javax.inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider;

    private final javax.inject.Provider<PushStatusListener> iPushStatusListenerProvider;

    private LocationSettingsRequestFactory(javax.inject.Provider<TimerController> taskSchedulerProvider2, javax.inject.Provider<Context> contextProvider2, javax.inject.Provider<JedAiDatabaseHelper> helperProvider2, javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider2, javax.inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider2, javax.inject.Provider<PushStatusListener> iPushStatusListenerProvider2) {
        this.taskSchedulerProvider = taskSchedulerProvider2;
        this.contextProvider = contextProvider2;
        this.helperProvider = helperProvider2;
        this.timeProvider = timeProvider2;
        this.devicePropertiesProvider = devicePropertiesProvider2;
        this.iPushStatusListenerProvider = iPushStatusListenerProvider2;
    }

    /**
     * create is the only entry point, since the constructor is private; neither method checks the
     * providers for null.
     */
    public static LocationSettingsRequestFactory create(javax.inject.Provider<TimerController> taskSchedulerProvider2, javax.inject.Provider<Context> contextProvider2, javax.inject.Provider<JedAiDatabaseHelper> helperProvider2, javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider2, javax.inject.Provider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider2, javax.inject.Provider<PushStatusListener> iPushStatusListenerProvider2) {
        return new LocationSettingsRequestFactory(taskSchedulerProvider2, contextProvider2, helperProvider2, timeProvider2, devicePropertiesProvider2, iPushStatusListenerProvider2);
    }

    /**
     * Factory is raw here, so the result is returned as Object and must be cast to
     * LocationSettingsRequest by the caller.
     */
    @Override
    public final Object get() {
        // The scheduler is resolved but not passed to the request.
        this.taskSchedulerProvider.get();
        // The remaining five lookups follow constructor order: context, database helper, time,
        // device properties, push status listener.
        return new LocationSettingsRequest(this.contextProvider.get(), this.helperProvider.get(), this.timeProvider.get(), this.devicePropertiesProvider.get(), this.iPushStatusListenerProvider.get());
    }
}
