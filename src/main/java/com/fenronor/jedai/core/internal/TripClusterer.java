package com.fenronor.jedai.core.internal;

/** The trip clusterer whose {@link Result} a {@link ClusteredTripsListener} receives. No caller calls a member of either. */
public final class TripClusterer {

    /** One clustering result handed to {@link ClusteredTripsListener#onReceive}. */
    public static final class Result {
    }
}
