/*
 * StateNotifier subclass that adds no behaviour. It exists as a distinct type that ClusterFactory
 * can build inside this package.
 */
package com.fenronor.jedai.core.internal;

public final class ServiceStateNotifier extends StateNotifier {
    protected ServiceStateNotifier(Dispatcher dispatcher) {
        super(dispatcher);
    }
}
