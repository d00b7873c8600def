package com.fenronor.jedai.core.internal;

public final class GetResultFactory implements lc.b_2 {

    private final pc.a_2<CompletionTracker> completionTrackerProvider;
    private final pc.a_2<Result> resultProvider;

    private GetResultFactory(pc.a_2<CompletionTracker> completionTrackerProvider, pc.a_2<Result> resultProvider) {
        this.completionTrackerProvider = completionTrackerProvider;
        this.resultProvider = resultProvider;
    }

    public static GetResultFactory create(pc.a_2<CompletionTracker> completionTrackerProvider, pc.a_2<Result> resultProvider) {
        return new GetResultFactory(completionTrackerProvider, resultProvider);
    }

    @Override
    public final Object get() {
        return new ResultCollector(this.completionTrackerProvider.get(), this.resultProvider.get());
    }
}
