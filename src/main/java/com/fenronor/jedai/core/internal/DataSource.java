package com.fenronor.jedai.core.internal;

/**
 * A data source DataSourceRegistry hands out by flag: 1 for the {@link PrimaryDataSource}, 2 for the
 * {@link SecondaryDataSource}.
 */
public interface DataSource {
    long[] supportedFlags = {1L, 2L};
}
