/*
 * A single-method callback that receives a ListenerStates subtype when a state is delivered.
 */
package com.fenronor.jedai.core.internal;

public interface Callback<T extends ListenerStates> {
    void handle(T state);
}
