/*
 * Declares the accessors of the app's dependency graph: each no-argument method returns one
 * ready-built object, such as stores, schedulers, trackers and network helpers. One inject method
 * fills an instance the platform creates itself, and the nested Builder takes the outside objects
 * the graph starts from before build() returns the component. Several accessors share a return
 * type (SystemTime, KeyValueStore, WorkQueue), so callers must pick the method by name rather than
 * by type.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.common.DevTools;
import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.common.playback.PlaybackConfig;
import com.fenronor.jedai.common.poi.PersonalPoiManager;
import com.fenronor.jedai.common.schedule.JedAISchedule;
import com.fenronor.jedai.common.timeline.JedAITimeline;

public interface AppComponent {
    /**
     * Has the same return type as systemTimeProvider. The implementation decides whether the two
     * return one instance or separate ones.
     */
    com.fenronor.jedai.core.common.SystemTime systemTime();

    LocationEngine locationEngine();

    DailyReportScheduler dailyReportScheduler();

    BatteryBroadcastReceiver batteryBroadcastReceiver();

    TaskChain taskChain();

    VehicleLocationPolicy vehicleLocationPolicy();

    LocationFlusher locationFlusher();

    DevTools devTools();

    FeatureLoader featureLoader();

    LocalConfigStore localConfigStore();

    /**
     * Returns the dump wrapped in a ConnectionResult rather than a bare DiagnosticsDump.
     */
    ConnectionResult<DiagnosticsDump> diagnosticsDumpResult();

    EventObserver eventObserver();

    OfficeDirectory officeDirectory();

    WarningReporter warningReporter();

    IScheduledReportsInventory scheduledReportsInventory();

    FrequencyFilter frequencyFilter();

    ZoneMonitor zoneMonitor();

    BrandInfoProvider brandInfoProvider();

    RecordMerger recordMerger();

    com.fenronor.jedai.core.storage.preferences.ISharedPreferencesFactory sharedPreferencesFactory();

    /**
     * The first of two WorkQueue accessors; secondaryWorkQueue returns the other.
     */
    work.WorkQueue primaryWorkQueue();

    DeviceWatcher deviceWatcher();

    LocationAvailabilityTracker locationAvailabilityTracker();

    /**
     * The first of three KeyValueStore accessors, along with secondaryKeyValueStore and
     * tertiaryKeyValueStore. They share a type, so they should not be treated as interchangeable.
     */
    KeyValueStore primaryKeyValueStore();

    WeekendCalendar weekendCalendar();

    com.fenronor.jedai.core.common.CpuStatsProvider cpuStatsProvider();

    TransactionHandler transactionHandler();

    com.fenronor.jedai.core.reporter.ReportIDCreator reportIdCreator();

    LocationRepositoryModule locationRepositoryModule();

    com.fenronor.jedai.core.repository.location.LocationHistory locationHistory();

    com.fenronor.jedai.core.common.SystemTime systemTimeProvider();

    StorageQuota storageQuota();

    FenceController fenceController();

    EventBroker eventBroker();

    JedAiDatabaseHelper databaseHelper();

    ForegroundServicePolicy foregroundServicePolicy();

    JedAITimeline timeline();

    KeyValueStore secondaryKeyValueStore();

    ClientSettings clientSettingsBuilder();

    /**
     * Rather than returning an object, this supplies dependencies to a receiver that was already
     * constructed outside the graph. It must be called before the receiver relies on them.
     */
    void inject(com.fenronor.jedai.core.service.broadcast.TransitionBroadcastReceiver transitionBroadcastReceiver);

    WaitTimePolicy waitTimePolicy();

    UpdateCounter updateCounter();

    GeofenceRemover geofenceRemover();

    com.fenronor.jedai.core.common.DeviceProperties deviceProperties();

    TextFileWriter textFileWriter();

    PersonalPoiManager personalPoiManager();

    PlacesStore placesStore();

    ConfidenceEstimator confidenceEstimator();

    IntervalScheduler intervalScheduler();

    GeoHasher geoHasher();

    ClientVersionProvider clientVersionProvider();

    BinderMonitor binderMonitor();

    JedAISchedule schedule();

    RequestBuilder requestBuilder();

    SessionTracker sessionTracker();

    TimerController timerController();

    StatsQuery statsQuery();

    PlayServicesChecker playServicesChecker();

    com.fenronor.jedai.core.service.JedAITask jedAiTask();

    com.fenronor.jedai.core.service.ForegroundServiceManager foregroundServiceManager();

    TripTracker tripTracker();

    UsageLog usageLog();

    com.fenronor.jedai.core.network.FenronorNetworkCallFactory networkCallFactory();

    SuccessHandler successHandler();

    KeyValueStore tertiaryKeyValueStore();

    work.WorkQueue secondaryWorkQueue();

    MicrosegmentsSnapshotReporter microsegmentsSnapshotReporter();

    /**
     * Collects the objects the graph cannot make itself: context, handler, playback config, entity
     * registry, report ID source and task provider. Each setter returns the builder for chaining,
     * and build() comes last.
     */
    interface Builder {
        Builder entityRegistry(EntityRegistry entityRegistry);

        Builder reportIdSource(ReportIdSource reportIdSource);

        AppComponent build();

        Builder handler(Handler handler);

        Builder playbackConfig(PlaybackConfig playbackConfig);

        Builder context(Context context);

        Builder taskProvider(JedAiTaskProvider taskProvider);
    }
}
