package com.fenronor.jedai.core.internal;

/**
 * Exposes a {@link PoiProvider}.
 */
public final class TaskApiCall implements di.Factory {
  private final ExceptionConverter converter;

  private final inject.Provider<PoiManager> managerProvider;

  private TaskApiCall(ExceptionConverter converter, inject.Provider<PoiManager> managerProvider) {
    this.converter = converter;
    this.managerProvider = managerProvider;
  }

  public static TaskApiCall create(ExceptionConverter converter, inject.Provider<PoiManager> managerProvider) {
    return new TaskApiCall(converter, managerProvider);
  }

  @Override
  public final Object get() {
    return (PoiProvider) di.Preconditions.checkNotNull(converter.convertApi(managerProvider.get()));
  }
}
