package com.fenronor.jedai.core.internal;

public final class WriteToParcelFactory implements lc.b_2 {
  private final pc.a_2<TimeSource> timeProvider;

  private WriteToParcelFactory(pc.a_2<TimeSource> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public Object get() {
    return new ParcelHolder(timeProvider.get());
  }

  public static WriteToParcelFactory create(pc.a_2<TimeSource> timeProvider) {
    return new WriteToParcelFactory(timeProvider);
  }
}
