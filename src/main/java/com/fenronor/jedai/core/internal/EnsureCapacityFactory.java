/*
 * Creates a new ensureCapacity object on every get() call, passing it whatever the retainAll,
 * TimerController and ClientSettings providers return at that moment. The constructor is private,
 * so the static create method is the only way to build this factory.
 */
package com.fenronor.jedai.core.internal;

public final class EnsureCapacityFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<retainAll> allProvider;

  private final javax.inject.Provider<TimerController> timerProvider;

  private final javax.inject.Provider<ClientSettings> builderProvider;

  private EnsureCapacityFactory(
      javax.inject.Provider<retainAll> allProvider,
      javax.inject.Provider<TimerController> timerProvider,
      javax.inject.Provider<ClientSettings> builderProvider) {
    this.allProvider = allProvider;
    this.timerProvider = timerProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public final Object get() {
    // The arguments are evaluated in field order, so an exception from one provider prevents the
    // providers after it from being called.
    return new ensureCapacity(allProvider.get(), timerProvider.get(), builderProvider.get());
  }

  public static EnsureCapacityFactory create(
      javax.inject.Provider<retainAll> allProvider,
      javax.inject.Provider<TimerController> timerProvider,
      javax.inject.Provider<ClientSettings> builderProvider) {
    return new EnsureCapacityFactory(allProvider, timerProvider, builderProvider);
  }
}
