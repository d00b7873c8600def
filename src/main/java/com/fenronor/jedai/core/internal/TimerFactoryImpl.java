/*
 * Creates TransitionTimer instances that all share the activity-recognition API and time source
 * fixed at construction, while the handler, context, listener and timeout come from each create
 * call.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;
import com.fenronor.jedai.common.timer.TimerListener;
import com.fenronor.jedai.core.common.SystemTime;

public final class TimerFactoryImpl implements TimerFactory {

    private final ActivityRecognitionApi activityRecognitionApi;

    private final SystemTime systemTime;

    public TimerFactoryImpl(ActivityRecognitionApi activityRecognitionApi,
                            SystemTime systemTime) {
        this.activityRecognitionApi = activityRecognitionApi;
        this.systemTime = systemTime;
    }

    // The passed-in time source is ignored; the one given at construction is used.
    @Override
    public final TimerHandle create(Handler handler,
                                         Context context,
                                         TimerListener jedAIManager,
                                         SystemTime systemTime,
                                         long timeout) {
        // The timeout moves ahead of the API and time source here, matching TransitionTimer's
        // constructor order; a new timer is returned on every call and none is tracked.
        return new TransitionTimer(handler, context, jedAIManager, timeout,
                activityRecognitionApi, this.systemTime);
    }


}
