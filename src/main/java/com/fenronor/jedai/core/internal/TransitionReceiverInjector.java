package com.fenronor.jedai.core.internal;

public final class TransitionReceiverInjector {
    private javax.inject.Provider<Settings> settingsProvider;

    public static void setSettings(com.fenronor.jedai.core.service.broadcast.TransitionBroadcastReceiver receiver, com.fenronor.jedai.core.internal.Settings settings) {
        receiver.settings = settings;
    }

    public final void injectMembers(Object instance) {
        setSettings((com.fenronor.jedai.core.service.broadcast.TransitionBroadcastReceiver) instance, this.settingsProvider.get());
    }
}
