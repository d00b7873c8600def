/*
 * Dagger factory that constructs an EventHandler from a Dispatcher and an EventSettings, each
 * pulled from its own provider on every get call.
 */
package com.fenronor.jedai.core.internal;

public final class OnEventFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<Dispatcher> neededProvider;
    private final javax.inject.Provider<EventSettings> modeProvider;

    private OnEventFactory(javax.inject.Provider<Dispatcher> neededProvider, javax.inject.Provider<EventSettings> modeProvider) {
        this.neededProvider = neededProvider;
        this.modeProvider = modeProvider;
    }

    public static OnEventFactory create(javax.inject.Provider<Dispatcher> neededProvider, javax.inject.Provider<EventSettings> modeProvider) {
        return new OnEventFactory(neededProvider, modeProvider);
    }

    @Override
    public final Object get() {
        // The constructor is called directly, with no module method or null check, and the
        // dispatcher comes first, before the settings.
        return new EventHandler(this.neededProvider.get(), this.modeProvider.get());
    }
}
