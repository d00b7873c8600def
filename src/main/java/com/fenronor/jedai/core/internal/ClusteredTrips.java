package com.fenronor.jedai.core.internal;

/** The clustered trips a {@link ClusteredTripsToggle} enables or disables. No caller calls a member of it. */
public interface ClusteredTrips {
}
