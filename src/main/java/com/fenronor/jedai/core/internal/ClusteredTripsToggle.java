/*
 * Contract for switching processing of a ClusteredTrips instance off or on.
 */
package com.fenronor.jedai.core.internal;

public interface ClusteredTripsToggle {
    void disable(ClusteredTrips trips);

    void enable(ClusteredTrips trips);
}
