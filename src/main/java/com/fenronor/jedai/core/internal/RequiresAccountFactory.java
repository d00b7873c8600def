/*
 * Dagger factory that builds a StatsReportCollector: create stores fifteen providers, and each
 * get() queries them and passes fourteen of the results to a new collector. The four
 * StatsCalculator providers share one type, so which calculator lands in which collector slot
 * depends only on argument position in create. The fourth calculator provider is still called on
 * every get(), so any work or scoping behind it runs even though its value is dropped.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator;

public final class RequiresAccountFactory implements dagger.internal.Factory {
    /**
     * The result of this provider becomes the collector's first argument; calculator1Provider and
     * calculator2Provider fill the second and third.
     */
    private final javax.inject.Provider<StatsCalculator> calculatorProvider;

    private final javax.inject.Provider<StatsCalculator> calculator1Provider;

    private final javax.inject.Provider<StatsCalculator> calculator2Provider;

    /**
     * get() queries this provider, but this class never uses its value.
     */
    private final javax.inject.Provider<StatsCalculator> calculator3Provider;
    /**
     * This field and the ten after it map one to one, in order, onto the collector's fourth
     * through fourteenth constructor arguments.
     */
    private final javax.inject.Provider<ConnectionState> connectedProvider;

    private final javax.inject.Provider<ApiSettings> settingsProvider;

    private final javax.inject.Provider<ApiException> exceptionProvider;
    private final javax.inject.Provider<SignInState> signInProvider;

    private final javax.inject.Provider<DataReader> readProvider;
    private final javax.inject.Provider<EventListenerRegistry> listenerProvider;
    private final javax.inject.Provider<StatusCodeSource> codeProvider;
    private final javax.inject.Provider<ClientSource> clientProvider;
    private final javax.inject.Provider<ScopesSource> scopesProvider;
    private final javax.inject.Provider<Disconnector> disconnectProvider;
    private final javax.inject.Provider<SettingsBuilderFactory> builderProvider;

    private RequiresAccountFactory(
            javax.inject.Provider<StatsCalculator> provider,
            javax.inject.Provider<StatsCalculator> provider2,
            javax.inject.Provider<StatsCalculator> provider3,
            javax.inject.Provider<StatsCalculator> provider4,
            javax.inject.Provider<ConnectionState> provider5,
            javax.inject.Provider<ApiSettings> provider6,
            javax.inject.Provider<ApiException> provider7,
            javax.inject.Provider<SignInState> provider8,
            javax.inject.Provider<DataReader> provider9,
            javax.inject.Provider<EventListenerRegistry> provider10,
            javax.inject.Provider<StatusCodeSource> provider11,
            javax.inject.Provider<ClientSource> provider12,
            javax.inject.Provider<ScopesSource> provider13,
            javax.inject.Provider<Disconnector> provider14,
            javax.inject.Provider<SettingsBuilderFactory> provider15) {
        this.calculatorProvider = provider;
        this.calculator1Provider = provider2;
        this.calculator2Provider = provider3;
        this.calculator3Provider = provider4;
        this.connectedProvider = provider5;
        this.settingsProvider = provider6;
        this.exceptionProvider = provider7;
        this.signInProvider = provider8;
        this.readProvider = provider9;
        this.listenerProvider = provider10;
        this.codeProvider = provider11;
        this.clientProvider = provider12;
        this.scopesProvider = provider13;
        this.disconnectProvider = provider14;
        this.builderProvider = provider15;
    }

    /**
     * Arguments are matched strictly by position: provider through provider4 must come in the
     * order the collector expects its calculators, because the compiler cannot tell them apart by
     * type.
     */
    public static RequiresAccountFactory create(
            javax.inject.Provider<StatsCalculator> provider,
            javax.inject.Provider<StatsCalculator> provider2,
            javax.inject.Provider<StatsCalculator> provider3,
            javax.inject.Provider<StatsCalculator> provider4,
            javax.inject.Provider<ConnectionState> provider5,
            javax.inject.Provider<ApiSettings> provider6,
            javax.inject.Provider<ApiException> provider7,
            javax.inject.Provider<SignInState> provider8,
            javax.inject.Provider<DataReader> provider9,
            javax.inject.Provider<EventListenerRegistry> provider10,
            javax.inject.Provider<StatusCodeSource> provider11,
            javax.inject.Provider<ClientSource> provider12,
            javax.inject.Provider<ScopesSource> provider13,
            javax.inject.Provider<Disconnector> provider14,
            javax.inject.Provider<SettingsBuilderFactory> provider15) {
        return new RequiresAccountFactory(
                provider,
                provider2,
                provider3,
                provider4,
                provider5,
                provider6,
                provider7,
                provider8,
                provider9,
                provider10,
                provider11,
                provider12,
                provider13,
                provider14,
                provider15
        );
    }

    @Override
    public Object get() {
        StatsCalculator calculator = this.calculatorProvider.get();
        StatsCalculator calculator1 = this.calculator1Provider.get();
        StatsCalculator calculator2 = this.calculator2Provider.get();
        // The fourth calculator is fetched but not passed on.
        this.calculator3Provider.get();
        // Arguments are evaluated left to right, so the connection state is fetched before the
        // settings, and the settings builder factory is fetched last.
        return new StatsReportCollector(calculator, calculator1, calculator2, this.connectedProvider.get(), this.settingsProvider.get(), this.exceptionProvider.get(), this.signInProvider.get(), this.readProvider.get(), this.listenerProvider.get(), this.codeProvider.get(), this.clientProvider.get(), this.scopesProvider.get(), this.disconnectProvider.get(), this.builderProvider.get());
    }
}
