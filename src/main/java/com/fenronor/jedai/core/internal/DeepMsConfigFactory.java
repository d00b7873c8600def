/*
 * Dagger factory, reached as one shared instance through getInstance, that builds a new
 * DeepMsConfig from no inputs on every get call.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class DeepMsConfigFactory implements Factory {

    public static DeepMsConfigFactory getInstance() {
        return Holder.INSTANCE;
    }

    static final class Holder {
        private static final DeepMsConfigFactory INSTANCE = new DeepMsConfigFactory();
    }

    @Override
    public final Object get() {
        return new DeepMsConfig();
    }
}
