/*
 * Dagger factory built through create from four providers. Each get pulls a CacheStore, a
 * ServiceStateNotifier, a SelectingMerger and a Handler from those providers and passes them to a
 * new RemoveIfCache. The providers are asked again on every call, so whether the cache and the
 * other parts are shared between results depends on how those providers are scoped.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class SessionProvider implements dagger.internal.Factory {
   private final javax.inject.Provider<CacheStore> cacheProvider;
   private final javax.inject.Provider<ServiceStateNotifier> serviceStateProvider;
   private final javax.inject.Provider<SelectingMerger> selectingMergerProvider;
   private final javax.inject.Provider<Handler> handlerProvider;

   private SessionProvider(javax.inject.Provider<CacheStore> cacheProvider, javax.inject.Provider<ServiceStateNotifier> serviceStateProvider, javax.inject.Provider<SelectingMerger> selectingMergerProvider, javax.inject.Provider<Handler> handlerProvider) {
      this.cacheProvider = cacheProvider;
      this.serviceStateProvider = serviceStateProvider;
      this.selectingMergerProvider = selectingMergerProvider;
      this.handlerProvider = handlerProvider;
   }

   public static SessionProvider create(javax.inject.Provider<CacheStore> cacheProvider, javax.inject.Provider<ServiceStateNotifier> serviceStateProvider, javax.inject.Provider<SelectingMerger> selectingMergerProvider, javax.inject.Provider<Handler> handlerProvider) {
      return new SessionProvider(cacheProvider, serviceStateProvider, selectingMergerProvider, handlerProvider);
   }

   @Override
   public final Object get() {
      // The argument order must follow the RemoveIfCache constructor: cache, then state notifier,
      // then merger, then handler.
      return new RemoveIfCache(this.cacheProvider.get(), this.serviceStateProvider.get(), this.selectingMergerProvider.get(), this.handlerProvider.get());
   }
}
