package com.fenronor.jedai.core.internal;

public final class RecordSourceFactory implements Injection.Factory<RecordSource> {
  private final RecordMapper mapper;

  private final Providers.Provider<RecordStore> recordStoreProvider;

  private RecordSourceFactory(RecordMapper mapper, Providers.Provider<RecordStore> recordStoreProvider) {
    this.mapper = mapper;
    this.recordStoreProvider = recordStoreProvider;
  }

  @Override
  public RecordSource get() {
    return (RecordSource) Injection.Preconditions.checkNotNull(mapper.map(recordStoreProvider.get()));
  }

  public static RecordSourceFactory create(RecordMapper mapper, Providers.Provider<RecordStore> recordStoreProvider) {
    return new RecordSourceFactory(mapper, recordStoreProvider);
  }
}
