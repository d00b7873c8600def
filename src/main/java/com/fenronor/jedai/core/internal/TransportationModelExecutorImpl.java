package com.fenronor.jedai.core.internal;

public final class TransportationModelExecutorImpl implements di.Factory {
  private final TransportationModelMapper mapper;

  private final inject.Provider<ModelInput> inputProvider;

  private TransportationModelExecutorImpl(TransportationModelMapper mapper,
      inject.Provider<ModelInput> inputProvider) {
    this.mapper = mapper;
    this.inputProvider = inputProvider;
  }

  public static TransportationModelExecutorImpl create(TransportationModelMapper mapper,
      inject.Provider<ModelInput> inputProvider) {
    return new TransportationModelExecutorImpl(mapper, inputProvider);
  }

  @Override
  public final Object get() {
    return (TransportationModel) di.Preconditions.checkNotNull(mapper.build(inputProvider.get()));
  }
}
