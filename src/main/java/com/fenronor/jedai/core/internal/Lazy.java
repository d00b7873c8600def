package com.fenronor.jedai.core.internal;

import android.content.Context;

import di.BindingFactory;
import provision.ValueSupplier;

public final class Lazy implements BindingFactory {
    private final ValueSupplier<Context> contextProvider;
    private final ValueSupplier<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider;
    private final ValueSupplier<BluetoothEventDispatcher> bluetoothEventDispatcherProvider;
    private final ValueSupplier<ReceiverDispatcher> receiverDispatcherProvider;

    private Lazy(ValueSupplier<Context> contextProvider, ValueSupplier<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider, ValueSupplier<BluetoothEventDispatcher> bluetoothEventDispatcherProvider, ValueSupplier<ReceiverDispatcher> receiverDispatcherProvider) {
        this.contextProvider = contextProvider;
        this.devicePropertiesProvider = devicePropertiesProvider;
        this.bluetoothEventDispatcherProvider = bluetoothEventDispatcherProvider;
        this.receiverDispatcherProvider = receiverDispatcherProvider;
    }

    public static Lazy create(ValueSupplier<Context> contextProvider, ValueSupplier<com.fenronor.jedai.core.common.DeviceProperties> devicePropertiesProvider, ValueSupplier<BluetoothEventDispatcher> bluetoothEventDispatcherProvider, ValueSupplier<ReceiverDispatcher> receiverDispatcherProvider) {
        return new Lazy(contextProvider, devicePropertiesProvider, bluetoothEventDispatcherProvider, receiverDispatcherProvider);
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        com.fenronor.jedai.core.common.DeviceProperties deviceProperties = this.devicePropertiesProvider.get();
        BluetoothEventDispatcher bluetoothEventDispatcher = this.bluetoothEventDispatcherProvider.get();
        ReceiverDispatcher receiverDispatcher = this.receiverDispatcherProvider.get();
        return new BluetoothStateTracker(context, deviceProperties, bluetoothEventDispatcher, receiverDispatcher);
    }
}
