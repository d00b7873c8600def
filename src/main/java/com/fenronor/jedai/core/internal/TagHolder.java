package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.SimulatedVisitConfig;
import com.fenronor.jedai.common.poi.Poi;
import com.fenronor.jedai.common.visit.Visit;

/**
 * The visit monitor: follows the user's visits (a stay at one place) and tells its listeners when a visit
 * starts, is updated or is cleared. {@link VisitTracker} implements it over the sensing task.
 */
public interface TagHolder {

    enum ChangeReason {
        /** the visit ended: the user left the place */
        EXIT,
        /** the visit's data (e.g. its POI) changed */
        UPDATE
    }

    enum State {
        STARTED,
        UPDATED,
        ENDED
    }

    interface VisitListener {
        void onVisitStarted(Visit visit);

        default void onVisitUpdated(Visit visit) {
        }

        default void onVisitCleared(Visit visit, ChangeReason reason) {
        }

        default void onVisitStateChanged(Visit visit, State currentState) {
        }

        default void onVisitEnded(Visit visit) {
        }
    }

    void addListener(VisitListener listener);

    void removeListener(VisitListener listener);

    void start();

    void stop();

    boolean simulate(SimulatedVisitConfig config);

    /** the visit in progress (no exit time yet), or null */
    Visit currentVisit();

    void updatePoi(long visitId, Poi poi, boolean verified);

    boolean removePoi(Poi poi);

    /** the visit the user is tagged at: the one in progress */
    default Visit getVisit() {
        return currentVisit();
    }
}
