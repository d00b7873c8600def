/*
 * Dagger factory that builds a new AccessClosure4500 on each get call, taking one instance from
 * each of five injected providers. The static create method is the only way to construct it,
 * because the constructor is private. The providers are stored unchanged until get runs, and
 * nothing is cached here, so each call asks every provider again.
 */
package com.fenronor.jedai.core.internal;

public final class AccessClosure4500Factory implements dagger.internal.Factory {
    private final javax.inject.Provider<ConfidenceSource> confidenceSourceProvider;

    private final javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeSourceProvider;

    private final javax.inject.Provider<IScheduledReportsInventory> inventoryProvider;

    private final javax.inject.Provider<ApiCallsPerformer> performerProvider;

    private final javax.inject.Provider<DeviceInfoFactory> deviceInfoFactoryProvider;

    private AccessClosure4500Factory(javax.inject.Provider<ConfidenceSource> confidenceSourceProvider2, javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeSourceProvider2, javax.inject.Provider<IScheduledReportsInventory> inventoryProvider2, javax.inject.Provider<ApiCallsPerformer> interceptedApiCallsPerformerProvider, javax.inject.Provider<DeviceInfoFactory> deviceInfoFactoryProvider2) {
        this.confidenceSourceProvider = confidenceSourceProvider2;
        this.timeSourceProvider = timeSourceProvider2;
        this.inventoryProvider = inventoryProvider2;
        // The provider passed as interceptedApiCallsPerformerProvider is stored as
        // performerProvider, and get passes its instance as the fourth constructor argument.
        this.performerProvider = interceptedApiCallsPerformerProvider;
        this.deviceInfoFactoryProvider = deviceInfoFactoryProvider2;
    }

    public static AccessClosure4500Factory create(javax.inject.Provider<ConfidenceSource> confidenceSourceProvider2, javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeSourceProvider2, javax.inject.Provider<IScheduledReportsInventory> inventoryProvider2, javax.inject.Provider<ApiCallsPerformer> interceptedApiCallsPerformerProvider, javax.inject.Provider<DeviceInfoFactory> deviceInfoFactoryProvider2) {
        return new AccessClosure4500Factory(confidenceSourceProvider2, timeSourceProvider2, inventoryProvider2, interceptedApiCallsPerformerProvider, deviceInfoFactoryProvider2);
    }

    /**
     * Factory is implemented as a raw type, so get returns Object and callers must cast the result
     * to AccessClosure4500.
     */
    @Override
    public final Object get() {
        // Java evaluates these arguments left to right, so the providers are queried in
        // constructor order: confidence source, time source, inventory, performer, device info
        // factory.
        return new AccessClosure4500(this.confidenceSourceProvider.get(), this.timeSourceProvider.get(), this.inventoryProvider.get(), this.performerProvider.get(), this.deviceInfoFactoryProvider.get());
    }
}
