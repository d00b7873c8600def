package com.fenronor.jedai.core.internal;

public final class getAccount implements Injection.Factory<getConnectionHint> {
  private final Providers.Provider<getServiceDescriptor> serviceDescriptorProvider;

  private final Providers.Provider<getStartServiceAction> startServiceActionProvider;

  private final Providers.Provider<triggerNotAvailable> triggerNotAvailableProvider;

  private final Providers.Provider<checkAvailabilityAndConnect> checkAvailabilityProvider;

  private final Providers.Provider<asBinder> asBinderProvider;

  private final Providers.Provider<onPostInitHandler> onPostInitHandlerProvider;

  private getAccount(Providers.Provider<getServiceDescriptor> serviceDescriptorProvider, Providers.Provider<getStartServiceAction> startServiceActionProvider, Providers.Provider<triggerNotAvailable> triggerNotAvailableProvider, Providers.Provider<checkAvailabilityAndConnect> checkAvailabilityProvider, Providers.Provider<asBinder> asBinderProvider, Providers.Provider<onPostInitHandler> onPostInitHandlerProvider) {
    this.serviceDescriptorProvider = serviceDescriptorProvider;
    this.startServiceActionProvider = startServiceActionProvider;
    this.triggerNotAvailableProvider = triggerNotAvailableProvider;
    this.checkAvailabilityProvider = checkAvailabilityProvider;
    this.asBinderProvider = asBinderProvider;
    this.onPostInitHandlerProvider = onPostInitHandlerProvider;
  }

  @Override
  public getConnectionHint get() {
    return new getConnectionHint(serviceDescriptorProvider, startServiceActionProvider, triggerNotAvailableProvider, checkAvailabilityProvider, asBinderProvider, onPostInitHandlerProvider);
  }

  public static getAccount create(Providers.Provider<getServiceDescriptor> serviceDescriptorProvider,
      Providers.Provider<getStartServiceAction> startServiceActionProvider,
      Providers.Provider<triggerNotAvailable> triggerNotAvailableProvider,
      Providers.Provider<checkAvailabilityAndConnect> checkAvailabilityProvider,
      Providers.Provider<asBinder> asBinderProvider,
      Providers.Provider<onPostInitHandler> onPostInitHandlerProvider) {
    return new getAccount(serviceDescriptorProvider, startServiceActionProvider, triggerNotAvailableProvider, checkAvailabilityProvider, asBinderProvider, onPostInitHandlerProvider);
  }
}
