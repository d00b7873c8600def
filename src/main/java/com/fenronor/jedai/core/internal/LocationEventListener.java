/*
 * Re-declares each callback of Android's LocationListener, including the flush and batched-list
 * variants, so listener collections in this package can be typed by one interface.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;
import android.os.Bundle;

import java.util.List;

public interface LocationEventListener extends android.location.LocationListener {
   @Override
   void onFlushComplete(int requestCode);

   @Override
   void onLocationChanged(Location location);

   @Override
   void onLocationChanged(List list);

   @Override
   void onProviderDisabled(String provider);

   @Override
   void onProviderEnabled(String provider);

   @Override
   void onStatusChanged(String provider, int status, Bundle extras);
}
