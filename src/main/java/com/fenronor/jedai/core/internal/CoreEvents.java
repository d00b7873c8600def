package com.fenronor.jedai.core.internal;

/** The core events an {@link EventCallbacks} receives. No caller reads a member of them. */
public final class CoreEvents {

    private CoreEvents() {
    }

    public static final class ActivityEvent {
    }

    public static final class PoiEvent {
    }

    public static final class SettingsEvent {
    }
}
