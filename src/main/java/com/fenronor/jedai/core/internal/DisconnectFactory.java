/*
 * Dagger factory for Disconnector, which needs no dependencies. get builds a new Disconnector on
 * each call, while the factory itself is one shared instance.
 */
package com.fenronor.jedai.core.internal;

public final class DisconnectFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new Disconnector();
    }

    public static DisconnectFactory instance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder class is initialised only when instance() first reads it, so the factory is
     * created once, on first use.
     */
    static final class Holder {
        private static final DisconnectFactory INSTANCE = new DisconnectFactory();
    }
}
