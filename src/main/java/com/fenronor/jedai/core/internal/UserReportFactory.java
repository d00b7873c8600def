/*
 * Dagger factory that asks the UserModule for a user report built from a freshly provided
 * UserIdentity, and throws if the module returns null.
 */
package com.fenronor.jedai.core.internal;

public final class UserReportFactory implements dagger.internal.Factory {
  private final UserModule module;

  private final javax.inject.Provider<UserIdentity> userAidProvider;

  private UserReportFactory(UserModule module, javax.inject.Provider<UserIdentity> userAidProvider) {
    this.module = module;
    this.userAidProvider = userAidProvider;
  }

  @Override
  public final Object get() {
    // checkNotNullFromProvides turns a null from provideUserReport into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserReport(userAidProvider.get()));
  }

  public static UserReportFactory create(UserModule module,
      javax.inject.Provider<UserIdentity> userAidProvider) {
    return new UserReportFactory(module, userAidProvider);
  }
}
