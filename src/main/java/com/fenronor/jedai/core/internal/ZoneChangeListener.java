/*
 * Single-method callback interface that receives a ListenerStates.State value.
 */
package com.fenronor.jedai.core.internal;

public interface ZoneChangeListener {
    void onChange(ListenerStates.State event);
}
