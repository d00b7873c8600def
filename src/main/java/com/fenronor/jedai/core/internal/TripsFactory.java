/*
 * Dagger factory that builds a new TripsRepository on every get() from a Context, an
 * InternalFileResolver and a ReportSender, queried from their providers in that order. The private
 * constructor makes create the way to obtain a factory.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class TripsFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<InternalFileResolver> resolverProvider;

    private final javax.inject.Provider<ReportSender> sendProvider;

    private TripsFactory(javax.inject.Provider<Context> contextProvider,
                         javax.inject.Provider<InternalFileResolver> resolverProvider,
                         javax.inject.Provider<ReportSender> sendProvider) {
        this.contextProvider = contextProvider;
        this.resolverProvider = resolverProvider;
        this.sendProvider = sendProvider;
    }

    public static TripsFactory create(javax.inject.Provider<Context> contextProvider,
                                      javax.inject.Provider<InternalFileResolver> resolverProvider,
                                      javax.inject.Provider<ReportSender> sendProvider) {
        return new TripsFactory(contextProvider, resolverProvider, sendProvider);
    }

    @Override
    public Object get() {
        // This factory keeps no cached repository, so repeated get() calls return separate
        // instances.
        return new TripsRepository(this.contextProvider.get(), this.resolverProvider.get(), this.sendProvider.get());
    }
}
