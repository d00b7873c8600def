/*
 * Dagger factory that returns a new ConnectionCheck on each get call. The factory itself is one
 * shared instance, created lazily through a holder class.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class ConnectionCheckFactory implements Factory {
    public static ConnectionCheckFactory getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM initializes this holder on the first getInstance call, so INSTANCE is built once, at
     * that point.
     */
    static final class Holder {
        private static final ConnectionCheckFactory INSTANCE = new ConnectionCheckFactory();
    }

    @Override
    public final Object get() {
        return new ConnectionCheck();
    }
}
