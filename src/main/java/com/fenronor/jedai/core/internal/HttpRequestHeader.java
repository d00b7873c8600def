/*
 * Dagger factory that produces a WorkSourceClearer by passing a ThreadPoolJoiner from its provider
 * to capabilities.wrap. The Capabilities instance stays fixed for the factory's lifetime.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpRequestHeader implements Factory<WorkSourceClearer> {
  private final Capabilities capabilities;

  private final Provider<ThreadPoolJoiner> joinerProvider;

  private HttpRequestHeader(Capabilities capabilities, Provider<ThreadPoolJoiner> joinerProvider) {
    this.capabilities = capabilities;
    this.joinerProvider = joinerProvider;
  }

  public static HttpRequestHeader create(Capabilities capabilities, Provider<ThreadPoolJoiner> joinerProvider) {
    return new HttpRequestHeader(capabilities, joinerProvider);
  }

  @Override
  public final WorkSourceClearer get() {
    // The joiner is requested anew on each get, and a null from wrap is rejected with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(capabilities.wrap(joinerProvider.get()));
  }
}
