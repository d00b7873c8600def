/*
 * Defines a schedulable task. init binds the work, whether it repeats, its delay in milliseconds
 * and the Handler it uses, while start and stop control it.
 */
package com.fenronor.jedai.core.service;

import android.os.Handler;

import androidx.annotation.Keep;

@Keep
public interface JedAITask {

    boolean isInitialized();

    void init(
        final JedAITaskWork work,
        final boolean isRepeating,
        final long timeToDelayMs,
        final Handler handler
    );

    void start();

    void stop();

}
