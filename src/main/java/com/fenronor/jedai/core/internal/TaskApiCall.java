/*
 * Dagger factory that gets a PoiProvider from a fixed ExceptionConverter. The converter is fed a
 * PoiManager fetched from its provider on each call.
 */
package com.fenronor.jedai.core.internal;

/**
 * Exposes a {@link PoiProvider}.
 */
public final class TaskApiCall implements dagger.internal.Factory {
  private final ExceptionConverter converter;

  private final javax.inject.Provider<PoiManager> managerProvider;

  private TaskApiCall(ExceptionConverter converter, javax.inject.Provider<PoiManager> managerProvider) {
    this.converter = converter;
    this.managerProvider = managerProvider;
  }

  public static TaskApiCall create(ExceptionConverter converter, javax.inject.Provider<PoiManager> managerProvider) {
    return new TaskApiCall(converter, managerProvider);
  }

  @Override
  public final Object get() {
    // A null from convertApi makes get() throw NullPointerException through checkNotNull.
    return (PoiProvider) dagger.internal.Preconditions.checkNotNull(converter.convertApi(managerProvider.get()));
  }
}
