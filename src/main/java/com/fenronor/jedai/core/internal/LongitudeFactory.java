/*
 * Dagger factory that builds a new LongitudeTracker on each get call from four dependencies: a
 * RecordMerger, a TimerController, a LabelStore and a LabelEncoder. The constructor is private and
 * only stores the providers, so create is the entry point, and nothing is resolved until get runs.
 */
package com.fenronor.jedai.core.internal;

public final class LongitudeFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<RecordMerger> mergerProvider;
    private final javax.inject.Provider<TimerController> timerProvider;
    private final javax.inject.Provider<LabelStore> labelStoreProvider;
    private final javax.inject.Provider<LabelEncoder> labelEncoderProvider;

    private LongitudeFactory(
            javax.inject.Provider<RecordMerger> mergerProvider,
            javax.inject.Provider<TimerController> timerProvider,
            javax.inject.Provider<LabelStore> labelStoreProvider,
            javax.inject.Provider<LabelEncoder> labelEncoderProvider
    ) {
        this.mergerProvider = mergerProvider;
        this.timerProvider = timerProvider;
        this.labelStoreProvider = labelStoreProvider;
        this.labelEncoderProvider = labelEncoderProvider;
    }

    public static LongitudeFactory create(
            javax.inject.Provider<RecordMerger> mergerProvider,
            javax.inject.Provider<TimerController> timerProvider,
            javax.inject.Provider<LabelStore> labelStoreProvider,
            javax.inject.Provider<LabelEncoder> labelEncoderProvider
    ) {
        return new LongitudeFactory(mergerProvider, timerProvider, labelStoreProvider, labelEncoderProvider);
    }

    @Override
    public final Object get() {
        // Providers are resolved left to right in argument order, so if one throws, the later ones
        // are never requested and no tracker is built. The argument order must match
        // LongitudeTracker's constructor.
        return new LongitudeTracker(
                mergerProvider.get(),
                timerProvider.get(),
                labelStoreProvider.get(),
                labelEncoderProvider.get()
        );
    }
}
