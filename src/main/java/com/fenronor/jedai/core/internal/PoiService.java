/*
 * Contract for looking up Pois either from a VisitEvent or from an Android Location, plus a
 * refresh() hook with no inputs and no result.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;

import com.fenronor.jedai.common.poi.Poi;
import com.fenronor.jedai.common.visit.VisitEvent;

import java.util.List;

public interface PoiService {

  List<Poi> findPois(VisitEvent visit);

  List<Poi> findPois(Location location);

  void refresh();
}
