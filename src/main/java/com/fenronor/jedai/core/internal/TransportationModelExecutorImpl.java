package com.fenronor.jedai.core.internal;

/**
 * Dagger factory that produces a TransportationModel by handing a ModelInput from its provider to
 * a fixed TransportationModelMapper.
 */
public final class TransportationModelExecutorImpl implements dagger.internal.Factory {
  private final TransportationModelMapper mapper;

  private final javax.inject.Provider<ModelInput> inputProvider;

  private TransportationModelExecutorImpl(TransportationModelMapper mapper,
      javax.inject.Provider<ModelInput> inputProvider) {
    this.mapper = mapper;
    this.inputProvider = inputProvider;
  }

  public static TransportationModelExecutorImpl create(TransportationModelMapper mapper,
      javax.inject.Provider<ModelInput> inputProvider) {
    return new TransportationModelExecutorImpl(mapper, inputProvider);
  }

  @Override
  public final Object get() {
    // The input is fetched anew on every call, and a null from mapper.build throws
    // NullPointerException through checkNotNull.
    return (TransportationModel) dagger.internal.Preconditions.checkNotNull(mapper.build(inputProvider.get()));
  }
}
