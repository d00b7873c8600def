package com.fenronor.jedai.core.internal;

/**
 * The listener registry of {@link RemoveRegistration}'s location listeners (its second constructor argument, handed to
 * {@link AbstractCache} as its {@link ListenerRegistry}); built on the {@link Dispatcher} like every registry.
 */
public abstract class BmComponent extends ListenerRegistry<LocationEventListener> {

    public BmComponent(final Dispatcher dispatcher) {
        super(dispatcher);
    }
}
