/*
 * Supplies IntentReceiverRegistration objects to Dagger. Each get() call pulls one value from each
 * of the four providers and passes them to a new IntentReceiverRegistration. The providers are
 * stored at creation and are only read after that. So whether the context, device properties and
 * dispatchers are shared between registrations depends on how those providers are scoped, not on
 * this factory.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IntentReceiverRegistrationFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider;
    private final Provider<BluetoothEventDispatcher> bluetoothEventDispatcherProvider;
    private final Provider<ReceiverDispatcher> receiverDispatcherProvider;

    /**
     * Private, so instances come only from create; it stores the providers without calling them,
     * so nothing is resolved until get() runs.
     */
    private IntentReceiverRegistrationFactory(Provider<Context> contextProvider, Provider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider, Provider<BluetoothEventDispatcher> bluetoothEventDispatcherProvider, Provider<ReceiverDispatcher> receiverDispatcherProvider) {
        this.contextProvider = contextProvider;
        this.devicePropertiesProvider = devicePropertiesProvider;
        this.bluetoothEventDispatcherProvider = bluetoothEventDispatcherProvider;
        this.receiverDispatcherProvider = receiverDispatcherProvider;
    }

    public static IntentReceiverRegistrationFactory create(Provider<Context> contextProvider, Provider<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider, Provider<BluetoothEventDispatcher> bluetoothEventDispatcherProvider, Provider<ReceiverDispatcher> receiverDispatcherProvider) {
        return new IntentReceiverRegistrationFactory(contextProvider, devicePropertiesProvider, bluetoothEventDispatcherProvider, receiverDispatcherProvider);
    }

    @Override
    public final Object get() {
        // The four providers are queried in field order on every call, so two get() calls yield
        // two distinct registrations.
        Context context = this.contextProvider.get();
        com.fenronor.jedai.core.common.DeviceProperties deviceProperties = this.devicePropertiesProvider.get();
        BluetoothEventDispatcher bluetoothEventDispatcher = this.bluetoothEventDispatcherProvider.get();
        ReceiverDispatcher receiverDispatcher = this.receiverDispatcherProvider.get();
        return new IntentReceiverRegistration(context, deviceProperties, bluetoothEventDispatcher, receiverDispatcher);
    }
}
