/*
 * Builds a RecordSource for Dagger by taking a RecordStore from its provider and passing it
 * through the held RecordMapper.
 */
package com.fenronor.jedai.core.internal;

public final class RecordSourceFactory implements dagger.internal.Factory<RecordSource> {
  private final RecordMapper mapper;

  private final javax.inject.Provider<RecordStore> recordStoreProvider;

  private RecordSourceFactory(RecordMapper mapper, javax.inject.Provider<RecordStore> recordStoreProvider) {
    this.mapper = mapper;
    this.recordStoreProvider = recordStoreProvider;
  }

  @Override
  public RecordSource get() {
    // The provider is called on every get(), so whether the store is shared depends on how that
    // provider is bound; a null mapping result is rejected by checkNotNull instead of being
    // returned.
    return (RecordSource) dagger.internal.Preconditions.checkNotNull(mapper.map(recordStoreProvider.get()));
  }

  public static RecordSourceFactory create(RecordMapper mapper, javax.inject.Provider<RecordStore> recordStoreProvider) {
    return new RecordSourceFactory(mapper, recordStoreProvider);
  }
}
