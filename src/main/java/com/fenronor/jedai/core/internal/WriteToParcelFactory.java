package com.fenronor.jedai.core.internal;

public final class WriteToParcelFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<TimeSource> timeProvider;

  private WriteToParcelFactory(javax.inject.Provider<TimeSource> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public Object get() {
    return new ParcelHolder(timeProvider.get());
  }

  public static WriteToParcelFactory create(javax.inject.Provider<TimeSource> timeProvider) {
    return new WriteToParcelFactory(timeProvider);
  }
}
