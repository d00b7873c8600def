/*
 * Dagger factory that returns a new OperationalCountries on each get(), through one shared factory
 * that getInstance() creates lazily.
 */
package com.fenronor.jedai.core.internal;

public final class OperationalCountriesFactory implements dagger.internal.Factory {
    public static OperationalCountriesFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new OperationalCountries();
    }

    static final class InstanceHolder {
        private static final OperationalCountriesFactory INSTANCE = new OperationalCountriesFactory();
    }
}
