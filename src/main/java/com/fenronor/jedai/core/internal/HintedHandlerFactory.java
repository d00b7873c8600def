package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A factory for {@link PoiManager} instances built from a connection hint
 */
public final class HintedHandlerFactory implements Factory {

    private final Provider<ConnectionHint> hintProvider;

    private HintedHandlerFactory(Provider<ConnectionHint> hintProvider) {
        this.hintProvider = hintProvider;
    }

    /**
     * Creates an instance
     * @param hintProvider the hint provider
     * @return the instance
     */
    public static HintedHandlerFactory create(Provider<ConnectionHint> hintProvider){
        return new HintedHandlerFactory(hintProvider);
    }

    @Override
    public final Object get() {
        return new PoiManager(hintProvider.get());
    }
}
