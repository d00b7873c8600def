/*
 * Callback that receives one ActivityTransitionEvent from Google Play services location.
 */
package com.fenronor.jedai.core.internal;

public interface ResultCallback {
   void onResult(com.google.android.gms.location.ActivityTransitionEvent result);
}
