package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;

import com.fenronor.jedai.core.internal.Injection.Binding;
import com.fenronor.jedai.core.internal.Injection.Checks;
import com.fenronor.jedai.core.internal.Providers.Source;

public final class LocationManagerFactory implements Binding {
    private final LocationModule result;
    private final Source<Context> contextProvider;

    private LocationManagerFactory(LocationModule result, Source<Context> contextProvider) {
        this.result = result;
        this.contextProvider = contextProvider;
    }

    public static LocationManagerFactory create(LocationModule result, Source<Context> contextProvider) {
        return new LocationManagerFactory(result, contextProvider);
    }

    @Override
    public final Object get() {
        return (LocationManager) Checks.checkProvided(result.provideLocationManager(this.contextProvider.get()));
    }
}
