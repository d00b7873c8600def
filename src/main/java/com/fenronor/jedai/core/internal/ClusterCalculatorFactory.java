/*
 * Dagger factory that builds a new HomeOfficeClusterCalculator on every get() call; getInstance()
 * returns one shared factory, created lazily when InstanceHolder first loads.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.clustering.HomeOfficeClusterCalculator;

public final class ClusterCalculatorFactory implements dagger.internal.Factory {
    public static ClusterCalculatorFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new HomeOfficeClusterCalculator();
    }

    static final class InstanceHolder {
        private static final ClusterCalculatorFactory INSTANCE = new ClusterCalculatorFactory();
    }
}
