package com.fenronor.jedai.core.internal;

/** The handler {@link EventDispatcher} keeps for one {@link EventType}. */
public final class SignalHandler extends BaseType {
}
