/*
 * Dagger factory that builds a new TransportationModelExecutorImpl on every get() call. Callers
 * reach one shared factory through a lazily loaded holder class.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.activity.driving.transportation.TransportationModelExecutor;
import com.fenronor.jedai.core.activity.driving.transportation.TransportationModelExecutorImpl;

import dagger.internal.Factory;

public final class TransportationModelFactory implements Factory<TransportationModelExecutor> {

    public static TransportationModelFactory getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public TransportationModelExecutor get() {
        return new TransportationModelExecutorImpl();
    }

    /**
     * Loaded only on the first getInstance() call, so the single instance is created lazily by
     * class initialization.
     */
    static final class Holder {
        private static final TransportationModelFactory INSTANCE = new TransportationModelFactory();
    }
}
