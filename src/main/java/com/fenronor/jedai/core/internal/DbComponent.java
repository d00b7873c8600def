package com.fenronor.jedai.core.internal;

/**
 * The listener registry of {@link CapacityCache}'s location listeners (its second constructor argument, handed to
 * {@link AbstractCache} as its {@link ListenerRegistry}); built on the {@link Dispatcher} like every registry.
 */
public abstract class DbComponent extends ListenerRegistry<LocationEventListener> {

    public DbComponent(final Dispatcher dispatcher) {
        super(dispatcher);
    }
}
