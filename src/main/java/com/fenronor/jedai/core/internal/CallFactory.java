/*
 * Dagger factory whose get passes a FinestLevel to the capabilities module's provideWarningLevel
 * and returns the result, fetching a new FinestLevel from the provider on every call.
 */
package com.fenronor.jedai.core.internal;

public final class CallFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<FinestLevel> finestProvider;

    private final CapabilitiesModule capabilities;

    private CallFactory(CapabilitiesModule capabilities, javax.inject.Provider<FinestLevel> finestProvider) {
        this.capabilities = capabilities;
        this.finestProvider = finestProvider;
    }

    public static CallFactory create(CapabilitiesModule capabilities, javax.inject.Provider<FinestLevel> finestProvider) {
        return new CallFactory(capabilities, finestProvider);
    }

    @Override
    public final Object get() {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // instead of injecting null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(capabilities.provideWarningLevel(finestProvider.get()));
    }
}
