package com.fenronor.jedai.core.internal;

import lc.b_2;
import pc.a_2;

/**
 * A factory for {@link PoiManager} instances built from a connection hint
 */
public final class HintedHandlerFactory implements b_2 {

    private final a_2<ConnectionHint> hintProvider;

    private HintedHandlerFactory(a_2<ConnectionHint> hintProvider) {
        this.hintProvider = hintProvider;
    }

    /**
     * Creates an instance
     * @param hintProvider the hint provider
     * @return the instance
     */
    public static HintedHandlerFactory create(a_2<ConnectionHint> hintProvider){
        return new HintedHandlerFactory(hintProvider);
    }

    @Override
    public final Object get() {
        return new PoiManager(hintProvider.get());
    }
}
