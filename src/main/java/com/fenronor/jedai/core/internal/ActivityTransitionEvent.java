/*
 * Timer factory that builds a fresh HandlerTimer on every call, passing the handler, context,
 * listener, clock and long argument through unchanged.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.common.timer.TimerListener;
import com.fenronor.jedai.core.common.SystemTime;

public final class ActivityTransitionEvent implements TimerFactory {
  @Override
  public final TimerHandle create(Handler handler, Context context, TimerListener parameter2, SystemTime time, long l) {
    return new HandlerTimer(handler, context, parameter2, time, l);
  }
}
