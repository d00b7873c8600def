package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.SystemTime;

public final class PlacesFactory implements DependencyInjection.Factory {
    private final PlacesModule placesList;

    private final DependencyProviders.Provider<Context> contextProvider;

    private final DependencyProviders.Provider<LocationHistoryProvider> locationHistoryProvider;

    private final DependencyProviders.Provider<SystemTime> systemTimeProvider;

    private PlacesFactory(PlacesModule placesList, DependencyProviders.Provider<Context> contextProvider, DependencyProviders.Provider<LocationHistoryProvider> locationHistoryProvider, DependencyProviders.Provider<SystemTime> systemTimeProvider) {
        this.placesList = placesList;
        this.contextProvider = contextProvider;
        this.locationHistoryProvider = locationHistoryProvider;
        this.systemTimeProvider = systemTimeProvider;
    }

    public static PlacesFactory create(PlacesModule placesList, DependencyProviders.Provider<Context> contextProvider, DependencyProviders.Provider<LocationHistoryProvider> locationHistoryProvider, DependencyProviders.Provider<SystemTime> systemTimeProvider) {
        return new PlacesFactory(placesList, contextProvider, locationHistoryProvider, systemTimeProvider);
    }

    @Override
    public final Object get() {
        return DependencyInjection.Preconditions.checkNotNull(this.placesList.providePlaces(this.contextProvider.get(), this.locationHistoryProvider.get(), this.systemTimeProvider.get()));
    }
}
