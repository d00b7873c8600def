/*
 * Callback contract: an implementation receives a ListenerStates value through deliver.
 */
package com.fenronor.jedai.core.internal;

public interface Result {
    void deliver(ListenerStates states);
}
