package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.util.JsonWriter;

import com.fenronor.jedai.common.ApplicationEvent;
import com.fenronor.jedai.common.ApplicationEventListener;
import com.fenronor.jedai.common.DevTools;
import com.fenronor.jedai.common.EventConfig;
import com.fenronor.jedai.common.JedAIEvent;
import com.fenronor.jedai.common.JedAIEventListener;
import com.fenronor.jedai.common.JedAILogsListener;
import com.fenronor.jedai.common.activity.Activity;
import com.fenronor.jedai.common.config.JedAISDKConfig;
import com.fenronor.jedai.common.config.JedAISDKLocalConfig;
import com.fenronor.jedai.common.contracts.LocationHistoryContract;
import com.fenronor.jedai.common.contracts.TripContract;
import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.common.geofence.placedetector.BasePlaceDetectorConfig;
import com.fenronor.jedai.common.session.AppSessionEvent;
import com.fenronor.jedai.common.session.AppSessionEventListener;
import com.fenronor.jedai.common.playback.PlaybackConfig;
import com.fenronor.jedai.common.playback.PlaybackState;
import com.fenronor.jedai.common.playback.PlaybackStateListener;
import com.fenronor.jedai.common.poi.PersonalPoiManager;
import com.fenronor.jedai.common.poi.Point;
import com.fenronor.jedai.common.schedule.JedAISchedule;
import com.fenronor.jedai.common.stats.DataType;
import com.fenronor.jedai.common.stats.MetricsType;
import com.fenronor.jedai.common.stats.Stats;
import com.fenronor.jedai.common.stats.StatsStatus;
import com.fenronor.jedai.common.stats.TimeRange;
import com.fenronor.jedai.common.timeline.JedAITimeline;
import com.fenronor.jedai.common.trip.TripModel;
import com.fenronor.jedai.common.visit.Visit;
import com.fenronor.jedai.common.visit.VisitEvent;
import com.fenronor.jedai.core.api.JedAIApiInternal;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.config.ConfigListener;
import com.fenronor.jedai.core.logger.JedAILogger;
import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator;
import com.fenronor.jedai.core.network.FenronorNetworkCallFactory;
import com.fenronor.jedai.core.network.NetworkCall;
import com.fenronor.jedai.core.reporter.IReportFactory;
import com.fenronor.jedai.core.reporter.IScheduledReportsInventory;
import com.fenronor.jedai.core.reporter.ReportIDCreator;
import com.fenronor.jedai.core.service.AlarmWakeupReceiver;
import com.fenronor.jedai.core.service.ForegroundServiceManager;
import com.fenronor.jedai.core.service.ForegroundServiceState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.TimeZone;

/**
 * The SDK's API implementation (JedAIApiWrapperThreadSafe delegates to it; PointsInjector hands it in as a Lazy).
 * It follows the foreground service: while tracking is active, fixes from the location source go to the
 * geofences and the visit monitor (visit start 1, end 2), battery and doze changes are recorded as app events and the
 * alarm wakeup runs every six minutes; events go to each listener whose EventConfig takes them.
 * getStats runs the calculator of the asked type over the database; a playback plays the recorded fixes of the playback
 * config through the location source's listeners; the schedule is built from the recorded visits and activities, and a
 * realtime report goes out through the SDK's network calls. The remote config is the SDK's defaults (nothing fetches
 * one). The parts whose classes the tree lacks (the other stats calculators, the report scheduler, the config fetch)
 * answer with an exception that names them. It is the SDK's event hub: VisitPoiListener, started and stopped with
 * tracking and handed the POI configs of the place detectors, listens here for the visits it gives their POIs.
 */
public final class JedAiApiInternalImpl implements JedAIApiInternal, ServiceStateCallback, BatteryBroadcastReceiver {
    private static final JedAILogger logger = JedAILogger.getLogger(JedAiApiInternalImpl.class);
    private static final long ALARM_WAKEUP_MILLIS = 360000L;

    private final Context context;
    private final Handler handler;
    private final PlaybackConfig playbackConfig;
    private final BatteryStateRecorder batteryStates;
    private final JedAiDatabaseHelper databaseHelper;
    private final JedAITimeline timeline;
    private final ReportIDCreator reportIDCreator;
    final GeofenceProvider geofenceProvider;
    private final javax.inject.Provider<PoiListener> visitPoiListener;
    private final LocationSource locationSource;
    private final TagHolder visitMonitor;
    private final PersonalPoiManager personalPoiManager;
    private final Map<Stats.Type, StatsCalculator> statsCalculators;
    private final SystemTime time;
    private final JedAILogger sdkLogger = new JedAILogger("com.fenronor.jedai");
    private final Map<JedAIEventListener, EventConfig> listeners = new LinkedHashMap<>();
    private final DevTools devTools;
    private final ScheduleGenerator schedule;
    private final LocalConfigHolder localConfig = new LocalConfigHolder();
    private final JedAISDKConfig remoteConfig = new JedAISDKConfig();
    private final List<ConfigListener> configListeners = new CopyOnWriteArrayList<>();
    private final FenronorNetworkCallFactory networkCalls;
    private boolean tracking;

    public JedAiApiInternalImpl(Context context, Handler handler, JedAiDatabaseHelper databaseHelper, JedAITimeline timeline,
                                ReportIDCreator reportIDCreator, ForegroundServiceManager foregroundServiceManager,
                                PlaceDetectorFactory placeDetectorFactory, LocationSource locationSource, TagHolder visitMonitor,
                                PersonalPoiManager personalPoiManager, javax.inject.Provider<PoiManager> poiManagers,
                                Map<Stats.Type, StatsCalculator> statsCalculators,
                                SystemTime time, PlaybackConfig playbackConfig, BatteryStateRecorder batteryStates,
                                DevTools devTools, FenronorNetworkCallFactory networkCalls,
                                javax.inject.Provider<PoiListener> visitPoiListener) {
        this.visitPoiListener = visitPoiListener;
        this.devTools = devTools;
        this.networkCalls = networkCalls;
        this.schedule = new ScheduleGenerator(new VisitScheduleSource(databaseHelper));
        this.context = context;
        this.handler = handler;
        this.playbackConfig = playbackConfig;
        this.batteryStates = batteryStates;
        this.statsCalculators = statsCalculators;
        this.time = time;
        this.databaseHelper = databaseHelper;
        this.timeline = timeline;
        this.reportIDCreator = reportIDCreator;
        this.personalPoiManager = personalPoiManager;
        this.geofenceProvider = new GeofenceProvider(handler, placeDetectorFactory, personalPoiManager, poiManagers, this::dispatch);
        this.locationSource = locationSource;
        this.locationSource.addListener(geofenceProvider);
        this.visitMonitor = visitMonitor;
        visitMonitor.addListener(new TagHolder.VisitListener() {
            @Override
            public void onVisitStarted(Visit visit) {
                dispatch(new VisitEvent(visit.getId(), visit.getEnterDateTime(),
                        new Point(visit.getLatitude(), visit.getLongitude()), visit.getPoiModel(), 1L));
            }

            @Override
            public void onVisitCleared(Visit visit, TagHolder.ChangeReason reason) {
                if (reason == TagHolder.ChangeReason.EXIT) {
                    dispatch(new VisitEvent(visit.getId(), visit.getExitDateTime(),
                            new Point(visit.getLatitude(), visit.getLongitude()), visit.getPoiModel(), 2L));
                }
            }
        });
        foregroundServiceManager.register(context, this);
    }

    private synchronized void dispatch(JedAIEvent event) {
        for (Map.Entry<JedAIEventListener, EventConfig> entry : new ArrayList<>(listeners.entrySet())) {
            if (entry.getValue().accepts(event)) {
                entry.getKey().onEvent(event);
            }
        }
    }

    @Override
    public String getName() {
        return "JedAiApiInternal";
    }

    /** Tracking follows the foreground service: active starts the location source, anything else stops it. */
    @Override
    public synchronized void setState(ForegroundServiceState state) {
        boolean active = state == ForegroundServiceState.Active.INSTANCE;
        if (active == tracking) {
            return;
        }
        tracking = active;
        if (active) {
            geofenceProvider.register();
            visitMonitor.start();
            locationSource.start();
            batteryStates.start();
            visitPoiListener.get().start();
            AlarmWakeupReceiver.Companion.schedule(context, SystemClock.elapsedRealtime() + ALARM_WAKEUP_MILLIS);
        } else {
            visitPoiListener.get().stop();
            batteryStates.stop();
            locationSource.stop();
            visitMonitor.stop();
            geofenceProvider.unregister();
        }
        logger.fine("Tracking " + (active ? "started" : "stopped"));
    }

    /** The alarm woke the core: the newest fix is checked against the geofences even if no update came. */
    public synchronized void handleAlarmWakeup() {
        Location last = tracking ? locationSource.getLastLocation() : null;
        if (last != null) {
            geofenceProvider.onLocationChanged(last);
        }
    }

    /** After a wakeup the location updates are requested afresh. */
    public synchronized void refreshAfterWakeup() {
        if (tracking) {
            locationSource.stop();
            locationSource.start();
        }
    }

    static UnsupportedOperationException notInBuild(String part) {
        return new UnsupportedOperationException("JedAI: " + part + " is not in the build");
    }

    @Override
    public synchronized void addEventListener(JedAIEventListener listener, EventConfig config) {
        listeners.put(listener, config);
    }

    @Override
    public synchronized void removeEventListener(JedAIEventListener listener) {
        listeners.remove(listener);
    }

    /** The event hub: a listener for the events its config takes. */
    @Override
    public void dispatch(JedAIEventListener listener, EventConfig eventConfig) {
        addEventListener(listener, eventConfig);
    }

    @Override
    public void unregister(JedAIEventListener listener) {
        removeEventListener(listener);
    }

    @Override
    public void register(ApplicationEventListener applicationEventListener) {
        throw notInBuild("the application event listeners");
    }

    @Override
    public void unregister(ApplicationEventListener applicationEventListener) {
        throw notInBuild("the application event listeners");
    }

    @Override
    public void unregister(ApplicationEvent applicationEvent) {
        throw notInBuild("the application event listeners");
    }

    @Override
    public void register(AppSessionEventListener appSessionEventListener) {
        throw notInBuild("the app session events");
    }

    @Override
    public void update(AppSessionEventListener appSessionEventListener) {
        throw notInBuild("the app session events");
    }

    @Override
    public void register(AppSessionEvent appSessionEvent) {
        throw notInBuild("the app session events");
    }

    @Override
    public void dispatch() {
        throw notInBuild("the event hub's dispatch");
    }

    @Override
    public void register() {
        throw notInBuild("the event hub's registration");
    }

    @Override
    public void register(long fromTimestampMillis, int eventType, long toTimestampMillis, Location location) {
        throw notInBuild("the sensing event records");
    }

    @Override
    public void register(int eventType, long timestampMillis, Location location) {
        throw notInBuild("the sensing event records");
    }

    @Override
    public void register(long timestampMillis, Activity otherDetectedActivity, Location location) {
        throw notInBuild("the sensing event records");
    }

    @Override
    public void dispatch(EventRecord eventRecord, Location location, String err, boolean isAppEvent) {
        throw notInBuild("the sensing event records");
    }

    @Override
    public void dispatch(int eventType, int eventValue, Location location, long timestamp) {
        throw notInBuild("the sensing event records");
    }

    @Override
    public void dispatch(int eventType, int eventValue, Location location, long timestamp, int duration) {
        throw notInBuild("the sensing event records");
    }

    @Override
    public void addLogsListener(JedAILogsListener listener) {
        sdkLogger.addListener(listener);
    }

    @Override
    public void removeLogsListener(JedAILogsListener listener) {
        sdkLogger.removeListener(listener);
    }

    @Override
    public DevTools getDevTools() {
        return devTools;
    }

    @Override
    public JedAISchedule getSchedule() {
        return schedule;
    }

    @Override
    public JedAITimeline getTimeline() {
        return timeline;
    }

    @Override
    public PersonalPoiManager getPersonalPoiManager() {
        return personalPoiManager;
    }

    @Override
    public JedAiDatabaseHelper getJedAIDatabaseHelper() {
        return databaseHelper;
    }

    @Override
    public JedAISDKConfig getRemoteConfig() {
        return remoteConfig;
    }

    @Override
    public JedAISDKLocalConfig getLocalConfig() {
        return localConfig.config;
    }

    @Override
    public void forceConfigUpdate() {
        throw notInBuild("the remote config");
    }

    @Override
    public void forceReportSend() {
        throw notInBuild("the report scheduler");
    }

    @Override
    public Location getLocationFromId(long locationId) {
        List<Location> found = databaseHelper.query("SELECT " + LocationHistoryContract.COLUMN_NAME_PROVIDER + ", "
                        + LocationHistoryContract.COLUMN_NAME_LATITUDE + ", " + LocationHistoryContract.COLUMN_NAME_LONGITUDE + ", "
                        + LocationHistoryContract.COLUMN_NAME_LOCATION_TIME + ", " + LocationHistoryContract.COLUMN_NAME_ACCURACY
                        + " FROM " + LocationHistoryContract.TABLE_NAME + " WHERE " + LocationHistoryContract._ID + " = ?",
                new String[]{String.valueOf(locationId)}, cursor -> {
                    Location location = new Location(cursor.getString(0));
                    location.setLatitude(cursor.getDouble(1));
                    location.setLongitude(cursor.getDouble(2));
                    location.setTime(cursor.getLong(3));
                    location.setAccuracy(cursor.getFloat(4));
                    return location;
                });
        return found.isEmpty() ? null : found.get(0);
    }

    @Override
    public List<TripModel> getTripsByRange(long fromTime, long toTime) {
        return databaseHelper.query("SELECT " + TripContract._ID + ", " + TripContract.COLUMN_START_TIMESTAMP + ", "
                        + TripContract.COLUMN_START_TIMESTAMP_LOCAL + ", " + TripContract.COLUMN_STOP_TIMESTAMP + ", "
                        + TripContract.COLUMN_STOP_TIMESTAMP_LOCAL + ", " + TripContract.COLUMN_DRIVING_TIME + ", "
                        + TripContract.COLUMN_DRIVING_DISTANCE + ", " + TripContract.COLUMN_AVG_SPEED + ", "
                        + TripContract.COLUMN_START_LATITUDE + ", " + TripContract.COLUMN_START_LONGITUDE + ", "
                        + TripContract.COLUMN_STOP_LATITUDE + ", " + TripContract.COLUMN_STOP_LONGITUDE + ", "
                        + TripContract.COLUMN_VEHICLE_TYPE + ", " + TripContract.COLUMN_START_COUNTRY + ", "
                        + TripContract.COLUMN_STOP_COUNTRY + " FROM " + TripContract.TABLE_NAME + " WHERE "
                        + TripContract.COLUMN_STOP_TIMESTAMP + " > ? AND " + TripContract.COLUMN_START_TIMESTAMP + " < ? ORDER BY "
                        + TripContract.COLUMN_START_TIMESTAMP, new String[]{String.valueOf(fromTime), String.valueOf(toTime)},
                cursor -> new TripModel(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getLong(3),
                        cursor.getLong(4), cursor.getLong(5), cursor.getDouble(6), cursor.getDouble(7), cursor.getDouble(8),
                        cursor.getDouble(9), cursor.getDouble(10), cursor.getDouble(11), cursor.getInt(12),
                        cursor.getString(13), cursor.getString(14)));
    }

    @Override
    public void setBroadcastingConfig(long activityMinTransitionTimeMillis, int locationUploadInterval, boolean isUseLocationBatching) {
        throw notInBuild("the broadcasting config");
    }

    @Override
    public void startPlayback(PlaybackStateListener playbackStateListener) {
        handler.post(() -> play(playbackStateListener));
    }

    /** Each recorded fix goes to the location source's listeners as a live one would; progress is the share played. */
    private void play(PlaybackStateListener listener) {
        if (!playbackConfig.isPlaybackMode()) {
            listener.onStateChange(PlaybackState.STATE_IDLE);
            return;
        }
        List<Location> fixes;
        try {
            fixes = new PlaybackSource(playbackConfig).read();
        } catch (RuntimeException e) {
            logger.error(e, "Playback data unreadable: " + playbackConfig.getDataUri());
            listener.onStateChange(PlaybackState.STATE_ERROR);
            return;
        }
        listener.onStateChange(PlaybackState.STATE_PLAYBACK);
        for (int i = 0; i < fixes.size(); i++) {
            locationSource.deliver(fixes.get(i));
            listener.onPlaybackProgress(fixes.get(i).getTime(), (i + 1) * 100 / fixes.size());
        }
        listener.onStateChange(PlaybackState.STATE_FINISHED);
    }

    @Override
    public long getInVehicleLocationRate() {
        throw notInBuild("the in-vehicle location rate");
    }

    @Override
    public void forceClustering() {
        throw notInBuild("clustering (ClusteringAlgorithmImpl)");
    }

    @Override
    public void forceFlightRecalculation(long fromTime, long toTime) {
        throw notInBuild("flight recalculation");
    }

    @Override
    public void forceTransportationTypesRecalculation(long fromTime, long toTime) {
        throw notInBuild("the transportation model");
    }

    @Override
    public void forceStatsUpdate() {
        throw notInBuild("the stats calculators");
    }

    @Override
    public void aggregate() {
        throw notInBuild("the stats calculators");
    }

    @Override
    public void resetAggregations() {
        throw notInBuild("the stats calculators");
    }

    @Override
    public Map<String, Stats> getAllStatsWithIndexes(Stats.Type statsType, TimeRange timeRange, long indexKey) {
        throw notInBuild("the stats calculators");
    }

    @Override
    public Map<String, Stats> getAllStatsWithIndexes(String statsName, TimeRange timeRange, long indexKey) {
        throw notInBuild("the stats calculators");
    }

    @Override
    public Stats getStats(Stats.Type statsType, String visitRef, String tripRef, TimeRange timeRange, long indexKey) {
        StatsCalculator calculator = statsCalculators.get(statsType);
        if (calculator == null) {
            throw notInBuild("the calculator of " + statsType);
        }
        StatsRange range = (StatsRange) new StatsRangeResolver(new StatsRange.Source(), time)
                .resolve(timeRange, time.currentTimeMillis());
        List<StatsResult> results = calculator.calculate(databaseHelper, statsType, range.start, range.end);
        if (results == null) {
            return null;
        }
        for (StatsResult result : results) {
            ColumnValue value = result.getValue();
            if (value.getType() == statsType) {
                long now = time.currentTimeMillis();
                DataType dataType = statsType.getDataType();
                return new ChannelRecord(statsType.getValue(), timeRange, Etag.of(0), Etag.of(0), now,
                        now + TimeZone.getDefault().getOffset(now), result.getKey(), null,
                        dataType == DataType.STRING ? value.getStringValue() : null,
                        dataType == DataType.DECIMAL ? Double.valueOf(value.getDoubleValue()) : null,
                        dataType == DataType.INTEGER ? Integer.valueOf(value.getIntValue()) : null,
                        dataType, StatsStatus.COMPLETE.getValue());
            }
        }
        return null;
    }

    @Override
    public Stats getStats(String statsName, String visitRef, String tripRef, TimeRange timeRange, long indexKey) {
        return getStats(Stats.Type.getByName(statsName), visitRef, tripRef, timeRange, indexKey);
    }

    @Override
    public void registerExtendedMetric(String uniqueName, MetricsType classType, StatsCalculator code, Long timeoutMillis) {
        throw notInBuild("the stats calculators");
    }

    @Override
    public void setStats(Stats.Type statsType, Double arg, String visitRef, String tripRef) {
        throw notInBuild("the stats calculators");
    }

    @Override
    public void setStats(Stats.Type statsType, Integer arg, String visitRef, String tripRef) {
        throw notInBuild("the stats calculators");
    }

    @Override
    public void setStats(Stats.Type statsType, String arg, String visitRef, String tripRef) {
        throw notInBuild("the stats calculators");
    }

    @Override
    public Integer getReportPercentage(String reportId) {
        throw notInBuild("the report scheduler");
    }

    @Override
    public void sendRealtimeReport(IReportFactory reportFactory) {
        networkCalls.createCall(reportFactory.generate().createRequest()).enqueue(new NetworkCall.Callback() {
            @Override
            public void onResponse(NetworkCall call, NetworkCall.Response response) {
                logger.fine("Realtime report " + reportFactory.getId() + " sent: " + response.code);
            }

            @Override
            public void onFailure(NetworkCall call, IOException error) {
                logger.error(error, "Realtime report " + reportFactory.getId() + " failed");
            }
        });
    }

    @Override
    public void scheduleReport(String id) {
        throw notInBuild("the report scheduler");
    }

    @Override
    public void cancelReport(String id) {
        throw notInBuild("the report scheduler");
    }

    @Override
    public void removePlaceDetectorConfigs(List<BasePlaceDetectorConfig> configs) {
        geofenceProvider.removeConfigs(configs);
        visitPoiListener.get().updateConfigs(geofenceProvider.getPoiConfigs());
    }

    @Override
    public void removePlaceDetectorConfigs(List<BasePlaceDetectorConfig> configs, Boolean removeFromConfig) {
        geofenceProvider.removeConfigs(configs, removeFromConfig);
        visitPoiListener.get().updateConfigs(geofenceProvider.getPoiConfigs());
    }

    @Override
    public void addPlaceDetectorConfigs(List<BasePlaceDetectorConfig> configs) {
        geofenceProvider.addConfigs(configs);
        visitPoiListener.get().updateConfigs(geofenceProvider.getPoiConfigs());
    }

    @Override
    public void addReportsInventory(IScheduledReportsInventory inventory) {
        throw notInBuild("the report scheduler");
    }

    @Override
    public void addMandatoryReportsIds(Set<String> inventory) {
        localConfig.config.addMandatoryReports(inventory);
    }

    @Override
    public void addConfigListener(ConfigListener configListener) {
        configListeners.add(configListener);
    }

    @Override
    public void removeConfigListener(ConfigListener configListener) {
        configListeners.remove(configListener);
    }

    @Override
    public ReportIDCreator getReportIDCreator() {
        return reportIDCreator;
    }

    @Override
    public String getDailyReportUrl() {
        throw notInBuild("the report scheduler");
    }

    @Override
    public void writeAnonymizedReportMetaData(JsonWriter jsonWriter) {
        throw notInBuild("the report metadata");
    }

    @Override
    public void writeReportMetaData(JsonWriter jsonWriter) {
        throw notInBuild("the report metadata");
    }
}
