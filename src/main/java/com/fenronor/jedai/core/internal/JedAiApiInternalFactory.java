/*
 * Exposes a JedAIApiInternal through Dagger. Each get() obtains a JedAiApiInternalImpl, the type
 * PreferencesFactory constructs, and runs it through CoreModule.provideJedAiApiInternal.
 */
package com.fenronor.jedai.core.internal;

public final class JedAiApiInternalFactory implements dagger.internal.Factory {
    private final CoreModule module;
    private final javax.inject.Provider<JedAiApiInternalImpl> provider;

    private JedAiApiInternalFactory(CoreModule module, javax.inject.Provider<JedAiApiInternalImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static JedAiApiInternalFactory create(CoreModule module, javax.inject.Provider<JedAiApiInternalImpl> provider) {
        return new JedAiApiInternalFactory(module, provider);
    }

    @Override
    public final Object get() {
        // A null result from the module method raises NullPointerException instead of being
        // returned.
        return (com.fenronor.jedai.core.api.JedAIApiInternal) dagger.internal.Preconditions.checkNotNullFromProvides(this.module.provideJedAiApiInternal(this.provider.get()));
    }
}
