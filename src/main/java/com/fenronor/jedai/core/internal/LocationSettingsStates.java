package com.fenronor.jedai.core.internal;

import android.os.HandlerThread;

import di.BindingFactory;
import di.NullChecks;

public final class LocationSettingsStates implements BindingFactory {
    private final LocationSettingsRequest$Builder builder;

    private LocationSettingsStates(LocationSettingsRequest$Builder builder) {
        this.builder = builder;
    }

    @Override
    public final Object get() {
        return (HandlerThread) NullChecks.requireNonNull(this.builder.provideHandlerThread());
    }

    public static LocationSettingsStates create(LocationSettingsRequest$Builder builder) {
        return new LocationSettingsStates(builder);
    }
}
