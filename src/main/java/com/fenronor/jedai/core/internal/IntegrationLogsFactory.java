package com.fenronor.jedai.core.internal;

import android.content.Context;

/**
 * Factory for creating IntegrationLogs instances.
 *
 * <p>
 * This factory follows the Dependency Injection pattern to create properly
 * configured
 * IntegrationLogs instances with all required dependencies.
 *
 */
public final class IntegrationLogsFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider;

    private IntegrationLogsFactory(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider
    ) {
        this.contextProvider = contextProvider;
        this.timeProvider = timeProvider;
    }

    @Override
    public final Object get() {
        return new IntegrationLogs(
                contextProvider.get(),
                timeProvider.get()
        );
    }

    /**
     * Creates a new IntegrationLogsFactory instance.
     *
     * @param contextProvider The application context provider
     * @param timeProvider The system time provider
     * @return A new IntegrationLogsFactory instance
     */
    public static IntegrationLogsFactory create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider) {
        return new IntegrationLogsFactory(
                contextProvider,
                timeProvider
        );
    }
}
