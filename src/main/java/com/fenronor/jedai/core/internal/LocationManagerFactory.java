/*
 * Dagger factory that asks LocationModule for a LocationManager, built from the Context its
 * provider supplies, and refuses a null result.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationManagerFactory implements Factory {
    private final LocationModule result;
    private final Provider<Context> contextProvider;

    private LocationManagerFactory(LocationModule result, Provider<Context> contextProvider) {
        this.result = result;
        this.contextProvider = contextProvider;
    }

    public static LocationManagerFactory create(LocationModule result, Provider<Context> contextProvider) {
        return new LocationManagerFactory(result, contextProvider);
    }

    @Override
    public final Object get() {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // get never hands back a null manager. The cast only narrows the Object result.
        return (LocationManager) Preconditions.checkNotNullFromProvides(result.provideLocationManager(this.contextProvider.get()));
    }
}
