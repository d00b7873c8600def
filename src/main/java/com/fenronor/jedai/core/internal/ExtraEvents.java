package com.fenronor.jedai.core.internal;

/** The extra events an {@link EventCallbacks} receives. No caller reads a member of them. */
public final class ExtraEvents {

    private ExtraEvents() {
    }

    public static final class WeatherEvent {
    }

    public static final class SignalEvent {
    }
}
