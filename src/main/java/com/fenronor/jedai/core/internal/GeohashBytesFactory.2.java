package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

/**
 * Factory for creating GeohashStore instances.
 *
 * <p>This factory follows the Dependency Injection pattern to create properly configured
 * GeohashStore instances with all required dependencies.
 *
 */
public final class GeohashBytesFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<JedAiDatabaseHelper> jedAiDbHelperProvider;

    private GeohashBytesFactory(javax.inject.Provider<JedAiDatabaseHelper> jedAiDbHelperProvider) {
        this.jedAiDbHelperProvider = jedAiDbHelperProvider;
    }

    @Override
    public final Object get() {
        return new GeohashStore(jedAiDbHelperProvider.get());
    }

    /**
     * Creates a new GeohashBytesFactory instance.
     *
     * @param jedAiDbHelperProvider The JedAi database helper provider
     * @return A new GeohashBytesFactory instance
     */
    public static GeohashBytesFactory create(
            javax.inject.Provider<JedAiDatabaseHelper> jedAiDbHelperProvider) {
        return new GeohashBytesFactory(jedAiDbHelperProvider);
    }
}
