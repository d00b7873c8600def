/*
 * Dagger factory that gets the PlaybackHandler from PlaybackModule.provideHandler on each get
 * call. The PlaybackConfig is resolved at once. The PlaybackSource and ConfigStore providers are
 * wrapped with DoubleCheck.lazy, so the module receives Lazy handles that create their value only
 * on first use and then cache it.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.playback.PlaybackConfig;

public final class PlaybackHandlerFactory implements dagger.internal.Factory {
    private final PlaybackModule module;
    private final javax.inject.Provider<PlaybackConfig> playbackConfigProvider;
    private final javax.inject.Provider<PlaybackSource> playbackSourceProvider;
    private final javax.inject.Provider<ConfigStore> configStoreProvider;

    private PlaybackHandlerFactory(PlaybackModule module, javax.inject.Provider<PlaybackConfig> provider, javax.inject.Provider<PlaybackSource> provider2, javax.inject.Provider<ConfigStore> provider3) {
        this.module = module;
        this.playbackConfigProvider = provider;
        this.playbackSourceProvider = provider2;
        this.configStoreProvider = provider3;
    }

    public static PlaybackHandlerFactory create(PlaybackModule module, javax.inject.Provider<PlaybackConfig> provider, javax.inject.Provider<PlaybackSource> provider2, javax.inject.Provider<ConfigStore> provider3) {
        return new PlaybackHandlerFactory(module, provider, provider2, provider3);
    }

    @Override
    public Object get() {
        // checkNotNull throws NullPointerException when the module returns null, so get never
        // returns null.
        return (PlaybackHandler) dagger.internal.Preconditions.checkNotNull(this.module.provideHandler(this.playbackConfigProvider.get(), dagger.internal.DoubleCheck.lazy(this.playbackSourceProvider), dagger.internal.DoubleCheck.lazy(this.configStoreProvider)));
    }
}
