package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class FastestIntervalFactory
    implements lc.b_2
{
    private final LocationUpdates updates;
    private final pc.a_2<Context> context;

    private FastestIntervalFactory(LocationUpdates updates, pc.a_2<Context> context)
    {
        this.updates = updates;
        this.context = context;
    }

    public static FastestIntervalFactory create(LocationUpdates updates, pc.a_2<Context> context)
    {
        return new FastestIntervalFactory(updates, context);
    }

    @Override
    public final Object get()
    {
        return (FastestInterval) lc.d_2.e(updates.provideFastestInterval(context.get()));
    }
}
