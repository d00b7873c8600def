package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class SessionProvider implements factories.Factory {
   private final providers.Provider<CacheStore> cacheProvider;
   private final providers.Provider<ServiceStateNotifier> serviceStateProvider;
   private final providers.Provider<SelectingMerger> selectingMergerProvider;
   private final providers.Provider<Handler> handlerProvider;

   private SessionProvider(providers.Provider<CacheStore> cacheProvider, providers.Provider<ServiceStateNotifier> serviceStateProvider, providers.Provider<SelectingMerger> selectingMergerProvider, providers.Provider<Handler> handlerProvider) {
      this.cacheProvider = cacheProvider;
      this.serviceStateProvider = serviceStateProvider;
      this.selectingMergerProvider = selectingMergerProvider;
      this.handlerProvider = handlerProvider;
   }

   public static SessionProvider create(providers.Provider<CacheStore> cacheProvider, providers.Provider<ServiceStateNotifier> serviceStateProvider, providers.Provider<SelectingMerger> selectingMergerProvider, providers.Provider<Handler> handlerProvider) {
      return new SessionProvider(cacheProvider, serviceStateProvider, selectingMergerProvider, handlerProvider);
   }

   @Override
   public final Object get() {
      return new RemoveIfCache(this.cacheProvider.get(), this.serviceStateProvider.get(), this.selectingMergerProvider.get(), this.handlerProvider.get());
   }
}
