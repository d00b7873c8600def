package com.fenronor.jedai.core.internal;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import com.fenronor.jedai.core.api.JedAIApiComponent;
import com.fenronor.jedai.core.api.JedAIApiInternal;
import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe;
import com.fenronor.jedai.core.common.CpuStatsProvider;
import com.fenronor.jedai.core.common.DeviceProperties;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.common.playback.PlaybackConfig;
import com.fenronor.jedai.common.stats.Stats;
import com.fenronor.jedai.common.timeline.JedAITimeline;
import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator;
import com.fenronor.jedai.core.repository.JedAiDatabaseHelperImpl;
import com.fenronor.jedai.core.reporter.ReportIDCreator;
import com.fenronor.jedai.core.network.FenronorNetworkCallFactory;
import com.fenronor.jedai.core.network.IRequestHeaderProvider;
import com.fenronor.jedai.core.service.ForegroundServiceManager;
import com.fenronor.jedai.core.service.JedAITask;
import com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The SDK's object graph, wired by hand the way Dagger's output would be: built with the context, the main
 * handler and the ApiModule; singletons through DoubleCheck.provider. It is the JedAIApiComponent; AppComponent
 * names about 40 types the tree lacks and stays out. Bindings whose classes the tree lacks answer with an
 * exception that names them: CpuStatsProvider (CpuStatsProviderImpl), JedAITask (CpuStatsProvider for
 * TaskBase/JedAiTaskRunner). The stats calculators in the build go to the implementation by type.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class JedAIComponent implements JedAIApiComponent {
    private final Provider<JedAIApiInternal> apiProvider;
    private final Provider<CoroutineDispatcher> mainDispatcherProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SystemTime> systemTimeProvider;
    private final Provider<DeviceProperties> devicePropertiesProvider;
    private final Provider<ClientSettings> clientSettingsProvider;
    private final Provider<ClientComponent> clientComponentProvider;
    private final Provider<ForegroundServiceManager> foregroundServiceManagerProvider;
    private final Provider<ISharedPreferencesFactory> preferencesFactoryProvider;
    private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;
    private final Provider<JedAiApiInternalImpl> implementationProvider;
    private final Provider<HistoryRecorder> historyRecorderProvider;
    private final Provider<FenronorNetworkCallFactory> networkCallFactoryProvider;

    private JedAIComponent(Context context, Handler handler, ApiModule apiModule) {
        this.apiProvider = ThreadSafeApiFactory.create(apiModule);
        this.contextProvider = InstanceFactory.create(context);
        this.systemTimeProvider = DoubleCheck.provider(DefaultSystemTime::new);
        this.devicePropertiesProvider = DoubleCheck.provider(DefaultDeviceProperties::new);
        this.clientSettingsProvider = DoubleCheck.provider(SettingsFactory.create(new CoreModule(), contextProvider));
        // ServiceModule.provideClientComponent (ProvideClientComponentFactory): ServiceModule is out of the build
        this.clientComponentProvider = DoubleCheck.provider(() -> new ClientComponent(
                contextProvider.get(), clientSettingsProvider.get(), devicePropertiesProvider.get()));
        ClientServiceModule clientServiceModule = new ClientServiceModule();
        Provider<ForegroundServiceManagerImpl> managerImplProvider = DoubleCheck.provider(ServiceManagerFactory.create(
                ServiceLifecycleFactory.create(clientServiceModule, clientComponentProvider),
                ForegroundServiceControllerFactory.create(clientServiceModule, clientComponentProvider),
                systemTimeProvider));
        this.foregroundServiceManagerProvider = DoubleCheck.provider(
                ForegroundServiceManagerFactory.create(new PlaybackTaskSelector(), managerImplProvider));
        this.preferencesFactoryProvider = DoubleCheck.provider(SharedPreferencesFactoryProvider.create(new PreferencesModule()));
        ThreadHelper threadHelper = new ThreadHelper();
        Provider<Handler> backgroundHandler = DoubleCheck.provider(
                HandlerFactory.create(threadHelper, DoubleCheck.provider(HandlerThreadFactory.create(threadHelper))));
        TimerListenerModule dispatcherModule = new TimerListenerModule();
        this.mainDispatcherProvider = DoubleCheck.provider(TimerListenerFactory.create(dispatcherModule, InstanceFactory.create(handler)));
        this.backgroundDispatcherProvider = DoubleCheck.provider(TimerListenerFactory.create(dispatcherModule, backgroundHandler));
        Provider<JedAiDatabaseHelper> databaseHelperProvider = DoubleCheck.provider(() -> new JedAiDatabaseHelperImpl(contextProvider.get()));
        // DatabaseFactory (TimelineBuilder) is out; the user state and location history the timeline would take are not
        // in the build either, and it reads the database only
        Provider<JedAITimeline> timelineProvider = DoubleCheck.provider(TimelineFactory.create(new TimelineConverter(),
                () -> new TimelineSource(contextProvider.get(), databaseHelperProvider.get(), null, null,
                        new LocationHistoryProvider(), systemTimeProvider.get())));
        Provider<LocationSource> locationSourceProvider = DoubleCheck.provider(() -> new LocationSource(contextProvider.get(),
                devicePropertiesProvider.get(), (LocationManager) contextProvider.get().getSystemService(Context.LOCATION_SERVICE),
                LocationManager.GPS_PROVIDER, Manifest.permission.ACCESS_FINE_LOCATION, handler));
        this.historyRecorderProvider = DoubleCheck.provider(() -> new HistoryRecorder(contextProvider.get(), databaseHelperProvider.get(),
                locationSourceProvider.get(), systemTimeProvider.get()));
        Provider<CollectionSource> collectionSourceProvider = DoubleCheck.provider(DatabaseConfigFactory.create(databaseHelperProvider));
        Provider<TagHolder> visitMonitorProvider = DoubleCheck.provider(JedAIStateFactory.create(
                DoubleCheck.provider(() -> new SensingTask(locationSourceProvider.get(), collectionSourceProvider.get())),
                collectionSourceProvider, systemTimeProvider, (Provider) locationSourceProvider));
        NetworkModule networkModule = new NetworkModule();
        Provider<IRequestHeaderProvider> headerProvider = DoubleCheck.provider(RequestHeaderProviderFactory.create(
                networkModule, () -> new DefaultRequestHeaderProvider(contextProvider.get())));
        this.networkCallFactoryProvider = DoubleCheck.provider(NetworkCallFactory.create(
                networkModule, (Provider) ConnectionFailedListenerFactory.create(headerProvider)));
        // one PoiManager a POI place provider
        PoiSourceFactory poiSources = new AlgorithmPoiSourceFactory(context, new ReflectedParcelableFactory(systemTimeProvider.get()),
                new NetworkClientConnector(networkCallFactoryProvider.get()));
        // the implementation is the event hub of the VisitPoiListener it starts (DelegateFactory: each needs the other)
        DelegateFactory<JedAiApiInternalImpl> hub = new DelegateFactory<>();
        Provider<PoiListener> visitPoiListenerProvider = DoubleCheck.provider(RegistrationMethods.create((Provider) hub,
                () -> new VisitPoiFinderImpl(() -> new PoiManager(poiSources), () -> hub.get().geofenceProvider),
                visitMonitorProvider, clientSettingsProvider, backgroundDispatcherProvider));
        this.implementationProvider = DoubleCheck.provider(() -> new JedAiApiInternalImpl(contextProvider.get(), handler,
                databaseHelperProvider.get(), timelineProvider.get(),
                new ReportIDCreator(contextProvider.get(), preferencesFactoryProvider.get()),
                foregroundServiceManagerProvider.get(), new PlaceDetectorFactory(contextProvider.get()),
                locationSourceProvider.get(), visitMonitorProvider.get(), new PersonalPoiManagerImpl(databaseHelperProvider.get()),
                () -> new PoiManager(poiSources), statsCalculators(), systemTimeProvider.get(),
                (PlaybackConfig) com.fenronor.jedai.core.internal.JedAIApiWrapperThreadSafe.getInstance().get(),
                new BatteryStateRecorder(contextProvider.get(), systemTimeProvider.get(),
                        new BatteryModeMonitor(contextProvider.get(), systemTimeProvider.get()),
                        (getFvalue) PostApplicationEventFactory.create().get()),
                new AudienceAnalyticsDevTools(visitMonitorProvider.get(), collectionSourceProvider.get(),
                        new DevToolsLostParts(), new DevToolsLostParts()), networkCallFactoryProvider.get(),
                visitPoiListenerProvider));
        DelegateFactory.setDelegate(hub, implementationProvider);
    }

    /** The stats calculators in the build, by the types each one calculates. */
    private Map<Stats.Type, StatsCalculator> statsCalculators() {
        Map<Stats.Type, StatsCalculator> calculators = new EnumMap<>(Stats.Type.class);
        calculators.put(Stats.Type.COMMUTE_DISTANCE, (StatsCalculator) RequiresSignInFactory.create(
                (Provider) DoubleCheck.provider(ClusterCalculatorFactory.getInstance()), systemTimeProvider).get());
        StatsCalculator locale = BaseRequest.create(new Capabilities(),
                (Provider) LocaleStatsCollectorFactory.getInstance()).get();
        for (Stats.Type type : new Stats.Type[]{Stats.Type.MULTILINGUAL, Stats.Type.LANGUAGES_NUMBER,
                Stats.Type.MAIN_KEYBOARD_LANGUAGE, Stats.Type.MAIN_KEYBOARD_COUNTRY,
                Stats.Type.SECOND_KEYBOARD_LANGUAGE, Stats.Type.SECOND_KEYBOARD_COUNTRY}) {
            calculators.put(type, locale);
        }
        calculators.put(Stats.Type.PARTIAL_DEPLOYMENT, (StatsCalculator) NotificationCancelerFactory.create(apiProvider).get());
        return calculators;
    }

    public static JedAIApiComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public JedAIApiInternal providesJedAiApiInternal() {
        return apiProvider.get();
    }

    @Override
    public Context providesContext() {
        return contextProvider.get();
    }

    @Override
    public CpuStatsProvider providesCpuStatsProvider() {
        throw new IllegalStateException("JedAI: CpuStatsProviderImpl is not in the build");
    }

    @Override
    public DeviceProperties providesDeviceProperties() {
        return devicePropertiesProvider.get();
    }

    @Override
    public ISharedPreferencesFactory providesPreferencesFactory() {
        return preferencesFactoryProvider.get();
    }

    @Override
    public JedAITask providesJedAITask() {
        throw new IllegalStateException("JedAI: JedAITask needs a CpuStatsProvider, not in the build");
    }

    @Override
    public ForegroundServiceManager providesForegroundServiceManager() {
        return foregroundServiceManagerProvider.get();
    }

    @Override
    public SystemTime providesSystemTime() {
        return systemTimeProvider.get();
    }

    @Override
    public CoroutineDispatcher provideMainHandlerDispatcher() {
        return mainDispatcherProvider.get();
    }

    @Override
    public CoroutineDispatcher provideBackgroundHandlerDispatcher() {
        return backgroundDispatcherProvider.get();
    }

    @Override
    public FenronorNetworkCallFactory provideNetworkCallFactory() {
        return networkCallFactoryProvider.get();
    }

    @Override
    public void inject(JedAIApiWrapperThreadSafe wrapper) {
        wrapper.foregroundServiceManager = foregroundServiceManagerProvider.get();
        wrapper.systemTime = systemTimeProvider.get();
        wrapper.clientSettings = clientSettingsProvider.get();
        wrapper.pointsStore = DoubleCheck.lazy(implementationProvider);
        // made now, so that it follows the foreground service from the start
        wrapper.pointsStore.get();
        foregroundServiceManagerProvider.get().register(contextProvider.get(), historyRecorderProvider.get());
    }

    private static final class Builder implements JedAIApiComponent.Builder {
        private ApiModule apiModule;
        private Context context;
        private Handler handler;

        @Override
        public JedAIApiComponent.Builder apiModule(ApiModule apiModule) {
            this.apiModule = dagger.internal.Preconditions.checkNotNull(apiModule);
            return this;
        }

        @Override
        public JedAIApiComponent.Builder context(Context context) {
            this.context = dagger.internal.Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public JedAIApiComponent.Builder handler(Handler handler) {
            this.handler = dagger.internal.Preconditions.checkNotNull(handler);
            return this;
        }

        @Override
        public JedAIApiComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(context, Context.class);
            dagger.internal.Preconditions.checkBuilderRequirement(handler, Handler.class);
            if (apiModule == null) {
                apiModule = new ApiModule();
            }
            return new JedAIComponent(context, handler, apiModule);
        }
    }
}
