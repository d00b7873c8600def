package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class MaxWaitTimeFactory
    implements lc.b_2
{
    private final LocationUpdates updates;
    private final pc.a_2<Context> context;
    private final pc.a_2<LocationHistoryProvider> locationHistoryProvider;

    private MaxWaitTimeFactory(LocationUpdates updates, pc.a_2<Context> context, pc.a_2<LocationHistoryProvider> locationHistoryProvider)
    {
        this.updates = updates;
        this.context = context;
        this.locationHistoryProvider = locationHistoryProvider;
    }

    public static MaxWaitTimeFactory create(LocationUpdates updates, pc.a_2<Context> context, pc.a_2<LocationHistoryProvider> locationHistoryProvider)
    {
        return new MaxWaitTimeFactory(updates, context, locationHistoryProvider);
    }

    @Override
    public final Object get()
    {
        return (MaxWaitTime) lc.d_2.e(updates.provideMaxWaitTime(context.get(), locationHistoryProvider.get()));
    }
}
