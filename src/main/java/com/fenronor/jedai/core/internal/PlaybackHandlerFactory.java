package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.playback.PlaybackConfig;

public final class PlaybackHandlerFactory implements Injection.Factory {
    private final PlaybackModule module;
    private final InjectionApi.Provider<PlaybackConfig> playbackConfigProvider;
    private final InjectionApi.Provider<PlaybackSource> playbackSourceProvider;
    private final InjectionApi.Provider<ConfigStore> configStoreProvider;

    private PlaybackHandlerFactory(PlaybackModule module, InjectionApi.Provider<PlaybackConfig> provider, InjectionApi.Provider<PlaybackSource> provider2, InjectionApi.Provider<ConfigStore> provider3) {
        this.module = module;
        this.playbackConfigProvider = provider;
        this.playbackSourceProvider = provider2;
        this.configStoreProvider = provider3;
    }

    public static PlaybackHandlerFactory create(PlaybackModule module, InjectionApi.Provider<PlaybackConfig> provider, InjectionApi.Provider<PlaybackSource> provider2, InjectionApi.Provider<ConfigStore> provider3) {
        return new PlaybackHandlerFactory(module, provider, provider2, provider3);
    }

    @Override
    public Object get() {
        return (PlaybackHandler) Injection.Preconditions.checkNotNull(this.module.provideHandler(this.playbackConfigProvider.get(), Injection.ProviderWrapper.wrap(this.playbackSourceProvider), Injection.ProviderWrapper.wrap(this.configStoreProvider)));
    }
}
