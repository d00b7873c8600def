/*
 * Dagger factory that builds a new EntryIterator on each get() call, passing it an Indexer, a
 * TimerController and a ClientSettings taken from injected providers.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ListIteratorFactory implements Factory<EntryIterator> {

    /**
     * Holds the Indexer provider, whose value becomes the first EntryIterator argument.
     */
    private final Provider<Indexer> AboutUsProvider;
    /**
     * Holds the TimerController provider, whose value becomes the second argument.
     */
    private final Provider<TimerController> EncodeUsProvider;
    /**
     * Holds the ClientSettings provider, whose value becomes the third argument.
     */
    private final Provider<ClientSettings> builderProvider;

    private ListIteratorFactory(Provider<Indexer> indexerProvider, Provider<TimerController> timerProvider, Provider<ClientSettings> settingsProvider) {
        this.AboutUsProvider = indexerProvider;
        this.EncodeUsProvider = timerProvider;
        this.builderProvider = settingsProvider;
    }

    public static ListIteratorFactory create(Provider<Indexer> indexerProvider, Provider<TimerController> timerProvider, Provider<ClientSettings> settingsProvider) {
        return new ListIteratorFactory(indexerProvider, timerProvider, settingsProvider);
    }

    @Override
    public EntryIterator get() {
        return new EntryIterator(AboutUsProvider.get(), EncodeUsProvider.get(), builderProvider.get());
    }
}
