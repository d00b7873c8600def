/*
 * Sends each GPS status event on to every registered listener. The call to each listener is posted
 * on the handler stored in that listener's entry.
 */
package com.fenronor.jedai.core.internal;

import android.location.GpsStatus;

public final class GpsStatusListenerRegistry extends ListenerRegistry<Object> {

  public GpsStatusListenerRegistry(final Dispatcher dispatcher) {
    super(dispatcher);
  }

  public final GpsStatus.Listener listener = new GpsStatus.Listener() {
    @Override
    public void onGpsStatusChanged(final int event) {
      // Delivery is asynchronous: each listener runs later on its own handler. Entries are visited
      // in the sorted set's order.
      for (final PrioritizedEntry<Object> entry : entries) {
        entry.handler.post(new Runnable() {
          @Override
          public void run() {
            ((GpsStatus.Listener) entry.listener).onGpsStatusChanged(event);
          }
        });
      }
    }
  };

  @Override
  public final Object getListener() {
    return listener;
  }
}
