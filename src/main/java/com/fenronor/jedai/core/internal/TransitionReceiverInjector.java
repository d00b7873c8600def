/*
 * Member injector that fills the settings field of a TransitionBroadcastReceiver with the
 * ClientSettings from its provider. The static setSettings assigns the field directly for callers
 * that already hold the settings.
 */
package com.fenronor.jedai.core.internal;

public final class TransitionReceiverInjector {
    private javax.inject.Provider<ClientSettings> settingsProvider;

    public TransitionReceiverInjector(javax.inject.Provider<ClientSettings> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static void setSettings(com.fenronor.jedai.core.service.broadcast.TransitionBroadcastReceiver receiver, com.fenronor.jedai.core.internal.ClientSettings settings) {
        receiver.settings = settings;
    }

    public final void injectMembers(Object instance) {
        // The cast requires a TransitionBroadcastReceiver; any other object throws
        // ClassCastException. The provider is read anew on each injection.
        setSettings((com.fenronor.jedai.core.service.broadcast.TransitionBroadcastReceiver) instance, this.settingsProvider.get());
    }
}
