package com.fenronor.jedai.core.internal;

public final class PlacesRepositoryFactory implements dagger.internal.Factory {
    private final PlacesModule module;
    private final javax.inject.Provider<PlacesDataSource> dataSourceProvider;

    private PlacesRepositoryFactory(PlacesModule module, javax.inject.Provider<PlacesDataSource> provider) {
        this.module = module;
        dataSourceProvider = provider;
    }

    public static PlacesRepositoryFactory create(PlacesModule module, javax.inject.Provider<PlacesDataSource> provider) {
        return new PlacesRepositoryFactory(module, provider);
    }

    @Override
    public final Object get() {
        return (PlacesRepository) dagger.internal.Preconditions.checkNotNullFromProvides(module.providePlaces(dataSourceProvider.get()));
    }
}
