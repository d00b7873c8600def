/*
 * Dagger factory that asks the ResolutionModule for a resolution built from a freshly provided
 * ResolutionRequest, and turns a null result into an exception.
 */
package com.fenronor.jedai.core.internal;

public final class ResolutionFactory implements dagger.internal.Factory {
  private final ResolutionModule module;

  private final javax.inject.Provider<ResolutionRequest> queryProvider;

  private ResolutionFactory(ResolutionModule module, javax.inject.Provider<ResolutionRequest> queryProvider) {
    this.module = module;
    this.queryProvider = queryProvider;
  }

  @Override
  public final Object get() {
    // checkNotNullFromProvides throws a NullPointerException if provideResolution returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideResolution(queryProvider.get()));
  }

  public static ResolutionFactory create(ResolutionModule module,
      javax.inject.Provider<ResolutionRequest> queryProvider) {
    return new ResolutionFactory(module, queryProvider);
  }
}
