package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;

import di.BindingFactory;
import di.NullChecks;
import provision.ValueSupplier;

public final class LocationSettingsResponse implements BindingFactory {
    private final ValueSupplier<Context> contextProvider;
    private final LocationSettingsRequest$Builder builder;
    private final ValueSupplier<JedAiDatabaseHelper> databaseHelperProvider;
    private final ValueSupplier<LocationStorage> locationStorageProvider;
    private final ValueSupplier<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider;
    private final ValueSupplier<PlacesSource> placesSourceProvider;
    private final ValueSupplier<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider;

    private LocationSettingsResponse(LocationSettingsRequest$Builder builder, ValueSupplier<Context> contextProvider, ValueSupplier<JedAiDatabaseHelper> databaseHelperProvider, ValueSupplier<LocationStorage> locationStorageProvider, ValueSupplier<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider, ValueSupplier<PlacesSource> placesSourceProvider, ValueSupplier<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider) {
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
        return (com.fenronor.jedai.core.repository.location.LocationHistory) NullChecks.requireNonNull(this.builder.provideLocationHistory(this.contextProvider.get(), this.databaseHelperProvider.get(), this.locationStorageProvider.get(), this.devicePropertiesProvider.get(), this.placesSourceProvider.get(), this.systemTimeProvider.get()));
    }

    public static LocationSettingsResponse create(LocationSettingsRequest$Builder builder, ValueSupplier<Context> contextProvider, ValueSupplier<JedAiDatabaseHelper> databaseHelperProvider, ValueSupplier<LocationStorage> locationStorageProvider, ValueSupplier<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider, ValueSupplier<PlacesSource> placesSourceProvider, ValueSupplier<com.fenronor.jedai.core.common.SystemTime> systemTimeProvider) {
        return new LocationSettingsResponse(builder, contextProvider, databaseHelperProvider, locationStorageProvider, devicePropertiesProvider, placesSourceProvider, systemTimeProvider);
    }
}
