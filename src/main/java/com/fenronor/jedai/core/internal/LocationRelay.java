/*
 * Behaves like LocationForwarder. Each location goes to the source Dispatcher first and then
 * through the superclass, and flush and batched-list callbacks are delegated to locationcompat
 * defaults.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;

import java.util.Collection;
import java.util.List;

public final class LocationRelay extends LocationDispatcher {
   public LocationRelay(Dispatcher source, Collection<PrioritizedEntry<LocationEventListener>> listeners) {
      super(source, listeners);
   }

   @Override
   public final void onLocationChanged(Location location) {
      source.dispatch(location);
      super.onLocationChanged(location);
   }

   @Override
   public void onFlushComplete(int requestCode) {
      locationcompat.LocationUpdateDefaults.onFlushComplete(this, requestCode);
   }

   @Override
   public void onLocationChanged(List list) {
      locationcompat.LocationUpdateDefaults.onLocationChanged(this, list);
   }
}
