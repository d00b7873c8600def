package com.fenronor.jedai.core.internal;

/**
 * The listener registry of {@link TraceRegistration}'s location listeners (its second constructor argument, handed to
 * {@link AbstractCache} as its {@link ListenerRegistry}); built on the {@link Dispatcher} like every registry.
 */
public abstract class CrEngine extends ListenerRegistry<LocationEventListener> {

    public CrEngine(final Dispatcher dispatcher) {
        super(dispatcher);
    }
}
