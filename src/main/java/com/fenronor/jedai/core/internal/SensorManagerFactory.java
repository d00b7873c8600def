/*
 * Dagger factory for android.hardware.SensorManager that delegates to SensorModule.sensorManager
 * with the Context taken from contextProvider.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.hardware.SensorManager;

public final class SensorManagerFactory implements dagger.internal.Factory {
    private final SensorModule module;

    private final javax.inject.Provider<Context> contextProvider;

    private SensorManagerFactory(SensorModule sensorModule, javax.inject.Provider<Context> contextProvider2) {
        this.module = sensorModule;
        this.contextProvider = contextProvider2;
    }

    public static SensorManagerFactory create(SensorModule sensorModule, javax.inject.Provider<Context> contextProvider2) {
        return new SensorManagerFactory(sensorModule, contextProvider2);
    }

    @Override
    public final Object get() {
        // checkNotNullFromProvides throws instead of returning null, so a module that finds no
        // SensorManager fails here rather than at the point of use.
        return (SensorManager) dagger.internal.Preconditions.checkNotNullFromProvides(this.module.sensorManager(this.contextProvider.get()));
    }
}
