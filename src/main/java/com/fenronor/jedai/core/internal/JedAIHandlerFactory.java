package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;

public final class JedAIHandlerFactory implements lc.b_2 {
    private final pc.a_2<LocationSource> centerLatitudeProvider;
    private final pc.a_2<EntityRepository> entityProvider;
    private final pc.a_2<PlaybackSettings> playbackConfigProvider;
    private final pc.a_2<SystemTime> systemTimeProvider;
    private final pc.a_2<TagHolder> tagHolderProvider;
    private final pc.a_2<ClientSettingsBuilder> builderProvider;

    private JedAIHandlerFactory(
            pc.a_2<LocationSource> centerLatitudeProvider,
            pc.a_2<EntityRepository> entityProvider,
            pc.a_2<PlaybackSettings> playbackConfigProvider,
            pc.a_2<SystemTime> systemTimeProvider,
            pc.a_2<TagHolder> tagHolderProvider,
            pc.a_2<ClientSettingsBuilder> builderProvider) {
        this.centerLatitudeProvider = centerLatitudeProvider;
        this.entityProvider = entityProvider;
        this.playbackConfigProvider = playbackConfigProvider;
        this.systemTimeProvider = systemTimeProvider;
        this.tagHolderProvider = tagHolderProvider;
        this.builderProvider = builderProvider;
    }

    public static JedAIHandlerFactory create(
            pc.a_2<LocationSource> centerLatitudeProvider,
            pc.a_2<EntityRepository> entityProvider,
            pc.a_2<PlaybackSettings> playbackConfigProvider,
            pc.a_2<SystemTime> systemTimeProvider,
            pc.a_2<TagHolder> tagHolderProvider,
            pc.a_2<ClientSettingsBuilder> builderProvider) {
        return new JedAIHandlerFactory(centerLatitudeProvider, entityProvider, playbackConfigProvider, systemTimeProvider, tagHolderProvider, builderProvider);
    }

    @Override
    public final Object get() {
        LocationSource centeredLatitude = centerLatitudeProvider.get();
        EntityRepository serialEntity = entityProvider.get();
        PlaybackSettings playbackConfig = playbackConfigProvider.get();
        SystemTime systemTime = systemTimeProvider.get();
        TagHolder tagHolder = tagHolderProvider.get();
        ClientSettingsBuilder builder = builderProvider.get();
        return new CoreHandler(centeredLatitude, serialEntity, playbackConfig, systemTime, tagHolder, builder);
    }
}
