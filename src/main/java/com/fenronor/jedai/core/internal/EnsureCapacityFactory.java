package com.fenronor.jedai.core.internal;

public final class EnsureCapacityFactory implements lc.b_2 {
  private final pc.a_2<CapacityStore> allProvider;

  private final pc.a_2<TimerController> timerProvider;

  private final pc.a_2<ClientSettingsBuilder> builderProvider;

  private EnsureCapacityFactory(
      pc.a_2<CapacityStore> allProvider,
      pc.a_2<TimerController> timerProvider,
      pc.a_2<ClientSettingsBuilder> builderProvider) {
    this.allProvider = allProvider;
    this.timerProvider = timerProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public final Object get() {
    return new CapacityEnsurer(allProvider.get(), timerProvider.get(), builderProvider.get());
  }

  public static EnsureCapacityFactory create(
      pc.a_2<CapacityStore> allProvider,
      pc.a_2<TimerController> timerProvider,
      pc.a_2<ClientSettingsBuilder> builderProvider) {
    return new EnsureCapacityFactory(allProvider, timerProvider, builderProvider);
  }
}
