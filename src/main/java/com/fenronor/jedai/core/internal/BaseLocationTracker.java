/*
 * Keeps one tracker's parking, counter and location state inside a shared TrackerStore, and gives
 * subclasses final operations over it. reset and update rebuild the parking location, the last
 * location and the parking method from the store. getCounterDelta turns stored counter readings
 * into a change per call. finishParking chooses where the stay began, sends a stay activity and
 * clears the per-stay fields. refreshLocation decides whether stored locations have timed out.
 * Subclasses supply the tracker type, which several operations write back to the store, and build
 * the next tracker; park switches to one built with mode 2.
 */
package com.fenronor.jedai.core.internal;

import android.graphics.Color;
import android.location.Location;
import android.util.Pair;
import android.view.ViewConfiguration;

import com.fenronor.jedai.common.activity.Activity;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.logger.JedAILogger;

/**
 * Base class for trackers that keep their parking state in a {@link TrackerStore}.
 */
public abstract class BaseLocationTracker {

    protected static final JedAILogger LOG = JedAILogger.getLogger(BaseLocationTracker.class);

    /**
     * Every state read and write goes through this store; apart from the static decode tables, the
     * class keeps no tracking values in fields of its own.
     */
    protected final TrackerStore trackerStore;
    private final EventDispatcher dispatcher;
    protected final GeohashProvider geohasher;
    private final SystemTime systemTime;

    protected BaseLocationTracker(GeohashProvider geohasher, TrackerStore trackerStore, EventDispatcher dispatcher, SystemTime systemTime) {
        this.geohasher = geohasher;
        this.trackerStore = trackerStore;
        this.dispatcher = dispatcher;
        this.systemTime = systemTime;
    }

    /**
     * Copies the store's last location in as the parking location and stamps the parking update
     * time with the store timestamp. When the pair or its Location is null, the parking fields
     * keep their old values.
     */
    final protected void resetPlace() {
        Pair<Long, Location> place = trackerStore.getLastLocation();
        applyParkingLocation(place);
    }

    protected final boolean isActive() {
        return trackerStore.getState().isActive();
    }


    /**
     * Resets the tracking state.
     */
    final protected void reset() {
        // The parking location is refreshed first, so the steps below that compare against it see
        // the current value.
        resetPlace();

        TrackingState trackingState = trackerStore.getState();
        trackingState.setStartTime(0L);
        trackingState.setStartLocation(null);
        trackingState.setStartRecordTime(0L);
        trackerStore.getSensorState().setLastCounter(0);
        trackingState.setLastCounterTime(0L);
        // A counter of -1 together with a last counter of 0 makes getCounterDelta treat the
        // reading as invalid and return 0 until both are read again.
        trackingState.setCounter(-1);
        trackingState.setElapsedTime(0L);
        trackingState.setDirty(false);

        // The start time was zeroed above, so readStartLocation searches the window 0 to 60000 ms.
        // It overwrites the last location set here only if the store finds a point in that window.
        updateLastLocation();
        readStartLocation();
        updateParkingMethod();

        // This must follow updateParkingMethod. When the active flag is set, that method puts the
        // motion state at 2, and dispatchPendingActivity then sends nothing.
        dispatchPendingActivity();
        trackerStore.setTrackerType(getTrackerType());
    }

    protected final boolean isRunning() {
        return trackerStore.isRunning();
    }

    protected final void markDirty() {
        trackerStore.getState().setDirty(true);
    }

    /**
     * Re-applies the last location and the parking method.
     */
    protected final void update() {
        // Unlike reset, this keeps the counters, start fields and last location, and sends no
        // activity.
        resetPlace();
        updateParkingMethod();
        trackerStore.setTrackerType(getTrackerType());
    }

    protected final boolean isPending() {
        return trackerStore.getSensorState().isPending();
    }

    protected final boolean isActiveFlag() {
        return trackerStore.getSensorState().isActiveFlag();
    }

    protected final boolean isEventEnabled() {
        return trackerStore.getSensorState().isEventEnabled();
    }

    protected final boolean isPositionOutputEnabled() {
        return trackerStore.getSensorState().isPositionOutputEnabled();
    }

    protected final float getSamplingInterval() {
        return trackerStore.getSensorState().getSamplingInterval();
    }

    protected final float getSampleRate() {
        return trackerStore.getSensorState().getSampleRate();
    }

    protected final float getAccuracyLimit() {
        return trackerStore.getConfig().getAccuracyLimit();
    }

    protected final float getLocationAccuracy() {
        return trackerStore.getSensorState().getLocationAccuracy();
    }

    protected final float getMotionLevel() {
        return trackerStore.getSensorState().getMotionLevel();
    }

    protected final float getThreshold(String type) {
        return trackerStore.getConfig().getThreshold(type);
    }

    protected final float getMotionThreshold() {
        return trackerStore.getConfig().getMotionThreshold();
    }

    protected final float getStayDuration() {
        return trackerStore.getConfig().getStayDuration();
    }

    protected final int getSavedTrackerType() {
        return trackerStore.getTrackerType();
    }

    abstract protected BaseLocationTracker createTracker(int countParkingEvents, boolean forceParking);

    public abstract BaseLocationTracker getNextTracker();


    /**
     * The timestamp stored here is the counter time that getCounterDelta reads as the end of the
     * interval.
     */
    protected final void setCounterTime(long timestamp) {
        trackerStore.getState().setCounterTime(timestamp);
    }

    protected final long getParkingUpdateTime() {
        return trackerStore.getState().getParkingUpdateTime();
    }

    /**
     * Logs the reason and switches to a tracker created for mode 2.
     */
    protected final BaseLocationTracker park(final String reason) {
        // The log text is the reason followed by a suffix from decode; intern returns the pooled
        // copy of that suffix.
        String place = new StringBuilder().append(reason)
                .append(decode("", null, null, 127 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())
                .toString();

        LOG.fine(place);
        // createTracker runs while the sensor pending flag is still set, and the flag is cleared
        // only afterwards. Anything createTracker reads through isPending therefore sees the old
        // value.
        BaseLocationTracker result = createTracker(2, true);
        flushPending();
        return result;
    }

    public abstract int getTrackerType();

    /**
     * Returns the counter change since the last call, scaled to one minute over long intervals if requested.
     */
    public final int getCounterDelta(boolean updateCounter) {

        // Example: a counter of 500 and a last counter of 380 give 120. With updateCounter set and
        // a counter time 240000 ms after the last counter time, 120 * (60000 / 240000) gives 30.
        // At 90000 ms no scaling happens and the result stays 120.
        TrackingState trackingState = trackerStore.getState();
        final SensorState sensorState = trackerStore.getSensorState();

        int counter = trackingState.getCounter();
        int step = sensorState.getLastCounter();

        // A counter of -1, or a last counter of 0 or -1, marks a missing reading; the delta is
        // then 0.
        boolean isCounterValid = (counter != -1) && step != 0 && step != -1;

        // change of the counter since the last stored value
        int dcounter = isCounterValid ? (counter - step) : 0;

        long pos = trackingState.getCounterTime();
        long lastPos = trackingState.getLastCounterTime();

        // Logs the raw inputs: counter, last counter, validity, counter time and last counter
        // time.
        LOG.fine(decode("", null, null, 127 - Color.alpha(0)).intern(), counter, step, isCounterValid, pos, lastPos);

        if (updateCounter) {
            // If the counter time is earlier than the last counter time, the interval is negative
            // and no scaling is applied.
            long wastedMillis = pos - lastPos;
            // scale to one minute when the interval is two minutes or longer
            if (wastedMillis >= 120000L) {
                // The product is computed in float and then cast, which truncates toward zero, so
                // 119.9 becomes 119.
                dcounter = (int) (dcounter * (60000.0F / wastedMillis));
            }
        }

        // remember the counter and when it was read
        trackingState.setLastCounterTime(trackerStore.getTimestamp());
        // The next interval will start at the store timestamp of this call, not at the counter
        // time read above.
        sensorState.setLastCounter(counter);

        trackerStore.setTrackerType(getTrackerType());
        return dcounter;
    }

    /**
     * checkLocation runs first because it may restamp the parking update time, and isStale then
     * measures against that new value.
     */
    protected final boolean refreshLocation(long timestamp) {
        checkLocation();
        return isOutdated(timestamp);
    }

    /**
     * Sets the start of the stay from the best known location, reports the stay and clears the state.
     */
    protected final void finishParking(boolean cleanPlace) {
        // "now" holds the stored start time of the stay, which is the lower bound given to
        // findLatestLocation.
        SensorState sensorState = trackerStore.getSensorState();
        TrackingState trackingState = trackerStore.getState();

        long now = trackingState.getStartTime();
        // The newest location is used only when cleanPlace is set and isAccurateEnough accepts it;
        // its fix time then becomes the bound "since".
        Pair<Long, Location> newPoint = cleanPlace ? trackerStore.getNewestLocation() : null;

        long since;
        if (newPoint != null && isAccurateEnough(newPoint)) {
            since = newPoint.second.getTime();
        } else {
            // fall back to the stored parking location
            newPoint = new Pair<>(readTimestamp(), getParkingLocation());
            since = getParkingUpdateTime();
        }

        // A non-null result from the store replaces whichever point was chosen above.
        Pair<Long, Location> location = trackerStore.findLatestLocation(now, since);
        if (location != null) {
            newPoint = location;
        }

        // The fallback pair carries a null Location when no parking location exists; the start
        // fields are then left unchanged.
        if (newPoint.first != null && newPoint.second != null) {
            trackingState.setStartTime(newPoint.second.getTime());
            trackingState.setStartRecordTime(newPoint.first);
            trackingState.setStartLocation(newPoint.second);
        }

        // This has to come after the start fields are set, because the stay activity reads the
        // start time and start record time from the state.
        dispatchStayActivity();
        // Clears the per-stay counters, distance, last location and point buffer so the next stay
        // starts empty. The counter goes back to the invalid reading of -1 and 0.
        sensorState.setSampleRate(0.0F);
        sensorState.setLastCounter(0);
        trackingState.setLastCounterTime(0L);
        trackingState.setCounter(-1);
        trackingState.setElapsedTime(0L);
        trackingState.setDirty(false);
        trackingState.setDistance(0L);
        trackingState.setLastRecordTime(0L);
        trackingState.setLastLocation(null);
        trackingState.setLastUpdateTime(0L);
        trackerStore.clearPointBuffer();
        trackerStore.setTrackerType(getTrackerType());
    }

    /**
     * Takes the last location as parking location, or checks whether the parking location has to be reset.
     */
    private void checkLocation() {
        // With the active flag set, the last location is taken as the parking location outright.
        // Otherwise updateLocation resets it only after a large move.
        Pair<Long, Location> navigation = trackerStore.getLastLocation();

        if (isActiveFlag()) {
            applyParkingLocation(navigation);
        } else {
            updateLocation(navigation);
        }
    }

    /**
     * Returns false only if the last location is at least the configured timeout old.
     */
    private boolean hasRecentLocation(long timestamp, TrackingConfig config) {
        Pair<Long, Location> location = trackerStore.getLastLocation();
        if (location == null || location.second == null) {
            return true;
        }
        return timestamp - location.second.getTime() < config.getLocationTimeout();
    }

    /**
     * The comparison is strict: exactly the timeout since the last parking update is not yet
     * stale.
     */
    private static boolean isStale(long timestamp, TrackingState state, TrackingConfig config) {
        return (timestamp - state.getParkingUpdateTime()) > config.getParkingTimeout();
    }

    /**
     * Updates the last location from the point buffer.
     */
    private void updateLastLocation() {
        // When events are enabled or the buffer is empty, the store's last location is used.
        // Otherwise the first buffered point is used.
        TrackingState self = trackerStore.getState();
        Pair<Long, Location> place = trackerStore.getLastLocation();
        PointBuffer buffer = trackerStore.getPointBuffer();
        Pair<Long, Location> first = buffer.first;
        Pair<Long, Location> second = buffer.second;

        boolean isJourney = isEventEnabled();
        if (isJourney) {
            updateState(self, place);
        } else {
            if (first == null) {
                updateState(self, place);
            } else {
                // take the second point when the two points are far apart
                if (second != null) {
                    float distance = first.second.distanceTo(second.second);
                    // Example: a radius of 50 and a factor of 2 give 100. Points 250 m apart give
                    // half the distance as 125, which is above 100, so the second point is used.
                    if (self.getRadius() * trackerStore.getConfig().getRadiusFactor() < distance / 2) {
                        first = second;
                    }
                }
                self.setLastLocation(first.second);
                self.setLastRecordTime(first.first);

                updateLastUpdateTime(self, first.second);
            }
        }
    }

    /**
     * Sets the parking method and states from the sensor flags and thresholds.
     */
    private void updateParkingMethod() {
        // With the active flag set, the method, the motion state and the vehicle type are all 2.
        // Otherwise the method starts at 1 and can only rise to 2.
        TrackingState state = trackerStore.getState();
        int wantedMode = isActiveFlag() ? 2 : 1;
        if (wantedMode == 2) {
            state.setParkingMethod(2);
            state.setMotionState(2);
            state.setVehicleType(2);
            return;
        }
        state.setParkingMethod(1);
        state.setMotionState(0);

        // Example: a motion level of 0.6 against a motion threshold of 0.5 gives 2. When pending,
        // the accuracy limit can also raise the result to 2, but it never lowers a 2 that is
        // already chosen.
        int currentMethod = getMotionLevel() > trackerStore.getConfig().getMotionThreshold() ? 2 : 1;
        if (isPending()) {
            currentMethod = getMotionLevel() > trackerStore.getConfig().getAccuracyLimit() ? 2 : currentMethod;
        }
        // the parking method only goes up
        if (currentMethod > state.getParkingMethod()) {
            state.setParkingMethod(currentMethod);
        }
    }

    /**
     * Reports the current stay as an activity unless the motion state is 2.
     */
    private void dispatchStayActivity() {
        // Activities are sent only when the motion state is not 2, which is the state set when the
        // active flag is on.
        TrackingState trackingState = trackerStore.getState();
        if (trackingState.getMotionState() == 2) {
            return;
        }

        // Each start and end time is passed twice, once as is and once shifted by the current
        // timezone offset. 4 is the activity type and 0 the leading id.
        Activity parkingEvent = new DefaultActivity(0L, trackingState.getStartTime(),
                trackingState.getStartTime() + systemTime.getCurrentTimezoneOffset(),
                trackingState.getEndTime(), trackingState.getEndTime() + systemTime.getCurrentTimezoneOffset(), 4,
                trackingState.getEventLocation(), trackingState.getBearing(), trackingState.getParkingMethod(),
                trackingState.getMotionState(), trackingState.getDistance(), 0, 0, 0.0, false,
                trackingState.getStartRecordTime(), trackingState.getAttributes(), trackingState.getMetadata());

        dispatcher.dispatch(parkingEvent, false);
        // Copies the vehicle type and extra state of the built activity back into the tracking
        // state.
        trackingState.setVehicleType(parkingEvent.getVehicleType());
        trackingState.setExtraState(parkingEvent.getExtraState());
    }

    private void updateLocation(Pair<Long, Location> navigation) {

        // A missing location is logged and leaves the parking state unchanged.
        if (navigation == null) {
            LOG.error(decode("", null, null, Color.green(0) + 127).intern());
            return;
        }

        Location parkingLocation = trackerStore.getState().getParkingLocation();
        Location vehicleLocation = navigation.second;

        if (parkingLocation == null) {
            resetPlace();
            return;
        }

        if (vehicleLocation != null) {
            float distance = parkingLocation.distanceTo(vehicleLocation);

            // Both accuracies are subtracted, so only a move beyond the error circles counts.
            // Example: a distance of 300 with accuracies of 40 and 60 leaves 200, which resets the
            // place against a limit of 150.
            if (distance - parkingLocation.getAccuracy() - vehicleLocation.getAccuracy() > getDistanceLimit()) {
                // reset the parking location
                resetPlace();
            }
        }

    }

    private void applyParkingLocation(Pair<Long, Location> navigation) {
        // A null pair or null Location leaves every parking field unchanged, including the update
        // time.
        if (navigation != null) {
            if (navigation.second != null) {
                trackerStore.getState().setParkingLocation(navigation.second);
                trackerStore.getState().setParkingRecordTime(navigation.first);
                trackerStore.getState().setParkingUpdateTime(trackerStore.getTimestamp());
            }
        }
    }

    private void dispatchPendingActivity() {
        TrackingState trackingState = trackerStore.getState();
        if (trackingState.getMotionState() == 2) {
            return;
        }

        // The stay is reported as still open. Its end time is the current time, its bearing is 0
        // and it is sent through report rather than dispatch.
        Activity parkingEvent = new DefaultActivity(trackingState.getStartTime(),
                trackingState.getStartTime() + systemTime.getCurrentTimezoneOffset(),
                systemTime.currentTimeMillis(), systemTime.currentTimeMillis() + systemTime.getCurrentTimezoneOffset(),
                4, trackingState.getEventLocation(), 0L, trackingState.getParkingMethod(),
                trackingState.getMotionState(), trackingState.getDistance(), 0,
                trackingState.getStartRecordTime(), null);

        dispatcher.report(parkingEvent);
        trackingState.setVehicleType(parkingEvent.getVehicleType());
        trackingState.setExtraState(parkingEvent.getExtraState());
    }

    /**
     * Reads the first location within a minute after the start of the stay.
     */
    private void readStartLocation() {
        TrackingState trackingState = trackerStore.getState();
        long startTime = trackingState.getStartTime();
        long endTime = 60000L + startTime;
        // Returns the first stored location in the minute after the stay's start. Nothing changes
        // when none is found.
        Pair<Long, Location> navigation = trackerStore.findLocation(startTime, endTime, false);
        if (navigation != null) {
            final Location location = navigation.second;
            trackingState.setLastUpdateTime(location.getTime());
            trackingState.setLastLocation(location);
            trackingState.setLastRecordTime(navigation.first);
        }
    }

    private long getDistanceLimit() {
        return trackerStore.getConfig().getDistanceLimit();
    }

    private Location getParkingLocation() {
        return trackerStore.getState().getParkingLocation();
    }

    private void flushPending() {
        trackerStore.getSensorState().setPending(false);
    }

    private long readTimestamp() {
        // This is the parking record time, used by finishParking as the record time of the
        // fallback point.
        return trackerStore.getState().getParkingRecordTime();
    }

    private void updateState(TrackingState state, Pair<Long, Location> place) {
        // The update time is stamped even when place is null; in that case the last location and
        // record time keep their old values.
        state.setLastUpdateTime(trackerStore.getTimestamp());
        final boolean newLastPos = (place != null);
        if (newLastPos) {
            Long timeout = place.first;
            Location position = place.second;
            state.setLastRecordTime(timeout);
            state.setLastLocation(position);
        }
    }

    private void updateLastUpdateTime(TrackingState state, Location point) {
        // -1 means the store found no update time for the point within the update window, so the
        // store timestamp is used instead.
        long updateTime = trackerStore.findUpdateTime(point, trackerStore.getConfig().getUpdateWindow());
        if (updateTime == -1L) {
            state.setLastUpdateTime(trackerStore.getTimestamp());
        } else {
            state.setLastUpdateTime(updateTime);
        }
    }

    private boolean isAccurateEnough(Pair<Long, Location> jumping) {
        Location begin = trackerStore.getState().getParkingLocation();
        if (begin == null) {
            return true; // no parking location to weigh the newest point against
        }
        // Accuracies are in metres. Example: a reference of 100 against a newest point of 200
        // fails, since 200 is above 150 and 100 worse than the reference. 160 against 100 passes
        // with a gap of 60, and 300 against 400 passes because it is better than the reference.
        float jumpingAccuracy = jumping.second.getAccuracy();
        float refAccuracy = begin.getAccuracy();

        if (jumpingAccuracy <= 150.0F) {
            return true;
        }
        if (jumpingAccuracy >= refAccuracy && !(jumpingAccuracy - refAccuracy <= 75.0F)) {
            return false;
        }
        return true;
    }

    private boolean isOutdated(long timestamp) {
        TrackingConfig settings = trackerStore.getConfig();
        // A location that has timed out, or a parking update past its timeout, is enough to mark
        // the state outdated.
        if (!hasRecentLocation(timestamp, settings)) {
            return true;
        }

        if (isStale(timestamp, trackerStore.getState(), settings)) {
            return true;
        }

        return false;
    }

    static {
        // The table fields below have no initializers, so the values set here are not overwritten
        // when their declarations run.
        initTables();
    }

    /**
     * These are read only inside decode, under DecodeState.lock.
     */
    private static char[] cipherTable;
    private static int maskOffset;
    private static boolean useFirstMask;
    private static boolean useSecondMask;

    static void initTables() {
        maskOffset = 167;
        useSecondMask = true;
        cipherTable = new char[]{};
        useFirstMask = true;
    }

    /**
     * Chooses its input by the two flags: the bytes of encoded, the characters of key, or the
     * indices. It walks that input from last to first and looks each value up in cipherTable,
     * adding offset for bytes and subtracting it otherwise. maskOffset is then subtracted from the
     * char it finds. The lock is held because the loop index and length are static fields of
     * DecodeState. Any Throwable is rethrown unchanged.
     */
    private static String decode(String encoded, String key, int[] indices, int offset) {
        try {
            char[] keyChars = key != null ? key.toCharArray() : null;
            byte[] encBytes = encoded != null ? encoded.getBytes("") : null;
            synchronized (DecodeState.lock) {
                char[] table = cipherTable;
                int adjust = maskOffset;
                char[] out;
                if (useFirstMask) {
                    out = new char[DecodeState.length = encBytes.length];
                    for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                        out[DecodeState.index] = (char) (table[encBytes[(DecodeState.length - 1) - DecodeState.index] + offset] - adjust);
                    }
                    String result = new String(out);
                    return result;
                } else if (useSecondMask) {
                    out = new char[DecodeState.length = keyChars.length];
                    for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                        out[DecodeState.index] = (char) (table[keyChars[(DecodeState.length - 1) - DecodeState.index] - offset] - adjust);
                    }
                    String result = new String(out);
                    return result;
                } else {
                    out = new char[DecodeState.length = indices.length];
                    for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                        out[DecodeState.index] = (char) (table[indices[(DecodeState.length - 1) - DecodeState.index] - offset] - adjust);
                    }
                    String result = new String(out);
                    return result;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
