/*
 * Chooses implementations for injected bindings. select returns the JedAiTaskRunner when
 * config.isPlaybackMode() is true, and the TaskBase otherwise. Only the chosen Lazy is resolved.
 * selectManager returns its argument unchanged.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.playback.PlaybackConfig;
import com.fenronor.jedai.core.service.ForegroundServiceManager;
import com.fenronor.jedai.core.service.JedAITask;

public final class PlaybackTaskSelector {
    public final JedAITask select(PlaybackConfig config, dagger.Lazy<TaskBase> taskBase, dagger.Lazy<JedAiTaskRunner> taskRunner) {
        return (JedAITask) (config.isPlaybackMode() ? taskRunner.get() : taskBase.get());
    }

    public final ForegroundServiceManager selectManager(ForegroundServiceManagerImpl impl) {
        return impl;
    }
}
