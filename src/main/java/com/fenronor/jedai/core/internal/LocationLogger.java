/*
 * Location logger whose Listener objects, held through TypedListenerHolder, receive log entries;
 * log takes an enable flag and a level.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;

public interface LocationLogger extends TypedListenerHolder<LocationLogger.Listener> {
	void log(boolean enable, int level);

	interface Listener {
		/**
		 * The overloads add detail in steps: activity type and speed, then a type string and four
		 * osg floats; the foreground and timestamp flags are ints, not booleans.
		 */
		void log(long fixedTimestamp, long deliveryTimestamp, Location loc, String logMessage, int batteryLevel, int isForeground, int hasAccurateTimestamp);

		void log(long fixedTimestamp, long deliveryTimestamp, Location loc, String logMessage, int activityType, int speed, int batteryLevel, int isForeground, String type, float osgAccuracy, float osgLat, float osgLon, float osgAtl);

		void log(long fixedTimestamp, long deliveryTimestamp, Location loc, String logMessage, int activityType, int speed, int batteryLevel, int isForeground);
	}
}
