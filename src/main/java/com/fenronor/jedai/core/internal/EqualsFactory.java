package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;

/**
 * A factory for creating ApiKeyMonitor objects.
 */
public final class EqualsFactory implements lc.b_2 {

    /**
     * The api key.
     */
    private final pc.a_2<ApiKey> apiKey;

    /**
     * The system time.
     */
    private final pc.a_2<SystemTime> systemTime;

    /**
     * The battery.
     */
    private final pc.a_2<BatteryBroadcastReceiver> battery;

    /**
     * Instantiates a new equals factory.
     *
     * @param apiKey the api key
     * @param systemTime the system time
     * @param battery the battery
     */
    private EqualsFactory(pc.a_2<ApiKey> apiKey,
                          pc.a_2<SystemTime> systemTime,
                          pc.a_2<BatteryBroadcastReceiver> battery) {
        this.apiKey = apiKey;
        this.systemTime = systemTime;
        this.battery = battery;
    }

    /**
     * Creates the factory.
     *
     * @param apiKey the api key
     * @param systemTime the system time
     * @param battery the battery
     * @return the equals factory
     */
    public static EqualsFactory create(pc.a_2<ApiKey> apiKey,
                                       pc.a_2<SystemTime> systemTime,
                                       pc.a_2<BatteryBroadcastReceiver> battery) {
        return new EqualsFactory(apiKey, systemTime, battery);
    }

    @Override
    public final Object get() {
        final ApiKey tmpApiKey = apiKey.get();
        final SystemTime tmpSystemTime = systemTime.get();
        final BatteryBroadcastReceiver tmpBattery = battery.get();
        return new ApiKeyMonitor(tmpApiKey, tmpSystemTime, tmpBattery);
    }

}
