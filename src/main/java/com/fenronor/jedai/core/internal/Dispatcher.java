package com.fenronor.jedai.core.internal;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The sensor-event dispatcher: listeners register for an event type and get every dispatched event of that type,
 * on their Handler's thread when they gave one, else on the dispatching thread.
 */
public class Dispatcher {

    public interface Listener<E> {
        void onEvent(E event);
    }

    private static final class Entry {
        final Class<?> type;
        final Listener<Object> listener;
        final Handler handler;

        @SuppressWarnings("unchecked")
        Entry(Class<?> type, Listener<?> listener, Handler handler) {
            this.type = type;
            this.listener = (Listener<Object>) listener;
            this.handler = handler;
        }
    }

    private final CopyOnWriteArrayList<Entry> entries = new CopyOnWriteArrayList<>();

    public <E> void register(Class<E> type, Listener<? super E> listener) {
        register(type, listener, null);
    }

    public <E> void register(Class<E> type, Listener<? super E> listener, Handler handler) {
        entries.add(new Entry(type, listener, handler));
    }

    /** Removes every registration of {@code listener}; true if it was registered. */
    public boolean unregister(Listener<?> listener) {
        boolean removed = false;
        for (Entry entry : entries) {
            if (entry.listener == listener) {
                removed |= entries.remove(entry);
            }
        }
        return removed;
    }

    public boolean hasListeners(Class<?> type) {
        for (Entry entry : entries) {
            if (entry.type.isAssignableFrom(type)) {
                return true;
            }
        }
        return false;
    }

    /** A barometer reading: the pressure in hPa and the altitude in metres worked out from it. */
    public static final class PressureEvent {
        public final float pressure;
        public final float altitude;

        public PressureEvent(float pressure, float altitude) {
            this.pressure = pressure;
            this.altitude = altitude;
        }
    }

    /** A motion-sensor reading: the three axis values and the sensor's timestamp (nanoseconds). */
    public static final class MotionEvent {
        public final float x;
        public final float y;
        public final float z;
        public final long timestamp;

        public MotionEvent(float x, float y, float z, long timestamp) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.timestamp = timestamp;
        }
    }

    /** Dispatches a barometer reading as a {@link PressureEvent}. */
    public int dispatchPressure(float pressure, float altitude) {
        return dispatch(new PressureEvent(pressure, altitude));
    }

    /** Dispatches a motion-sensor reading as a {@link MotionEvent}. */
    public int dispatchMotion(float x, float y, float z, long timestamp) {
        return dispatch(new MotionEvent(x, y, z, timestamp));
    }

    /** Delivers {@code event} to each listener registered for its type; returns how many it went to. */
    public int dispatch(final Object event) {
        int delivered = 0;
        for (final Entry entry : entries) {
            if (!entry.type.isInstance(event)) {
                continue;
            }
            delivered++;
            if (entry.handler == null) {
                entry.listener.onEvent(event);
            } else {
                entry.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (entries.contains(entry)) {
                            entry.listener.onEvent(event);
                        }
                    }
                });
            }
        }
        return delivered;
    }

    /**
     * Dispatches a Bluetooth device broadcast (the device and the two int extras of its intent) as an
     * {@link ActivityRecognitionClient} event of now.
     */
    public int onDeviceEvent(final BluetoothDevice device, final int flags, final int count) {
        return dispatch(new ActivityRecognitionClient(System.currentTimeMillis(), device, flags, count));
    }

    /** A state a {@link StateNotifier}'s source reported. */
    public static final class StateEvent {
        public final int state;

        public StateEvent(int state) {
            this.state = state;
        }
    }

    /** An activity transition: the Play services activity type, entered or exited, and its time. */
    public static final class TransitionEvent {
        public final int activity;
        public final boolean entered;
        public final long time;

        public TransitionEvent(int activity, boolean entered, long time) {
            this.activity = activity;
            this.entered = entered;
            this.time = time;
        }
    }

    /** Dispatches a reported state as a {@link StateEvent}. */
    public int setState(int state) {
        return dispatch(new StateEvent(state));
    }

    /** Dispatches an activity transition as a {@link TransitionEvent}. */
    public int setState(int activity, boolean entered, long time) {
        return dispatch(new TransitionEvent(activity, entered, time));
    }
}
