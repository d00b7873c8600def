/*
 * Dagger factory that returns a new LocationHistoryProvider on each get(); every caller shares one
 * factory, which InstanceHolder creates lazily on the first getInstance().
 */
package com.fenronor.jedai.core.internal;

public final class LocationHistoryProviderFactory implements dagger.internal.Factory {
    public static LocationHistoryProviderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new LocationHistoryProvider();
    }

    static final class InstanceHolder {
        private static final LocationHistoryProviderFactory INSTANCE = new LocationHistoryProviderFactory();
    }
}
