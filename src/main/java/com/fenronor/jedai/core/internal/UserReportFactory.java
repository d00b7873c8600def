package com.fenronor.jedai.core.internal;

public final class UserReportFactory implements lc.b_2 {
  private final UserModule module;

  private final pc.a_2<UserIdentity> userAidProvider;

  private UserReportFactory(UserModule module, pc.a_2<UserIdentity> userAidProvider) {
    this.module = module;
    this.userAidProvider = userAidProvider;
  }

  @Override
  public final Object get() {
    return lc.d_2.e(module.provideUserReport(userAidProvider.get()));
  }

  public static UserReportFactory create(UserModule module,
      pc.a_2<UserIdentity> userAidProvider) {
    return new UserReportFactory(module, userAidProvider);
  }
}
