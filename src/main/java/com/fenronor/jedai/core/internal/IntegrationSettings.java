package com.fenronor.jedai.core.internal;

/** The SDK-wide integration-mode switch, read and set through the dev tools. */
public final class IntegrationSettings {

    private static final IntegrationSettings INSTANCE = new IntegrationSettings();

    private volatile boolean integrationMode;

    private IntegrationSettings() {
    }

    public static IntegrationSettings getInstance() {
        return INSTANCE;
    }

    public boolean isIntegrationMode() {
        return integrationMode;
    }

    public void setIntegrationMode(boolean enabled) {
        integrationMode = enabled;
    }
}
