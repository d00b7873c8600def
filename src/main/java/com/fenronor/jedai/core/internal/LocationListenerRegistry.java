/*
 * Sends each ValueListener callback, carrying an id and a timestamp, on to every registered
 * listener. Each call is posted on the handler stored in that listener's entry.
 */
package com.fenronor.jedai.core.internal;

public final class LocationListenerRegistry extends ListenerRegistry<Object> {

  protected LocationListenerRegistry(final Dispatcher dispatcher) {
    super(dispatcher);
  }

  private final ValueListener listener = new ValueListener() {
    @Override
    public void onValue(final int id, final long timestamp) {
      // Each entry's listener is cast to ValueListener only when the posted task runs.
      for (final PrioritizedEntry<Object> entry : entries) {
        entry.handler.post(new Runnable() {
          @Override
          public void run() {
            ((ValueListener) entry.listener).onValue(id, timestamp);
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
