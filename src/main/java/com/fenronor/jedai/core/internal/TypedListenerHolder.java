package com.fenronor.jedai.core.internal;

/**
 * A holder of listeners of type {@code L} ({@link LocationLogger} holds {@link LocationLogger.Listener}s). Not the
 * network-version {@link ListenerHolder}, which shares the name but holds no typed listeners. No caller calls a
 * member of it.
 */
public interface TypedListenerHolder<L> {
}
