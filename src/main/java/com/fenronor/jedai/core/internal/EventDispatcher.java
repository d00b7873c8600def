/*
 * Maps each event type to a handler instance and gives every callback (location, motion, device,
 * activity, settings, weather and others) access to the handler for its own EventType key. The
 * constructor fills the map before any callback can run, and nothing in this class changes the map
 * afterwards. Within this class, the injected clock is read only when an accuracy event arrives.
 */
package com.fenronor.jedai.core.internal;

import android.bluetooth.BluetoothDevice;
import android.location.Location;

import com.fenronor.jedai.core.common.SystemTime;

import java.util.HashMap;

public class EventDispatcher implements DispatcherApi, EventCallbacks {
    /**
     * Holds one handler per EventType, because put replaces an existing key. A type that is not
     * registered in the constructor would return null from get.
     */
    private final HashMap<EventType, BaseType> handlers = new HashMap<>();
    /**
     * Final and public, so the clock is fixed for the dispatcher's lifetime and other code can
     * read the same instance.
     */
    public final SystemTime systemTime;

    /**
     * All nineteen registrations happen here, and every key that a callback below looks up is
     * among them, so those lookups always find an entry.
     */
    public EventDispatcher(SystemTime clock) {
        systemTime = clock;
        handlers.put(EventType.EVENT_ACCURACY, new DefaultRegistrar());
        // Plain and last-known location events share a handler class, but each key gets its own
        // separate instance.
        handlers.put(EventType.EVENT_LOCATION, new EmptySource());
        handlers.put(EventType.EVENT_LAST_LOCATION, new EmptySource());
        handlers.put(EventType.EVENT_MOTION, new DefaultConfig());
        handlers.put(EventType.EVENT_FIX, new FixHandler());
        handlers.put(EventType.EVENT_TICK, new TickHandler());
        handlers.put(EventType.EVENT_SIGNAL, new SignalHandler());
        handlers.put(EventType.EVENT_SESSION, new DefaultSession());
        handlers.put(EventType.EVENT_DEVICE, new DeviceHandler());
        handlers.put(EventType.EVENT_CHANNEL, new InternalComponent());
        handlers.put(EventType.EVENT_SENSOR, new SensorFallback());
        // The geofence key gets the default handler, while point-of-interest events further down
        // are the ones mapped to GeofenceHandler.
        handlers.put(EventType.EVENT_GEOFENCE, new DefaultHandler());
        handlers.put(EventType.EVENT_ERROR, new ErrorHandler());
        handlers.put(EventType.EVENT_STATE, new StateEventHandler());
        handlers.put(EventType.EVENT_COUNT, new DefaultTaskHelper());
        handlers.put(EventType.EVENT_SETTINGS, new ForegroundHandler());
        handlers.put(EventType.EVENT_ACTIVITY, new ExternalUserHandler());
        handlers.put(EventType.EVENT_POI, new GeofenceHandler());
        handlers.put(EventType.EVENT_WEATHER, new WeatherHandler());
    }

    @Override
    public void onStateChanged(int state, boolean isProviderEnabled, long timestamp) {
        final BaseType handler = handlers.get(EventType.EVENT_STATE);
    }

    @Override
    public void onMotion(float acc_x, float acc_y) {
        final BaseType handler = handlers.get(EventType.EVENT_MOTION);
    }

    @Override
    public void onLocation(Location location) {
        final BaseType handler = handlers.get(EventType.EVENT_LOCATION);
    }

    @Override
    public void onLastLocation(Location location) {
        final BaseType handler = handlers.get(EventType.EVENT_LAST_LOCATION);
    }

    @Override
    public void onCount(int count) {
        final BaseType handler = handlers.get(EventType.EVENT_COUNT);
    }

    @Override
    public void onDeviceEvent(BluetoothDevice device, int event, int rssi) {
        final BaseType handler = handlers.get(EventType.EVENT_DEVICE);
    }

    @Override
    public void onEventActivity(CoreEvents.ActivityEvent activityInfo) {
        final BaseType handler = handlers.get(EventType.EVENT_ACTIVITY);
    }

    @Override
    public void onAccuracy(float horizontal, float vertical, float speed, long time) {
        final BaseType handler = handlers.get(EventType.EVENT_ACCURACY);
        // This is the only callback in the class that reads the clock.
        systemTime.currentTimeMillis();
    }

    @Override
    public void onEventPoi(CoreEvents.PoiEvent poiEvent) {
        final BaseType handler = handlers.get(EventType.EVENT_POI);
    }

    @Override
    public void onEventWeather(ExtraEvents.WeatherEvent weatherEvent) {
        final BaseType handler = handlers.get(EventType.EVENT_WEATHER);
    }

    @Override
    public void onEventSettings(CoreEvents.SettingsEvent event) {
        final BaseType handler = handlers.get(EventType.EVENT_SETTINGS);
    }

    @Override
    public void onEventSignal(ExtraEvents.SignalEvent error) {
        final BaseType handler = handlers.get(EventType.EVENT_SIGNAL);
    }
}
