/*
 * Dagger factory whose get() produces NetworkSyncManager instances by resolving five providers and
 * passing the values straight to the NetworkSyncManager constructor. The constructor is private,
 * so create is the only way to obtain the factory. No value is cached here, so repeated get()
 * calls give separate managers. Those managers share collaborators only where the providers' own
 * scoping makes them return the same objects.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationRequest implements Factory {
    private final Provider<SyncCoordinator> syncCoordinatorProvider;
    private final Provider<com.fenronor.jedai.core.network.FenronorNetworkCallFactory> networkCallFactoryProvider;
    private final Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider;
    private final Provider<com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory> sharedPreferencesFactoryProvider;
    private final Provider<Context> contextProvider;

    private LocationRequest(Provider<SyncCoordinator> syncCoordinatorProvider, Provider<com.fenronor.jedai.core.network.FenronorNetworkCallFactory> networkCallFactoryProvider, Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider, Provider<com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory> sharedPreferencesFactoryProvider, Provider<Context> contextProvider) {
        this.syncCoordinatorProvider = syncCoordinatorProvider;
        this.networkCallFactoryProvider = networkCallFactoryProvider;
        this.systemTimeProvider = systemTimeProvider;
        this.sharedPreferencesFactoryProvider = sharedPreferencesFactoryProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Only stores the arguments, so a provider that would fail does not fail until get() is
     * called.
     */
    public static LocationRequest create(Provider<SyncCoordinator> syncCoordinatorProvider, Provider<com.fenronor.jedai.core.network.FenronorNetworkCallFactory> networkCallFactoryProvider, Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider, Provider<com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory> sharedPreferencesFactoryProvider, Provider<Context> contextProvider) {
        return new LocationRequest(syncCoordinatorProvider, networkCallFactoryProvider, systemTimeProvider, sharedPreferencesFactoryProvider, contextProvider);
    }

    @Override
    public final Object get() {
        // Providers are called in the same order as the constructor parameters, once each, so a
        // provider with side effects runs once per get().
        SyncCoordinator syncCoordinator = this.syncCoordinatorProvider.get();
        com.fenronor.jedai.core.network.FenronorNetworkCallFactory networkCallFactory = this.networkCallFactoryProvider.get();
        com.fenronor.jedai.core.common.SystemTime systemTime = this.systemTimeProvider.get();
        com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory iSharedPreferencesFactory = this.sharedPreferencesFactoryProvider.get();
        Context context = this.contextProvider.get();
        return new NetworkSyncManager(syncCoordinator, networkCallFactory, systemTime, iSharedPreferencesFactory, context);
    }
}
