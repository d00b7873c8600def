/*
 * Declares the contract for an event hub. Three kinds of listener can be added: application,
 * session and the general JedAIEventListener. They are added through register or update and
 * removed through unregister. Overloaded register and dispatch methods accept events that carry a
 * type, a value, timestamps in milliseconds and a Location. dispatch(service, eventConfig) directs
 * delivery at one listener.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;

import com.fenronor.jedai.common.ApplicationEvent;
import com.fenronor.jedai.common.ApplicationEventListener;
import com.fenronor.jedai.common.EventConfig;
import com.fenronor.jedai.common.JedAIEventListener;
import com.fenronor.jedai.common.activity.Activity;
import com.fenronor.jedai.common.session.AppSessionEvent;
import com.fenronor.jedai.common.session.AppSessionEventListener;

public interface BatteryBroadcastReceiver {

    void register(ApplicationEventListener applicationEventListener);

    void register(AppSessionEventListener appSessionEventListener);

    void dispatch(JedAIEventListener service, EventConfig eventConfig);

    void dispatch();

    void register(AppSessionEvent appSessionEvent);

    void unregister(JedAIEventListener service);

    void unregister(ApplicationEventListener applicationEventListener);

    void unregister(ApplicationEvent applicationEvent);

    /**
     * The int event type sits between the two long timestamps, so a swapped argument order still
     * compiles. Callers must pass the start time first and the end time last.
     */
    void register(long fromTimestampMillis, int eventType, long toTimestampMillis, Location location);

    void register(int eventType, long timestampMillis, Location location);

    void register(long timestampMillis, Activity otherDetectedActivity, Location location);

    /**
     * Carries an error text and a flag saying whether the record is an application event, next to
     * the record and its location.
     */
    void dispatch(EventRecord eventRecord, Location location, String err, boolean isAppEvent);

    void update(AppSessionEventListener appSessionEventListener);

    void dispatch(int eventType, int eventValue, Location location, long timestamp);

    /**
     * Takes the same arguments as the four-argument dispatch plus a trailing duration.
     */
    void dispatch(int eventType, int eventValue, Location location, long timestamp, int duration);

    void register();
}
