/*
 * Dagger factory that builds a new CallingIdentity on every get() call, reached through one shared
 * factory instance held in a lazily loaded nested holder class.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class CallingIdentityFactory implements Factory<CallingIdentity> {

    public static CallingIdentityFactory getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public CallingIdentity get() {
        return new CallingIdentity();
    }

    /**
     * The JVM loads Holder only on the first getInstance() call, so INSTANCE is created once,
     * lazily, without explicit locking.
     */
    static final class Holder {
        private static final CallingIdentityFactory INSTANCE = new CallingIdentityFactory();
    }
}
