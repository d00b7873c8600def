package com.fenronor.jedai.core.internal;

import android.location.Location;
import android.location.LocationListener;

import com.fenronor.jedai.common.SimulatedVisitConfig;

import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Finds visits in the location fixes (VisitTracker runs it): fixes that stay within {@link #VISIT_RADIUS_METERS} of
 * the first one for {@link #VISIT_MIN_DURATION_MILLIS} start a visit there (entered at that first fix); the first fix
 * farther away ends it. Visits are written through the CollectionSource as they start and end.
 */
public final class SensingTask implements LocationListener {
    static final float VISIT_RADIUS_METERS = 100f;
    static final long VISIT_MIN_DURATION_MILLIS = 5 * 60_000L;

    private final LocationSource locationSource;
    private final CollectionSource collectionSource;
    private final Set<TagHolder.VisitListener> listeners = new CopyOnWriteArraySet<>();
    private Location anchor;
    private VisitRecord visit;

    public SensingTask(LocationSource locationSource, CollectionSource collectionSource) {
        this.locationSource = locationSource;
        this.collectionSource = collectionSource;
    }

    public void register(TagHolder.VisitListener listener) {
        listeners.add(listener);
    }

    public synchronized void start() {
        VisitRecord last = collectionSource.current();
        visit = last != null && last.getExitDateTime() == 0L ? last : null;
        locationSource.addListener(this);
    }

    public synchronized void stop() {
        locationSource.removeListener(this);
        anchor = null;
    }

    @Override
    public synchronized void onLocationChanged(Location fix) {
        if (visit != null) {
            if (distance(visit.getLatitude(), visit.getLongitude(), fix) > VISIT_RADIUS_METERS) {
                VisitRecord ended = visit;
                visit = null;
                anchor = fix;
                collectionSource.close(ended, fix.getTime(), local(fix.getTime()));
                for (TagHolder.VisitListener listener : listeners) {
                    listener.onVisitCleared(ended, TagHolder.ChangeReason.EXIT);
                }
            }
            return;
        }
        if (anchor == null || distance(anchor.getLatitude(), anchor.getLongitude(), fix) > VISIT_RADIUS_METERS) {
            anchor = fix;
        } else if (fix.getTime() - anchor.getTime() >= VISIT_MIN_DURATION_MILLIS) {
            visit = new VisitRecord(anchor.getTime(), local(anchor.getTime()), anchor.getLatitude(), anchor.getLongitude(),
                    Math.round(anchor.getAccuracy()));
            collectionSource.insert(visit);
            for (TagHolder.VisitListener listener : listeners) {
                listener.onVisitStarted(visit);
            }
        }
    }

    /** Records the configured visit as if it had been sensed: started, and ended when it has an end date. */
    public synchronized boolean simulate(SimulatedVisitConfig config) {
        long enter = config.getStartDate().getTime();
        if (config.getEndDate() == null && visit != null) {
            VisitRecord ended = visit;
            visit = null;
            collectionSource.close(ended, enter, enter + config.getTimezoneOffset());
            for (TagHolder.VisitListener listener : listeners) {
                listener.onVisitCleared(ended, TagHolder.ChangeReason.EXIT);
            }
        }
        VisitRecord simulated = new VisitRecord(enter, enter + config.getTimezoneOffset(), config.getLatitude(),
                config.getLongitude(), 0);
        collectionSource.insert(simulated);
        for (TagHolder.VisitListener listener : listeners) {
            listener.onVisitStarted(simulated);
        }
        if (config.getEndDate() != null) {
            long exit = config.getEndDate().getTime();
            collectionSource.close(simulated, exit, exit + config.getTimezoneOffset());
            for (TagHolder.VisitListener listener : listeners) {
                listener.onVisitCleared(simulated, TagHolder.ChangeReason.EXIT);
            }
        } else {
            visit = simulated;
        }
        return true;
    }

    private static float distance(double latitude, double longitude, Location fix) {
        float[] result = new float[1];
        Location.distanceBetween(latitude, longitude, fix.getLatitude(), fix.getLongitude(), result);
        return result[0];
    }

    private static long local(long time) {
        return time + TimeZone.getDefault().getOffset(time);
    }
}
