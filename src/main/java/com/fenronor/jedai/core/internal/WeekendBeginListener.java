/*
 * Callback receiving each WeekDataEvent delivered to it.
 */
package com.fenronor.jedai.core.internal;

public interface WeekendBeginListener {
  void onEventReceived(WeekDataEvent event);
}
