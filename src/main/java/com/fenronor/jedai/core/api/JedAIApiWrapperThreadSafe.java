package com.fenronor.jedai.core.api;

import android.location.Location;
import android.util.JsonWriter;

import com.fenronor.jedai.common.DevTools;
import com.fenronor.jedai.common.EventConfig;
import com.fenronor.jedai.common.JedAIEventListener;
import com.fenronor.jedai.common.JedAILogsListener;
import com.fenronor.jedai.common.config.JedAISDKConfig;
import com.fenronor.jedai.common.config.JedAISDKLocalConfig;
import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.common.geofence.placedetector.BasePlaceDetectorConfig;
import com.fenronor.jedai.common.playback.PlaybackStateListener;
import com.fenronor.jedai.common.poi.PersonalPoiManager;
import com.fenronor.jedai.common.schedule.JedAISchedule;
import com.fenronor.jedai.common.stats.MetricsType;
import com.fenronor.jedai.common.stats.Stats;
import com.fenronor.jedai.common.stats.TimeRange;
import com.fenronor.jedai.common.timeline.JedAITimeline;
import com.fenronor.jedai.common.trip.TripModel;
import com.fenronor.jedai.core.common.SystemTime;
import com.fenronor.jedai.core.config.ConfigListener;
import com.fenronor.jedai.core.internal.ClientSettings;
import com.fenronor.jedai.core.internal.JedAiApiInternalImpl;
import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator;
import com.fenronor.jedai.core.reporter.IReportFactory;
import com.fenronor.jedai.core.reporter.IScheduledReportsInventory;
import com.fenronor.jedai.core.reporter.ReportIDCreator;
import com.fenronor.jedai.core.service.ForegroundServiceManager;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The SDK's one {@link JedAIApiInternal} (ApiModule and ServiceModule hand it out): every call is synchronized and
 * goes to the implementation. Its fields are filled by {@link JedAIApiComponent#inject} (PointsInjector's names).
 */
public final class JedAIApiWrapperThreadSafe implements JedAIApiInternal {

    public SystemTime systemTime;

    public ForegroundServiceManager foregroundServiceManager;

    public ClientSettings clientSettings;

    private JedAIApiWrapperThreadSafe() {
    }

    public static JedAIApiWrapperThreadSafe getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        private static final JedAIApiWrapperThreadSafe INSTANCE = new JedAIApiWrapperThreadSafe();
    }

    /** The implementation, made on first use. */
    public dagger.Lazy<JedAiApiInternalImpl> pointsStore;

    private JedAiApiInternalImpl implementation() {
        return pointsStore.get();
    }

    /** Called by AlarmWakeupReceiver every six minutes. */
    public synchronized void handleAlarmWakeup() {
        implementation().handleAlarmWakeup();
    }

    public synchronized void refreshAfterWakeup() {
        implementation().refreshAfterWakeup();
    }

    @Override
    public synchronized void addEventListener(JedAIEventListener listener, EventConfig config) {
        implementation().addEventListener(listener, config);
    }

    @Override
    public synchronized void removeEventListener(JedAIEventListener listener) {
        implementation().removeEventListener(listener);
    }

    @Override
    public synchronized void addLogsListener(JedAILogsListener listener) {
        implementation().addLogsListener(listener);
    }

    @Override
    public synchronized void removeLogsListener(JedAILogsListener listener) {
        implementation().removeLogsListener(listener);
    }

    @Override
    public synchronized DevTools getDevTools() {
        return implementation().getDevTools();
    }

    @Override
    public synchronized JedAISchedule getSchedule() {
        return implementation().getSchedule();
    }

    @Override
    public synchronized JedAITimeline getTimeline() {
        return implementation().getTimeline();
    }

    @Override
    public synchronized PersonalPoiManager getPersonalPoiManager() {
        return implementation().getPersonalPoiManager();
    }

    @Override
    public synchronized JedAiDatabaseHelper getJedAIDatabaseHelper() {
        return implementation().getJedAIDatabaseHelper();
    }

    @Override
    public synchronized JedAISDKConfig getRemoteConfig() {
        return implementation().getRemoteConfig();
    }

    @Override
    public synchronized JedAISDKLocalConfig getLocalConfig() {
        return implementation().getLocalConfig();
    }

    @Override
    public synchronized void forceConfigUpdate() {
        implementation().forceConfigUpdate();
    }

    @Override
    public synchronized void forceReportSend() {
        implementation().forceReportSend();
    }

    @Override
    public synchronized Location getLocationFromId(long locationId) {
        return implementation().getLocationFromId(locationId);
    }

    @Override
    public synchronized List<TripModel> getTripsByRange(long fromTime, long toTime) {
        return implementation().getTripsByRange(fromTime, toTime);
    }

    @Override
    public synchronized void setBroadcastingConfig(long activityMinTransitionTimeMillis, int locationUploadInterval, boolean isUseLocationBatching) {
        implementation().setBroadcastingConfig(activityMinTransitionTimeMillis, locationUploadInterval, isUseLocationBatching);
    }

    @Override
    public synchronized void startPlayback(PlaybackStateListener playbackStateListener) {
        implementation().startPlayback(playbackStateListener);
    }

    @Override
    public synchronized long getInVehicleLocationRate() {
        return implementation().getInVehicleLocationRate();
    }

    @Override
    public synchronized void forceClustering() {
        implementation().forceClustering();
    }

    @Override
    public synchronized void forceFlightRecalculation(long fromTime, long toTime) {
        implementation().forceFlightRecalculation(fromTime, toTime);
    }

    @Override
    public synchronized void forceTransportationTypesRecalculation(long fromTime, long toTime) {
        implementation().forceTransportationTypesRecalculation(fromTime, toTime);
    }

    @Override
    public synchronized void forceStatsUpdate() {
        implementation().forceStatsUpdate();
    }

    @Override
    public synchronized void aggregate() {
        implementation().aggregate();
    }

    @Override
    public synchronized void resetAggregations() {
        implementation().resetAggregations();
    }

    @Override
    public synchronized Map<String, Stats> getAllStatsWithIndexes(Stats.Type statsType, TimeRange timeRange, long indexKey) {
        return implementation().getAllStatsWithIndexes(statsType, timeRange, indexKey);
    }

    @Override
    public synchronized Map<String, Stats> getAllStatsWithIndexes(String statsName, TimeRange timeRange, long indexKey) {
        return implementation().getAllStatsWithIndexes(statsName, timeRange, indexKey);
    }

    @Override
    public synchronized Stats getStats(Stats.Type statsType, String visitRef, String tripRef, TimeRange timeRange, long indexKey) {
        return implementation().getStats(statsType, visitRef, tripRef, timeRange, indexKey);
    }

    @Override
    public synchronized Stats getStats(String statsName, String visitRef, String tripRef, TimeRange timeRange, long indexKey) {
        return implementation().getStats(statsName, visitRef, tripRef, timeRange, indexKey);
    }

    @Override
    public synchronized void registerExtendedMetric(String uniqueName, MetricsType classType, StatsCalculator code, Long timeoutMillis) {
        implementation().registerExtendedMetric(uniqueName, classType, code, timeoutMillis);
    }

    @Override
    public synchronized void setStats(Stats.Type statsType, Double arg, String visitRef, String tripRef) {
        implementation().setStats(statsType, arg, visitRef, tripRef);
    }

    @Override
    public synchronized void setStats(Stats.Type statsType, Integer arg, String visitRef, String tripRef) {
        implementation().setStats(statsType, arg, visitRef, tripRef);
    }

    @Override
    public synchronized void setStats(Stats.Type statsType, String arg, String visitRef, String tripRef) {
        implementation().setStats(statsType, arg, visitRef, tripRef);
    }

    @Override
    public synchronized Integer getReportPercentage(String reportId) {
        return implementation().getReportPercentage(reportId);
    }

    @Override
    public synchronized void sendRealtimeReport(IReportFactory reportFactory) {
        implementation().sendRealtimeReport(reportFactory);
    }

    @Override
    public synchronized void scheduleReport(String id) {
        implementation().scheduleReport(id);
    }

    @Override
    public synchronized void cancelReport(String id) {
        implementation().cancelReport(id);
    }

    @Override
    public synchronized void removePlaceDetectorConfigs(List<BasePlaceDetectorConfig> configs) {
        implementation().removePlaceDetectorConfigs(configs);
    }

    @Override
    public synchronized void removePlaceDetectorConfigs(List<BasePlaceDetectorConfig> configs, Boolean removeFromConfig) {
        implementation().removePlaceDetectorConfigs(configs, removeFromConfig);
    }

    @Override
    public synchronized void addPlaceDetectorConfigs(List<BasePlaceDetectorConfig> configs) {
        implementation().addPlaceDetectorConfigs(configs);
    }

    @Override
    public synchronized void addReportsInventory(IScheduledReportsInventory inventory) {
        implementation().addReportsInventory(inventory);
    }

    @Override
    public synchronized void addMandatoryReportsIds(Set<String> inventory) {
        implementation().addMandatoryReportsIds(inventory);
    }

    @Override
    public synchronized void addConfigListener(ConfigListener configListener) {
        implementation().addConfigListener(configListener);
    }

    @Override
    public synchronized void removeConfigListener(ConfigListener configListener) {
        implementation().removeConfigListener(configListener);
    }

    @Override
    public synchronized ReportIDCreator getReportIDCreator() {
        return implementation().getReportIDCreator();
    }

    @Override
    public synchronized String getDailyReportUrl() {
        return implementation().getDailyReportUrl();
    }

    @Override
    public synchronized void writeAnonymizedReportMetaData(JsonWriter jsonWriter) {
        implementation().writeAnonymizedReportMetaData(jsonWriter);
    }

    @Override
    public synchronized void writeReportMetaData(JsonWriter jsonWriter) {
        implementation().writeReportMetaData(jsonWriter);
    }
}
