package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.SystemTime;

public final class LocationPlacesFactory implements dagger.internal.Factory {
    private final PlacesModule placesList;

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider;

    private final javax.inject.Provider<SystemTime> systemTimeProvider;

    private LocationPlacesFactory(PlacesModule placesList, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider, javax.inject.Provider<SystemTime> systemTimeProvider) {
        this.placesList = placesList;
        this.contextProvider = contextProvider;
        this.locationHistoryProvider = locationHistoryProvider;
        this.systemTimeProvider = systemTimeProvider;
    }

    public static LocationPlacesFactory create(PlacesModule placesList, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider, javax.inject.Provider<SystemTime> systemTimeProvider) {
        return new LocationPlacesFactory(placesList, contextProvider, locationHistoryProvider, systemTimeProvider);
    }

    @Override
    public final Object get() {
        return dagger.internal.Preconditions.checkNotNull(this.placesList.providePlaces(this.contextProvider.get(), this.locationHistoryProvider.get(), this.systemTimeProvider.get()));
    }
}
