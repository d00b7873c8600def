/*
 * Fills four fields of a JedAIApiWrapperThreadSafe after it has been constructed. injectMembers
 * pulls values from the stored providers and hands each one to the matching static inject method,
 * which assigns a single field. The static methods can also be called on their own to set one
 * field. Only the points store is deferred; the other three values are fetched when injectMembers
 * runs.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.service.ForegroundServiceManager;

public final class PointsInjector {
    /**
     * injectMembers wraps this provider in DoubleCheck.lazy instead of calling it, so the
     * JedAiApiInternalImpl is fetched on the first get() of the Lazy and that result is reused
     * afterwards.
     */
    private javax.inject.Provider<JedAiApiInternalImpl> pointsProvider;

    private javax.inject.Provider<ClientSettings> clientSettingsProvider;

    private javax.inject.Provider<SystemTime> systemTimeProvider;

    private javax.inject.Provider<ForegroundServiceManager> foregroundServiceProvider;

    public PointsInjector(javax.inject.Provider<JedAiApiInternalImpl> pointsProvider,
                          javax.inject.Provider<ClientSettings> clientSettingsProvider,
                          javax.inject.Provider<SystemTime> systemTimeProvider,
                          javax.inject.Provider<ForegroundServiceManager> foregroundServiceProvider) {
        this.pointsProvider = pointsProvider;
        this.clientSettingsProvider = clientSettingsProvider;
        this.systemTimeProvider = systemTimeProvider;
        this.foregroundServiceProvider = foregroundServiceProvider;
    }

    public static void injectSystemTime(JedAIApiWrapperThreadSafe apiWrapper,
                                        SystemTime systemTime) {
        apiWrapper.systemTime = systemTime;
    }

    public static void injectForegroundService(
            JedAIApiWrapperThreadSafe apiWrapper,
            ForegroundServiceManager foregroundServiceManager) {
        apiWrapper.foregroundServiceManager = foregroundServiceManager;
    }

    /**
     * Stores the Lazy itself rather than its value, so the wrapper's first use decides when the
     * implementation is created.
     */
    public static void injectPoints(JedAIApiWrapperThreadSafe apiWrapper,
                                    dagger.Lazy<JedAiApiInternalImpl> points) {
        apiWrapper.pointsStore = points;
    }

    public static void injectClientSettings(
            JedAIApiWrapperThreadSafe apiWrapper,
            ClientSettings builder) {
        apiWrapper.clientSettings = builder;
    }

    
    /**
     * The argument must be a JedAIApiWrapperThreadSafe; any other object fails with
     * ClassCastException at the first cast, before any field is set. On every call, the foreground
     * service, time and settings providers are queried in that order.
     */
    public final void injectMembers(
            Object apiWrapper) {
        injectPoints((JedAIApiWrapperThreadSafe) apiWrapper,
                dagger.internal.DoubleCheck.lazy(this.pointsProvider));
        injectForegroundService((JedAIApiWrapperThreadSafe) apiWrapper,
                this.foregroundServiceProvider.get());
        injectSystemTime((JedAIApiWrapperThreadSafe) apiWrapper,
                this.systemTimeProvider.get());
        injectClientSettings((JedAIApiWrapperThreadSafe) apiWrapper,
                this.clientSettingsProvider.get());
    }
}
