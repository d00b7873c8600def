package com.fenronor.jedai.core.internal;

/**
 * The listener registry of {@link ItemCache}'s location listeners (its second constructor argument, handed to
 * {@link AbstractCache} as its {@link ListenerRegistry}); built on the {@link Dispatcher} like every registry.
 */
public abstract class DaComponent extends ListenerRegistry<LocationEventListener> {

    public DaComponent(final Dispatcher dispatcher) {
        super(dispatcher);
    }
}
