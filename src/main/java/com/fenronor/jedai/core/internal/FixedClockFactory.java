package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

/**
 * A fixed clock factory
 */
public final class FixedClockFactory implements Factory {

    static final class Holder {
        private static final FixedClockFactory INSTANCE = new FixedClockFactory();
    }

    /**
     * Returns the shared instance of the factory
     * @return the instance
     */
    public static FixedClockFactory getInstance() {
        return Holder.INSTANCE;
    }


    @Override
    public final Object get() {
        return new FixedClock();
    }
}
