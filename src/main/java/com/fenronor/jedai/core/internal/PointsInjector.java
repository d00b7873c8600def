package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe;
import com.fenronor.jedai.core.common.SystemTime;

public final class PointsInjector {
    private pc.a_2<PointsStore> pointsProvider;

    private pc.a_2<ClientSettings> clientSettingsProvider;

    private pc.a_2<SystemTime> systemTimeProvider;

    private pc.a_2<ForegroundServiceManager> foregroundServiceProvider;

    public static void injectSystemTime(JedAIApiWrapperThreadSafe apiWrapper,
                                        SystemTime systemTime) {
        apiWrapper.systemTime = systemTime;
    }

    public static void injectForegroundService(
            JedAIApiWrapperThreadSafe apiWrapper,
            ForegroundServiceManager foregroundServiceManager) {
        apiWrapper.foregroundServiceManager = foregroundServiceManager;
    }

    public static void injectPoints(JedAIApiWrapperThreadSafe apiWrapper,
                                    kc.a_2<PointsStore> points) {
        apiWrapper.pointsStore = points;
    }

    public static void injectClientSettings(
            JedAIApiWrapperThreadSafe apiWrapper,
            ClientSettings builder) {
        apiWrapper.clientSettings = builder;
    }

    
    public final void injectMembers(
            Object apiWrapper) {
        injectPoints((JedAIApiWrapperThreadSafe) apiWrapper,
                lc.a_2.a(this.pointsProvider));
        injectForegroundService((JedAIApiWrapperThreadSafe) apiWrapper,
                this.foregroundServiceProvider.get());
        injectSystemTime((JedAIApiWrapperThreadSafe) apiWrapper,
                this.systemTimeProvider.get());
        injectClientSettings((JedAIApiWrapperThreadSafe) apiWrapper,
                this.clientSettingsProvider.get());
    }
}
