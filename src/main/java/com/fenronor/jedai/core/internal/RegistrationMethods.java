/*
 * Dagger factory that builds a new VisitPoiListener on every get from the current values of its
 * five providers. create only stores the providers, and nothing is cached between calls, so each
 * get yields a distinct listener.
 */
package com.fenronor.jedai.core.internal;

public final class RegistrationMethods implements dagger.internal.Factory {
  private final javax.inject.Provider<BatteryBroadcastReceiver> receiverProvider;

  private final javax.inject.Provider<VisitPoiFinder> poiFinderProvider;

  private final javax.inject.Provider<TagHolder> tagHolderProvider;

  private final javax.inject.Provider<ClientSettings> settingsBuilderProvider;

  /**
   * Coroutine dispatcher handed to each listener, whatever binding Dagger supplies.
   */
  private final javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dependencyProvider;

  private RegistrationMethods(javax.inject.Provider<BatteryBroadcastReceiver> receiverProvider, javax.inject.Provider<VisitPoiFinder> poiFinderProvider, javax.inject.Provider<TagHolder> tagHolderProvider, javax.inject.Provider<ClientSettings> settingsBuilderProvider, javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dependencyProvider) {

    this.receiverProvider = receiverProvider;
    this.poiFinderProvider = poiFinderProvider;
    this.tagHolderProvider = tagHolderProvider;
    this.settingsBuilderProvider = settingsBuilderProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * The providers are stored unresolved; none of them is read until get.
   */
  public static RegistrationMethods create(javax.inject.Provider<BatteryBroadcastReceiver> receiverProvider, javax.inject.Provider<VisitPoiFinder> poiFinderProvider, javax.inject.Provider<TagHolder> tagHolderProvider, javax.inject.Provider<ClientSettings> settingsBuilderProvider, javax.inject.Provider<kotlinx.coroutines.CoroutineDispatcher> dependencyProvider){

    return new RegistrationMethods(receiverProvider, poiFinderProvider, tagHolderProvider, settingsBuilderProvider, dependencyProvider);
  }

  @Override
  public final Object get() {
    // Argument order must match the VisitPoiListener constructor: battery receiver, POI finder,
    // tag holder, client settings, dispatcher.
    return new VisitPoiListener(receiverProvider.get(), poiFinderProvider.get(), tagHolderProvider.get(), settingsBuilderProvider.get(), dependencyProvider.get());
  }
}
