package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.core.activity.driving.transportation.TransportationModelExecutor;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.service.JedAITask;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccessClosure1600Factory implements Factory<AccessClosure1600> {

    private final Provider<TaskMediator> mediatorProvider;
    private final Provider<ResultHandler> resultHandlerProvider;
    private final Provider<StateRegistry> stateRegistryProvider;
    private final Provider<TransportationModelExecutor> executorProvider;
    private final Provider<HasApiKey> hasApiKeyProvider;
    private final Provider<JedAiDatabaseHelper> databaseHelperProvider;
    private final Provider<BatteryBroadcastReceiver> batteryReceiverProvider;
    private final Provider<SdkConfig> sdkConfigProvider;
    private final Provider<SystemTime> systemTimeProvider;
    private final Provider<JedAITask> JedAITaskProvider;

    private AccessClosure1600Factory(Provider<TaskMediator> mediatorProvider, Provider<ResultHandler> resultHandlerProvider, Provider<StateRegistry> stateRegistryProvider, Provider<TransportationModelExecutor> executorProvider, Provider<HasApiKey> hasApiKeyProvider, Provider<JedAiDatabaseHelper> databaseHelperProvider, Provider<BatteryBroadcastReceiver> batteryReceiverProvider, Provider<SdkConfig> sdkConfigProvider, Provider<SystemTime> systemTimeProvider, Provider<JedAITask> taskProvider) {
        this.mediatorProvider = mediatorProvider;
        this.resultHandlerProvider = resultHandlerProvider;
        this.stateRegistryProvider = stateRegistryProvider;
        this.executorProvider = executorProvider;
        this.hasApiKeyProvider = hasApiKeyProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.batteryReceiverProvider = batteryReceiverProvider;
        this.sdkConfigProvider = sdkConfigProvider;
        this.systemTimeProvider = systemTimeProvider;
        this.JedAITaskProvider = taskProvider;
    }

    public static AccessClosure1600Factory create(Provider<TaskMediator> mediatorProvider, Provider<ResultHandler> resultHandlerProvider, Provider<StateRegistry> stateRegistryProvider, Provider<TransportationModelExecutor> executorProvider, Provider<HasApiKey> hasApiKeyProvider, Provider<JedAiDatabaseHelper> databaseHelperProvider, Provider<BatteryBroadcastReceiver> batteryReceiverProvider, Provider<SdkConfig> sdkConfigProvider, Provider<SystemTime> systemTimeProvider, Provider<JedAITask> taskProvider) {
        return new AccessClosure1600Factory(mediatorProvider, resultHandlerProvider, stateRegistryProvider, executorProvider, hasApiKeyProvider, databaseHelperProvider, batteryReceiverProvider, sdkConfigProvider, systemTimeProvider, taskProvider);
    }

    @Override
    public AccessClosure1600 get() {
        return new AccessClosure1600(mediatorProvider.get(), resultHandlerProvider.get(), stateRegistryProvider.get(), this.executorProvider.get(), hasApiKeyProvider.get(), databaseHelperProvider.get(), batteryReceiverProvider.get(), sdkConfigProvider.get(), systemTimeProvider.get(), JedAITaskProvider.get());
    }
}
