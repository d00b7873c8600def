/*
 * Dagger factory for a LocationHistory built by the provideLocationHistory method of the
 * LocationSettingsRequest$Builder module. The module object is held directly. Its six inputs come
 * from providers that are resolved afresh on every get(), so nothing is cached here, and any
 * sharing depends on the scoping of those providers and of the module method.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationSettingsResponse implements Factory {
    private final Provider<Context> contextProvider;
    /**
     * Module instance passed in at create; unlike the other fields it is not wrapped in a Provider
     * and is used as it is on every get().
     */
    private final LocationSettingsRequest$Builder builder;
    private final Provider<JedAiDatabaseHelper> databaseHelperProvider;
    private final Provider<LocationStorage> locationStorageProvider;
    private final Provider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider;
    private final Provider<PlacesSource> placesSourceProvider;
    private final Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider;

    private LocationSettingsResponse(LocationSettingsRequest$Builder builder, Provider<Context> contextProvider, Provider<JedAiDatabaseHelper> databaseHelperProvider, Provider<LocationStorage> locationStorageProvider, Provider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider, Provider<PlacesSource> placesSourceProvider, Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider) {
        this.builder = builder;
        this.contextProvider = contextProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.locationStorageProvider = locationStorageProvider;
        this.devicePropertiesProvider = devicePropertiesProvider;
        this.placesSourceProvider = placesSourceProvider;
        this.systemTimeProvider = systemTimeProvider;
    }

    @Override
    public final Object get() {
        // Inputs are resolved in the order of the module method's parameters; checkNotNull turns a
        // null LocationHistory into a NullPointerException here rather than later at the caller.
        return (com.fenronor.jedai.core.repository.location.LocationHistory) Preconditions.checkNotNull(this.builder.provideLocationHistory(this.contextProvider.get(), this.databaseHelperProvider.get(), this.locationStorageProvider.get(), this.devicePropertiesProvider.get(), this.placesSourceProvider.get(), this.systemTimeProvider.get()));
    }

    /**
     * Only stores the arguments, so a failing provider shows up at the first get(), not here.
     */
    public static LocationSettingsResponse create(LocationSettingsRequest$Builder builder, Provider<Context> contextProvider, Provider<JedAiDatabaseHelper> databaseHelperProvider, Provider<LocationStorage> locationStorageProvider, Provider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider, Provider<PlacesSource> placesSourceProvider, Provider<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider) {
        return new LocationSettingsResponse(builder, contextProvider, databaseHelperProvider, locationStorageProvider, devicePropertiesProvider, placesSourceProvider, systemTimeProvider);
    }
}
