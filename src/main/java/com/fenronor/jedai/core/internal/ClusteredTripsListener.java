/*
 * Callback interface that hands a TripClusterer.Result to its implementer.
 */
package com.fenronor.jedai.core.internal;

public interface ClusteredTripsListener {

    void onReceive(TripClusterer.Result trips);
}
