/*
 * Contract for building a TimerHandle from a Handler, a Context, a listener, a clock and a
 * duration.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.common.timer.TimerListener;
import com.fenronor.jedai.core.common.SystemTime;

public interface TimerFactory {
    TimerHandle create(Handler handler, Context context, TimerListener places, SystemTime systemTime, long duration);
}
