package com.fenronor.jedai.core.internal;

public final class LongitudeFactory implements lc.b_2 {

    private final pc.a_2<RecordMerger> mergerProvider;
    private final pc.a_2<TimerController> timerProvider;
    private final pc.a_2<LabelStore> labelStoreProvider;
    private final pc.a_2<LabelEncoder> labelEncoderProvider;

    private LongitudeFactory(
            pc.a_2<RecordMerger> mergerProvider,
            pc.a_2<TimerController> timerProvider,
            pc.a_2<LabelStore> labelStoreProvider,
            pc.a_2<LabelEncoder> labelEncoderProvider
    ) {
        this.mergerProvider = mergerProvider;
        this.timerProvider = timerProvider;
        this.labelStoreProvider = labelStoreProvider;
        this.labelEncoderProvider = labelEncoderProvider;
    }

    public static LongitudeFactory create(
            pc.a_2<RecordMerger> mergerProvider,
            pc.a_2<TimerController> timerProvider,
            pc.a_2<LabelStore> labelStoreProvider,
            pc.a_2<LabelEncoder> labelEncoderProvider
    ) {
        return new LongitudeFactory(mergerProvider, timerProvider, labelStoreProvider, labelEncoderProvider);
    }

    @Override
    public final Object get() {
        return new LongitudeTracker(
                mergerProvider.get(),
                timerProvider.get(),
                labelStoreProvider.get(),
                labelEncoderProvider.get()
        );
    }
}
