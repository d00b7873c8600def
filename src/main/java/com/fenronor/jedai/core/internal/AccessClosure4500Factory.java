package com.fenronor.jedai.core.internal;

public final class AccessClosure4500Factory implements Injection.ObjectFactory {
    private final InjectionApi.ValueProvider<ConfidenceSource> confidenceSourceProvider;

    private final InjectionApi.ValueProvider<TimeSource> timeSourceProvider;

    private final InjectionApi.ValueProvider<IScheduledReportsInventory> inventoryProvider;

    private final InjectionApi.ValueProvider<ApiCallsPerformer> performerProvider;

    private final InjectionApi.ValueProvider<DeviceInfoFactory> deviceInfoFactoryProvider;

    private AccessClosure4500Factory(InjectionApi.ValueProvider<ConfidenceSource> confidenceSourceProvider2, InjectionApi.ValueProvider<TimeSource> timeSourceProvider2, InjectionApi.ValueProvider<IScheduledReportsInventory> inventoryProvider2, InjectionApi.ValueProvider<ApiCallsPerformer> interceptedApiCallsPerformerProvider, InjectionApi.ValueProvider<DeviceInfoFactory> deviceInfoFactoryProvider2) {
        this.confidenceSourceProvider = confidenceSourceProvider2;
        this.timeSourceProvider = timeSourceProvider2;
        this.inventoryProvider = inventoryProvider2;
        this.performerProvider = interceptedApiCallsPerformerProvider;
        this.deviceInfoFactoryProvider = deviceInfoFactoryProvider2;
    }

    public static AccessClosure4500Factory create(InjectionApi.ValueProvider<ConfidenceSource> confidenceSourceProvider2, InjectionApi.ValueProvider<TimeSource> timeSourceProvider2, InjectionApi.ValueProvider<IScheduledReportsInventory> inventoryProvider2, InjectionApi.ValueProvider<ApiCallsPerformer> interceptedApiCallsPerformerProvider, InjectionApi.ValueProvider<DeviceInfoFactory> deviceInfoFactoryProvider2) {
        return new AccessClosure4500Factory(confidenceSourceProvider2, timeSourceProvider2, inventoryProvider2, interceptedApiCallsPerformerProvider, deviceInfoFactoryProvider2);
    }

    @Override
    public final Object get() {
        return new AccessClosure4500(this.confidenceSourceProvider.get(), this.timeSourceProvider.get(), this.inventoryProvider.get(), this.performerProvider.get(), this.deviceInfoFactoryProvider.get());
    }
}
