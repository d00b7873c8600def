package com.fenronor.jedai.core.internal;

/**
 * A state a listener is handed: a {@link Result} such as {@link ListenerStateDispatcher} forwards a
 * {@link Primary} to its primary {@link Callback} and a {@link Secondary} to its secondary one;
 * {@link ZoneChangeListener} is told of a {@link State}.
 */
public abstract class ListenerStates {

    public static class State extends ListenerStates {
    }

    public static class Primary extends ListenerStates {
    }

    public static class Secondary extends ListenerStates {
    }
}
