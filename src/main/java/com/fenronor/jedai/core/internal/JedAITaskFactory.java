/*
 * Dagger factory that supplies the JedAITask binding. It hands the PlaybackConfig and lazy handles
 * to TaskBase and JedAiTaskRunner to PlaybackTaskSelector, which returns one of them depending on
 * playback mode. A static create overload runs the same selection for callers that already hold
 * these inputs.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.playback.PlaybackConfig;
import com.fenronor.jedai.core.service.JedAITask;

public final class JedAITaskFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<PlaybackConfig> configProvider;
    private final javax.inject.Provider<TaskBase> taskBaseProvider;
    private final javax.inject.Provider<JedAiTaskRunner> taskRunnerProvider;
    private final PlaybackTaskSelector selector;

    private JedAITaskFactory(PlaybackTaskSelector selector, javax.inject.Provider<PlaybackConfig> configProvider, javax.inject.Provider<TaskBase> taskBaseProvider, javax.inject.Provider<JedAiTaskRunner> taskRunnerProvider) {
        this.selector = selector;
        this.configProvider = configProvider;
        this.taskBaseProvider = taskBaseProvider;
        this.taskRunnerProvider = taskRunnerProvider;
    }

    public static JedAITaskFactory create(PlaybackTaskSelector selector, javax.inject.Provider<PlaybackConfig> configProvider, javax.inject.Provider<TaskBase> taskBaseProvider, javax.inject.Provider<JedAiTaskRunner> taskRunnerProvider) {
        return new JedAITaskFactory(selector, configProvider, taskBaseProvider, taskRunnerProvider);
    }

    @Override
    public final Object get() {
        // DoubleCheck.lazy wraps each provider so it runs only when get is called on the Lazy, and
        // at most once per wrapper. Because the selector calls get on just one handle, the
        // unchosen task is never constructed. New wrappers are made on every call, so caching
        // lasts only for this call.
        return (JedAITask) dagger.internal.Preconditions.checkNotNullFromProvides(this.selector.select(this.configProvider.get(), dagger.internal.DoubleCheck.lazy(this.taskBaseProvider), dagger.internal.DoubleCheck.lazy(this.taskRunnerProvider)));
    }

    public static JedAITask create(PlaybackTaskSelector selector, PlaybackConfig config, dagger.Lazy<TaskBase> taskBase, dagger.Lazy<JedAiTaskRunner> taskRunner) {
        // A null result from the selector throws NullPointerException here, just as in get.
        return dagger.internal.Preconditions.checkNotNullFromProvides(selector.select(config, taskBase, taskRunner));
    }
}
