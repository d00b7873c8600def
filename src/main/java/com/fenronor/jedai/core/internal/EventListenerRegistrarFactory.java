/*
 * Stateless Dagger factory that builds a new EventListenerRegistrar on each get call. It is
 * exposed as one shared factory instance.
 */
package com.fenronor.jedai.core.internal;

public final class EventListenerRegistrarFactory implements dagger.internal.Factory {

    /**
     * The holder class is loaded only on the first getInstance call, so the JVM class loader
     * creates the single instance lazily and without races.
     */
    static final class Holder {
        private static final EventListenerRegistrarFactory INSTANCE = new EventListenerRegistrarFactory();
    }

    public static EventListenerRegistrarFactory getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new EventListenerRegistrar();
    }
}
