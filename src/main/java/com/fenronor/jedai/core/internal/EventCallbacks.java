package com.fenronor.jedai.core.internal;

import android.bluetooth.BluetoothDevice;
import android.location.Location;

/** The sensing callbacks {@link EventDispatcher} receives, one for each kind of event. */
public interface EventCallbacks {
    void onStateChanged(int state, boolean isProviderEnabled, long timestamp);

    void onMotion(float accX, float accY);

    void onLocation(Location location);

    void onLastLocation(Location location);

    void onCount(int count);

    void onDeviceEvent(BluetoothDevice device, int event, int rssi);

    void onEventActivity(CoreEvents.ActivityEvent activityInfo);

    void onAccuracy(float horizontal, float vertical, float speed, long time);

    void onEventPoi(CoreEvents.PoiEvent poiEvent);

    void onEventWeather(ExtraEvents.WeatherEvent weatherEvent);

    void onEventSettings(CoreEvents.SettingsEvent event);

    void onEventSignal(ExtraEvents.SignalEvent error);
}
