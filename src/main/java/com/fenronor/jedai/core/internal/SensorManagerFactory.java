package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.hardware.SensorManager;

public final class SensorManagerFactory implements Injection.ObjectFactory {
    private final SensorModule module;

    private final InjectionApi.ValueProvider<Context> contextProvider;

    private SensorManagerFactory(SensorModule sensorModule, InjectionApi.ValueProvider<Context> contextProvider2) {
        this.module = sensorModule;
        this.contextProvider = contextProvider2;
    }

    public static SensorManagerFactory create(SensorModule sensorModule, InjectionApi.ValueProvider<Context> contextProvider2) {
        return new SensorManagerFactory(sensorModule, contextProvider2);
    }

    @Override
    public final Object get() {
        return (SensorManager) Injection.NullChecks.checkProvided(this.module.sensorManager(this.contextProvider.get()));
    }
}
