/*
 * Dagger factory that returns a new ParcelHolder on each get(), built from the SystemTime its
 * single provider supplies at that moment; create() is its only public way in.
 */
package com.fenronor.jedai.core.internal;

public final class WriteToParcelFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider;

  private WriteToParcelFactory(javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public Object get() {
    return new ParcelHolder(timeProvider.get());
  }

  public static WriteToParcelFactory create(javax.inject.Provider<com.fenronor.jedai.core.common.SystemTime> timeProvider) {
    return new WriteToParcelFactory(timeProvider);
  }
}
