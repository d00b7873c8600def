package com.fenronor.jedai.core.internal;

public final class JedAiScheduleFactory implements lc.b_2 {
  private final Continuation module;

  private final pc.a_2<OnCanceledListener> listenerProvider;

  private JedAiScheduleFactory(Continuation module,
      pc.a_2<OnCanceledListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final Object get() {
    return lc.d_2.e(module.provideSchedule(listenerProvider.get()));
  }

  public static JedAiScheduleFactory create(Continuation module,
      pc.a_2<OnCanceledListener> listenerProvider) {
    return new JedAiScheduleFactory(module, listenerProvider);
  }
}
