package com.fenronor.jedai.core.internal;

/** What {@link ActivityResolver#resolve} builds: the trigger engine, place extractor and config provider it was given. */
public final class ResolvedActivity {
    private final TriggerEngine triggerEngine;
    private final PlaceExtractor placeExtractor;
    private final ConfigProvider configProvider;

    public ResolvedActivity(TriggerEngine triggerEngine, PlaceExtractor placeExtractor, ConfigProvider configProvider) {
        this.triggerEngine = triggerEngine;
        this.placeExtractor = placeExtractor;
        this.configProvider = configProvider;
    }
}
