/*
 * Supplies FastestInterval values for Dagger by passing the provided Context to the held
 * LocationUpdates module's provideFastestInterval method on each get() call.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class FastestIntervalFactory
    implements dagger.internal.Factory
{
    private final LocationUpdates updates;
    private final javax.inject.Provider<Context> context;

    private FastestIntervalFactory(LocationUpdates updates, javax.inject.Provider<Context> context)
    {
        this.updates = updates;
        this.context = context;
    }

    public static FastestIntervalFactory create(LocationUpdates updates, javax.inject.Provider<Context> context)
    {
        return new FastestIntervalFactory(updates, context);
    }

    @Override
    public final Object get()
    {
        // A null return from provideFastestInterval becomes a NullPointerException instead of
        // being passed on.
        return (FastestInterval) dagger.internal.Preconditions.checkNotNullFromProvides(updates.provideFastestInterval(context.get()));
    }
}
