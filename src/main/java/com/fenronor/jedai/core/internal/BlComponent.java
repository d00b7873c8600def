package com.fenronor.jedai.core.internal;

/**
 * The listener registry of {@link IteratorRegistration}'s location listeners (its second constructor argument, handed to
 * {@link AbstractCache} as its {@link ListenerRegistry}); built on the {@link Dispatcher} like every registry.
 */
public abstract class BlComponent extends ListenerRegistry<LocationEventListener> {

    public BlComponent(final Dispatcher dispatcher) {
        super(dispatcher);
    }
}
