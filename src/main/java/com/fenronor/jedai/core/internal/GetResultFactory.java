/*
 * Dagger factory that constructs a ResultCollector directly from a CompletionTracker and a Result,
 * each pulled from its own provider on every get call.
 */
package com.fenronor.jedai.core.internal;

public final class GetResultFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<CompletionTracker> completionTrackerProvider;
    private final javax.inject.Provider<Result> resultProvider;

    private GetResultFactory(javax.inject.Provider<CompletionTracker> completionTrackerProvider, javax.inject.Provider<Result> resultProvider) {
        this.completionTrackerProvider = completionTrackerProvider;
        this.resultProvider = resultProvider;
    }

    public static GetResultFactory create(javax.inject.Provider<CompletionTracker> completionTrackerProvider, javax.inject.Provider<Result> resultProvider) {
        return new GetResultFactory(completionTrackerProvider, resultProvider);
    }

    @Override
    public final Object get() {
        // No module method or null check is involved: the constructor is called directly, with the
        // tracker as the first argument and the result as the second.
        return new ResultCollector(this.completionTrackerProvider.get(), this.resultProvider.get());
    }
}
