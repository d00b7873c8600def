package com.fenronor.jedai.core.internal;

/**
 * Factory for creating SettingsRequest instances.
 *
 * <p>This factory follows the Dependency Injection pattern to create properly
 * configured SettingsRequest instances with all required dependencies.
 *
 */
public final class SettingsRequestFactory implements dagger.internal.Factory {

    private final LocationSettingsRequest$Builder builder;
    private final javax.inject.Provider<LocationSettingsRequest> settingsRequestsProvider;

    private SettingsRequestFactory(LocationSettingsRequest$Builder builder, javax.inject.Provider<LocationSettingsRequest> settingsRequestsProvider) {
        this.builder = builder;
        this.settingsRequestsProvider = settingsRequestsProvider;
    }

    @Override
    public final Object get() {
        return (SettingsRequest) dagger.internal.Preconditions.checkNotNullFromProvides(builder.getSize1(
                settingsRequestsProvider.get()));
    }

    /**
     * Creates a new SettingsRequestFactory instance.
     *
     * @param builder                 The settings request builder
     * @param settingsRequestsProvider The settings requests provider
     * @return A new SettingsRequestFactory instance
     */
    public static SettingsRequestFactory create(
            LocationSettingsRequest$Builder builder,
            javax.inject.Provider<LocationSettingsRequest> settingsRequestsProvider) {
        return new SettingsRequestFactory(
                builder,
                settingsRequestsProvider
        );
    }
}
