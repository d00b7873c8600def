/*
 * Assembles a CoreHandler from six dependencies, each pulled from its own provider on every get
 * call. The factory stores only providers, so a new CoreHandler is built each time, while the
 * sharing of each dependency is decided by its provider. TagHolder here is the type
 * ResultProvider2 yields, and SystemTime is the same common type that other factories in this
 * package take.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;

public final class JedAIHandlerFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<LocationSource> centerLatitudeProvider;
    private final javax.inject.Provider<EntityRepository> entityProvider;
    private final javax.inject.Provider<PlaybackSettings> playbackConfigProvider;
    private final javax.inject.Provider<SystemTime> systemTimeProvider;
    private final javax.inject.Provider<TagHolder> tagHolderProvider;
    private final javax.inject.Provider<ClientSettings> builderProvider;

    /**
     * Private; create is the only way in and keeps this parameter order, which matches the
     * CoreHandler constructor order used in get.
     */
    private JedAIHandlerFactory(
            javax.inject.Provider<LocationSource> centerLatitudeProvider,
            javax.inject.Provider<EntityRepository> entityProvider,
            javax.inject.Provider<PlaybackSettings> playbackConfigProvider,
            javax.inject.Provider<SystemTime> systemTimeProvider,
            javax.inject.Provider<TagHolder> tagHolderProvider,
            javax.inject.Provider<ClientSettings> builderProvider) {
        this.centerLatitudeProvider = centerLatitudeProvider;
        this.entityProvider = entityProvider;
        this.playbackConfigProvider = playbackConfigProvider;
        this.systemTimeProvider = systemTimeProvider;
        this.tagHolderProvider = tagHolderProvider;
        this.builderProvider = builderProvider;
    }

    public static JedAIHandlerFactory create(
            javax.inject.Provider<LocationSource> centerLatitudeProvider,
            javax.inject.Provider<EntityRepository> entityProvider,
            javax.inject.Provider<PlaybackSettings> playbackConfigProvider,
            javax.inject.Provider<SystemTime> systemTimeProvider,
            javax.inject.Provider<TagHolder> tagHolderProvider,
            javax.inject.Provider<ClientSettings> builderProvider) {
        return new JedAIHandlerFactory(centerLatitudeProvider, entityProvider, playbackConfigProvider, systemTimeProvider, tagHolderProvider, builderProvider);
    }

    @Override
    public final Object get() {
        // Dependencies are fetched in constructor-argument order, location source first and client
        // settings last, so any creation side effects of the providers happen in that sequence.
        LocationSource centeredLatitude = centerLatitudeProvider.get();
        EntityRepository serialEntity = entityProvider.get();
        PlaybackSettings playbackConfig = playbackConfigProvider.get();
        SystemTime systemTime = systemTimeProvider.get();
        TagHolder tagHolder = tagHolderProvider.get();
        ClientSettings builder = builderProvider.get();
        return new CoreHandler(centeredLatitude, serialEntity, playbackConfig, systemTime, tagHolder, builder);
    }
}
