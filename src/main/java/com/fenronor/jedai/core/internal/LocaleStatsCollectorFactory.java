/*
 * Dagger factory that is shared as a single lazily created instance, yet builds a new
 * LocaleStatsCollector on every get call.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

/**
 * A factory for the {@link LocaleStatsCollector}
 */
public final class LocaleStatsCollectorFactory implements Factory {

    /**
     * The JVM initialises Holder on first access, so INSTANCE is created once, without explicit
     * locking, the first time getInstance runs.
     */
    static final class Holder {
        private static final com.fenronor.jedai.core.internal.LocaleStatsCollectorFactory INSTANCE = new com.fenronor.jedai.core.internal.LocaleStatsCollectorFactory();
    }

    public static com.fenronor.jedai.core.internal.LocaleStatsCollectorFactory getInstance() {
        return com.fenronor.jedai.core.internal.LocaleStatsCollectorFactory.Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new LocaleStatsCollector();
    }
}
