package com.fenronor.jedai.core.internal;

/**
 * The dispatcher {@link EventDispatcher} is (not the listener-registry class {@link Dispatcher}, whose name it had).
 * No caller calls a member of it.
 */
public interface DispatcherApi {
}
