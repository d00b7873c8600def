/*
 * Creates a getConnectionHint for Dagger from six Providers. It passes the Providers themselves,
 * not their resolved values, to the getConnectionHint constructor. As a result, get() requests
 * none of the dependencies, and the constructed object decides when, or whether, to fetch each
 * one.
 */
package com.fenronor.jedai.core.internal;

public final class getAccount implements dagger.internal.Factory<getConnectionHint> {
  private final javax.inject.Provider<getServiceDescriptor> serviceDescriptorProvider;

  private final javax.inject.Provider<getStartServiceAction> startServiceActionProvider;

  private final javax.inject.Provider<triggerNotAvailable> triggerNotAvailableProvider;

  private final javax.inject.Provider<checkAvailabilityAndConnect> checkAvailabilityProvider;

  private final javax.inject.Provider<asBinder> asBinderProvider;

  private final javax.inject.Provider<onPostInitHandler> onPostInitHandlerProvider;

  /**
   * Private, so instances come only from the static create method.
   */
  private getAccount(javax.inject.Provider<getServiceDescriptor> serviceDescriptorProvider, javax.inject.Provider<getStartServiceAction> startServiceActionProvider, javax.inject.Provider<triggerNotAvailable> triggerNotAvailableProvider, javax.inject.Provider<checkAvailabilityAndConnect> checkAvailabilityProvider, javax.inject.Provider<asBinder> asBinderProvider, javax.inject.Provider<onPostInitHandler> onPostInitHandlerProvider) {
    this.serviceDescriptorProvider = serviceDescriptorProvider;
    this.startServiceActionProvider = startServiceActionProvider;
    this.triggerNotAvailableProvider = triggerNotAvailableProvider;
    this.checkAvailabilityProvider = checkAvailabilityProvider;
    this.asBinderProvider = asBinderProvider;
    this.onPostInitHandlerProvider = onPostInitHandlerProvider;
  }

  @Override
  public getConnectionHint get() {
    // Handing over Providers lets the receiving object obtain each dependency lazily or more than
    // once. The six arguments are passed positionally, so their order must match that
    // constructor's parameter list.
    return new getConnectionHint(serviceDescriptorProvider, startServiceActionProvider, triggerNotAvailableProvider, checkAvailabilityProvider, asBinderProvider, onPostInitHandlerProvider);
  }

  /**
   * Static creator that only captures the six providers; no dependency is requested here.
   */
  public static getAccount create(javax.inject.Provider<getServiceDescriptor> serviceDescriptorProvider,
      javax.inject.Provider<getStartServiceAction> startServiceActionProvider,
      javax.inject.Provider<triggerNotAvailable> triggerNotAvailableProvider,
      javax.inject.Provider<checkAvailabilityAndConnect> checkAvailabilityProvider,
      javax.inject.Provider<asBinder> asBinderProvider,
      javax.inject.Provider<onPostInitHandler> onPostInitHandlerProvider) {
    return new getAccount(serviceDescriptorProvider, startServiceActionProvider, triggerNotAvailableProvider, checkAvailabilityProvider, asBinderProvider, onPostInitHandlerProvider);
  }
}
