/*
 * Supplies MaxWaitTime values for Dagger by calling the held LocationUpdates module's
 * provideMaxWaitTime with a freshly fetched Context and LocationHistoryProvider on each get()
 * call. The same LocationUpdates object is reused across calls, while the two inputs come from
 * their providers every time.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class MaxWaitTimeFactory
    implements dagger.internal.Factory
{
    private final LocationUpdates updates;
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider;

    private MaxWaitTimeFactory(LocationUpdates updates, javax.inject.Provider<Context> context, javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider)
    {
        this.updates = updates;
        this.context = context;
        this.locationHistoryProvider = locationHistoryProvider;
    }

    public static MaxWaitTimeFactory create(LocationUpdates updates, javax.inject.Provider<Context> context, javax.inject.Provider<LocationHistoryProvider> locationHistoryProvider)
    {
        return new MaxWaitTimeFactory(updates, context, locationHistoryProvider);
    }

    @Override
    public final Object get()
    {
        // The Context is fetched before the LocationHistoryProvider, and a null result from the
        // module throws a NullPointerException.
        return (MaxWaitTime) dagger.internal.Preconditions.checkNotNullFromProvides(updates.provideMaxWaitTime(context.get(), locationHistoryProvider.get()));
    }
}
