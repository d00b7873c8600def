/*
 * Dagger factory that exposes a UserLocationState by taking a UserStateImpl from its provider on
 * each get call and passing it through UserStateMapper, which returns the same object. A null from
 * the provider is turned into an exception by Preconditions.checkNotNull rather than handed out.
 */
package com.fenronor.jedai.core.internal;

public final class UserStateProviderFactory implements dagger.internal.Factory {
  private final UserStateMapper userStateMapper;

  private final javax.inject.Provider<UserStateImpl> userStateProvider;

  private UserStateProviderFactory(UserStateMapper userStateMapper,
      javax.inject.Provider<UserStateImpl> userStateProvider) {
    this.userStateMapper = userStateMapper;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public final Object get() {
    return (UserLocationState) dagger.internal.Preconditions.checkNotNull(userStateMapper.map(userStateProvider.get()));
  }

  public static UserStateProviderFactory create(UserStateMapper userStateMapper,
      javax.inject.Provider<UserStateImpl> userStateProvider) {
    return new UserStateProviderFactory(userStateMapper, userStateProvider);
  }
}
