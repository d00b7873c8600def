package com.fenronor.jedai.core.internal;

public final class UserStateProviderFactory implements DaggerInternal.Factory {
  private final UserStateMapper userStateMapper;

  private final JavaxInject.Provider<UserStateImpl> userStateProvider;

  private UserStateProviderFactory(UserStateMapper userStateMapper,
      JavaxInject.Provider<UserStateImpl> userStateProvider) {
    this.userStateMapper = userStateMapper;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public final Object get() {
    return (UserLocationState) DaggerInternal.Preconditions.checkNotNull(userStateMapper.map(userStateProvider.get()));
  }

  public static UserStateProviderFactory create(UserStateMapper userStateMapper,
      JavaxInject.Provider<UserStateImpl> userStateProvider) {
    return new UserStateProviderFactory(userStateMapper, userStateProvider);
  }
}
