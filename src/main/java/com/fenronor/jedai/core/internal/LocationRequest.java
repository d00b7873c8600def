package com.fenronor.jedai.core.internal;

import android.content.Context;

import di.BindingFactory;
import provision.ValueSupplier;

public final class LocationRequest implements BindingFactory {
    private final ValueSupplier<SyncCoordinator> syncCoordinatorProvider;
    private final ValueSupplier<com.fenronor.jedai.core.network.FenronorNetworkCallFactory> networkCallFactoryProvider;
    private final ValueSupplier<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider;
    private final ValueSupplier<com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory> sharedPreferencesFactoryProvider;
    private final ValueSupplier<Context> contextProvider;

    private LocationRequest(ValueSupplier<SyncCoordinator> syncCoordinatorProvider, ValueSupplier<com.fenronor.jedai.core.network.FenronorNetworkCallFactory> networkCallFactoryProvider, ValueSupplier<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider, ValueSupplier<com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory> sharedPreferencesFactoryProvider, ValueSupplier<Context> contextProvider) {
        this.syncCoordinatorProvider = syncCoordinatorProvider;
        this.networkCallFactoryProvider = networkCallFactoryProvider;
        this.systemTimeProvider = systemTimeProvider;
        this.sharedPreferencesFactoryProvider = sharedPreferencesFactoryProvider;
        this.contextProvider = contextProvider;
    }

    public static LocationRequest create(ValueSupplier<SyncCoordinator> syncCoordinatorProvider, ValueSupplier<com.fenronor.jedai.core.network.FenronorNetworkCallFactory> networkCallFactoryProvider, ValueSupplier<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider, ValueSupplier<com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory> sharedPreferencesFactoryProvider, ValueSupplier<Context> contextProvider) {
        return new LocationRequest(syncCoordinatorProvider, networkCallFactoryProvider, systemTimeProvider, sharedPreferencesFactoryProvider, contextProvider);
    }

    @Override
    public final Object get() {
        SyncCoordinator syncCoordinator = this.syncCoordinatorProvider.get();
        com.fenronor.jedai.core.network.FenronorNetworkCallFactory networkCallFactory = this.networkCallFactoryProvider.get();
        com.fenronor.jedai.core.common.SystemTime systemTime = this.systemTimeProvider.get();
        com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory iSharedPreferencesFactory = this.sharedPreferencesFactoryProvider.get();
        Context context = this.contextProvider.get();
        return new NetworkSyncManager(syncCoordinator, networkCallFactory, systemTime, iSharedPreferencesFactory, context);
    }
}
