/*
 * Dagger factory that assembles a BooleanListSensorRegistration from an
 * IntentReceiverRegistration, a BluetoothEventDispatcher, a SetUnionMerger and an
 * android.os.Handler. Instances come only from create, because the constructor is private. Each
 * get call builds a new registration after looking up all four providers again, in that order.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class BooleanListRegistrationProvider implements dagger.internal.Factory {
    private final javax.inject.Provider<IntentReceiverRegistration> taskProvider;
    private final javax.inject.Provider<BluetoothEventDispatcher> taskEnvironmentProvider;
    private final javax.inject.Provider<SetUnionMerger> executorProvider;
    private final javax.inject.Provider<Handler> looperMainProvider;

    private BooleanListRegistrationProvider(javax.inject.Provider<IntentReceiverRegistration> taskProvider, javax.inject.Provider<BluetoothEventDispatcher> taskEnvironmentProvider, javax.inject.Provider<SetUnionMerger> executorProvider, javax.inject.Provider<Handler> looperMainProvider) {
        this.taskProvider = taskProvider;
        this.taskEnvironmentProvider = taskEnvironmentProvider;
        this.executorProvider = executorProvider;
        this.looperMainProvider = looperMainProvider;
    }

    public static BooleanListRegistrationProvider create(javax.inject.Provider<IntentReceiverRegistration> taskProvider, javax.inject.Provider<BluetoothEventDispatcher> taskEnvironmentProvider, javax.inject.Provider<SetUnionMerger> executorProvider, javax.inject.Provider<Handler> looperMainProvider) {
        return new BooleanListRegistrationProvider(taskProvider, taskEnvironmentProvider, executorProvider, looperMainProvider);
    }

    @Override
    public final Object get() {
        // BooleanListSensorRegistration's constructor is protected, and it can still be called
        // here because protected members are also visible within the same package.
        return new BooleanListSensorRegistration(taskProvider.get(), taskEnvironmentProvider.get(), executorProvider.get(), looperMainProvider.get());
    }
}
