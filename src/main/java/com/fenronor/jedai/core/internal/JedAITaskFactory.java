package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.playback.PlaybackConfig;
import com.fenronor.jedai.core.service.JedAITask;

public final class JedAITaskFactory implements lc.b_2 {
    private final pc.a_2<PlaybackConfig> configProvider;
    private final pc.a_2<TaskBase> taskBaseProvider;
    private final pc.a_2<JedAiTaskRunner> taskRunnerProvider;
    private final PlaybackTaskSelector selector;

    private JedAITaskFactory(PlaybackTaskSelector selector, pc.a_2<PlaybackConfig> configProvider, pc.a_2<TaskBase> taskBaseProvider, pc.a_2<JedAiTaskRunner> taskRunnerProvider) {
        this.selector = selector;
        this.configProvider = configProvider;
        this.taskBaseProvider = taskBaseProvider;
        this.taskRunnerProvider = taskRunnerProvider;
    }

    public static JedAITaskFactory create(PlaybackTaskSelector selector, pc.a_2<PlaybackConfig> configProvider, pc.a_2<TaskBase> taskBaseProvider, pc.a_2<JedAiTaskRunner> taskRunnerProvider) {
        return new JedAITaskFactory(selector, configProvider, taskBaseProvider, taskRunnerProvider);
    }

    @Override
    public final Object get() {
        return (JedAITask) lc.d_2.e(this.selector.select(this.configProvider.get(), lc.a_2.a(this.taskBaseProvider), lc.a_2.a(this.taskRunnerProvider)));
    }

    public static JedAITask create(PlaybackTaskSelector selector, PlaybackConfig config, kc.a_2<TaskBase> taskBase, kc.a_2<JedAiTaskRunner> taskRunner) {
        return lc.d_2.e(selector.select(config, taskBase, taskRunner));
    }
}
