package com.fenronor.jedai.core.internal;

/** The fragment a LifecycleListener is attached to (RegisterListenerMethod is updated with it). */
public interface LifecycleFragment {
}
