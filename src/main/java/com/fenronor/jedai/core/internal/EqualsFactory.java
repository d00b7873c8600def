package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.common.SystemTime;

/**
 * A factory for creating ApiKeyMonitor objects.
 */
public final class EqualsFactory implements dagger.internal.Factory {

    /**
     * The api key.
     */
    private final javax.inject.Provider<ApiKey> apiKey;

    /**
     * The system time.
     */
    private final javax.inject.Provider<SystemTime> systemTime;

    /**
     * The battery.
     */
    private final javax.inject.Provider<BatteryBroadcastReceiver> battery;

    /**
     * Instantiates a new equals factory.
     *
     * @param apiKey the api key
     * @param systemTime the system time
     * @param battery the battery
     */
    private EqualsFactory(javax.inject.Provider<ApiKey> apiKey,
                          javax.inject.Provider<SystemTime> systemTime,
                          javax.inject.Provider<BatteryBroadcastReceiver> battery) {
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
    public static EqualsFactory create(javax.inject.Provider<ApiKey> apiKey,
                                       javax.inject.Provider<SystemTime> systemTime,
                                       javax.inject.Provider<BatteryBroadcastReceiver> battery) {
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
