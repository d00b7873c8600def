package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.common.DeviceProperties;

/** The data source of flag 1 in DataSourceRegistry, over the context and the device properties. */
public final class PrimaryDataSource implements DataSource {
    private final Context context;
    private final DeviceProperties properties;

    public PrimaryDataSource(Context context, DeviceProperties properties) {
        this.context = context;
        this.properties = properties;
    }
}
