/*
 * Dagger factory that hands out the HandlerThread made by the module's provideHandlerThread,
 * rejecting a null result with a NullPointerException. Whether each get() yields a new or a shared
 * thread depends on that module method.
 */
package com.fenronor.jedai.core.internal;

import android.os.HandlerThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationSettingsStates implements Factory {
    private final LocationSettingsRequest$Builder builder;

    private LocationSettingsStates(LocationSettingsRequest$Builder builder) {
        this.builder = builder;
    }

    @Override
    public final Object get() {
        return (HandlerThread) Preconditions.checkNotNull(this.builder.provideHandlerThread());
    }

    public static LocationSettingsStates create(LocationSettingsRequest$Builder builder) {
        return new LocationSettingsStates(builder);
    }
}
