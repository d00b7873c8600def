package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

/**
 * Factory for creating GeohashStore instances.
 *
 * <p>This factory follows the Dependency Injection pattern to create properly configured
 * GeohashStore instances with all required dependencies.
 *
 */
public final class GeohashBytesFactory implements lc.b_2 {
    private final pc.a_2<JedAiDatabaseHelper> jedAiDbHelperProvider;

    private GeohashBytesFactory(pc.a_2<JedAiDatabaseHelper> jedAiDbHelperProvider) {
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
            pc.a_2<JedAiDatabaseHelper> jedAiDbHelperProvider) {
        return new GeohashBytesFactory(jedAiDbHelperProvider);
    }
}
