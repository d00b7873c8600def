package com.fenronor.jedai.core.internal;

public final class PlacesFactory implements lc.b_2 {
    private final PlacesModule module;
    private final pc.a_2<PlacesDataSource> dataSourceProvider;

    private PlacesFactory(PlacesModule module, pc.a_2<PlacesDataSource> provider) {
        this.module = module;
        dataSourceProvider = provider;
    }

    public static PlacesFactory create(PlacesModule module, pc.a_2<PlacesDataSource> provider) {
        return new PlacesFactory(module, provider);
    }

    @Override
    public final Object get() {
        return (PlacesRepository) lc.d_2.e(module.providePlaces(dataSourceProvider.get()));
    }
}
