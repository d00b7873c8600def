/*
 * Callback receiving the previous and the new remote config version numbers when the config
 * updates.
 */
package com.fenronor.jedai.core.internal;

public interface RemoteConfigListener {
  void onConfigUpdated(int oldVersion, int newVersion);
}
