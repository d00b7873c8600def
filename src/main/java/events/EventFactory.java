package events;

import com.dorviria.model.BasicEvent;
import com.dorviria.model.User;
import com.dorviria.model.VLGeoFencingEvent;

/**
 * Builds the app's own events (the device events are built by the device code).
 */
public class EventFactory {

    /**
     * A named flag, e.g. "ServiceStart", "CrashDetected", "ForgetHomeNetwork".
     */
    public static class BooleanEvent extends BasicEvent {
        private final boolean value;

        public BooleanEvent(String type, boolean value) {
            super(type);
            this.value = value;
        }

        public boolean getValue() {
            return value;
        }
    }

    public static class FraudEvent extends BasicEvent {
        private final String reason;

        public FraudEvent(String reason) {
            super("FraudDetected");
            this.reason = reason;
        }

        public String getReason() {
            return reason;
        }
    }

    /**
     * The registered user's details (without the pin).
     */
    public static class UserEvent extends BasicEvent {
        private final String uid;
        private final String country;
        private final String birthYear;
        private final String gender;

        public UserEvent(User user) {
            super("User");
            this.uid = user.uid;
            this.country = user.country;
            this.birthYear = user.birthYear;
            this.gender = user.gender;
        }

        public String getUid() {
            return uid;
        }
    }

    public static BasicEvent create(String type, boolean value) {
        return new BooleanEvent(type, value);
    }

    public static BasicEvent createBooleanEvent(String type, boolean value) {
        return new BooleanEvent(type, value);
    }

    public static BasicEvent wifiStateEvent(boolean isOn) {
        return new BooleanEvent("WifiState", isOn);
    }

    public static BasicEvent createFraudEvent(String reason) {
        return new FraudEvent(reason);
    }

    public static BasicEvent createUserEvent(User user) {
        return new UserEvent(user);
    }

    public static BasicEvent createGeofenceEvent(VLGeoFencingEvent.VLGeoFencingEventEnum transition, String[] geofenceIds) {
        return new VLGeoFencingEvent(transition, geofenceIds);
    }
}
