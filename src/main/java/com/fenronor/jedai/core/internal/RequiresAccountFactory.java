package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator;

public final class RequiresAccountFactory implements lc.b_2 {
    private final pc.a_2<StatsCalculator> calculatorProvider;

    private final pc.a_2<StatsCalculator> calculator1Provider;

    private final pc.a_2<StatsCalculator> calculator2Provider;

    private final pc.a_2<StatsCalculator> calculator3Provider;
    private final pc.a_2<ConnectionState> connectedProvider;

    private final pc.a_2<ApiSettings> settingsProvider;

    private final pc.a_2<ApiException> exceptionProvider;
    private final pc.a_2<SignInState> signInProvider;

    private final pc.a_2<DataReader> readProvider;
    private final pc.a_2<EventListenerRegistry> listenerProvider;
    private final pc.a_2<StatusCodeSource> codeProvider;
    private final pc.a_2<ClientSource> clientProvider;
    private final pc.a_2<ScopesSource> scopesProvider;
    private final pc.a_2<Disconnector> disconnectProvider;
    private final pc.a_2<SettingsBuilderFactory> builderProvider;

    private RequiresAccountFactory(
            pc.a_2<StatsCalculator> provider,
            pc.a_2<StatsCalculator> provider2,
            pc.a_2<StatsCalculator> provider3,
            pc.a_2<StatsCalculator> provider4,
            pc.a_2<ConnectionState> provider5,
            pc.a_2<ApiSettings> provider6,
            pc.a_2<ApiException> provider7,
            pc.a_2<SignInState> provider8,
            pc.a_2<DataReader> provider9,
            pc.a_2<EventListenerRegistry> provider10,
            pc.a_2<StatusCodeSource> provider11,
            pc.a_2<ClientSource> provider12,
            pc.a_2<ScopesSource> provider13,
            pc.a_2<Disconnector> provider14,
            pc.a_2<SettingsBuilderFactory> provider15) {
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

    public static RequiresAccountFactory create(
            pc.a_2<StatsCalculator> provider,
            pc.a_2<StatsCalculator> provider2,
            pc.a_2<StatsCalculator> provider3,
            pc.a_2<StatsCalculator> provider4,
            pc.a_2<ConnectionState> provider5,
            pc.a_2<ApiSettings> provider6,
            pc.a_2<ApiException> provider7,
            pc.a_2<SignInState> provider8,
            pc.a_2<DataReader> provider9,
            pc.a_2<EventListenerRegistry> provider10,
            pc.a_2<StatusCodeSource> provider11,
            pc.a_2<ClientSource> provider12,
            pc.a_2<ScopesSource> provider13,
            pc.a_2<Disconnector> provider14,
            pc.a_2<SettingsBuilderFactory> provider15) {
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
        return new StatsReportCollector(calculator, calculator1, calculator2, this.connectedProvider.get(), this.settingsProvider.get(), this.exceptionProvider.get(), this.signInProvider.get(), this.readProvider.get(), this.listenerProvider.get(), this.codeProvider.get(), this.clientProvider.get(), this.scopesProvider.get(), this.disconnectProvider.get(), this.builderProvider.get());
    }
}
