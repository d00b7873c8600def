// Stand-in for com.datadog.android.core.configuration.Credentials of dd-sdk-android 1.x (not served here).
package com.datadog.android.core.configuration;

public class Credentials {
    private final String clientToken;
    private final String envName;
    private final String variant;
    private final String rumApplicationId;
    private final String serviceName;

    public Credentials(String clientToken, String envName, String variant, String rumApplicationId, String serviceName) {
        this.clientToken = clientToken;
        this.envName = envName;
        this.variant = variant;
        this.rumApplicationId = rumApplicationId;
        this.serviceName = serviceName;
    }

    public String getClientToken() {
        return clientToken;
    }

    public String getEnvName() {
        return envName;
    }

    public String getVariant() {
        return variant;
    }

    public String getRumApplicationId() {
        return rumApplicationId;
    }

    public String getServiceName() {
        return serviceName;
    }
}
