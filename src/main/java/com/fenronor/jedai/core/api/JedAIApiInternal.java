/*
 * Extends the public JedAIApi with internal operations. These read the database helper and the
 * remote and local configs, and force updates of config, reports, clustering, flights,
 * transportation types and stats. They also read and write stats by type or by name, schedule,
 * cancel and send reports, and manage place detector configs and config listeners. Members marked
 * Keep stay in place when the code is shrunk.
 */
package com.fenronor.jedai.core.api;

import android.location.Location;
import android.util.JsonWriter;

import androidx.annotation.Keep;

import com.fenronor.jedai.common.JedAIApi;
import com.fenronor.jedai.common.config.JedAISDKConfig;
import com.fenronor.jedai.common.config.JedAISDKLocalConfig;
import com.fenronor.jedai.common.db.JedAiDatabaseHelper;
import com.fenronor.jedai.common.geofence.placedetector.BasePlaceDetectorConfig;
import com.fenronor.jedai.common.playback.PlaybackStateListener;
import com.fenronor.jedai.common.stats.MetricsType;
import com.fenronor.jedai.common.stats.Stats;
import com.fenronor.jedai.common.stats.TimeRange;
import com.fenronor.jedai.common.trip.TripModel;
import com.fenronor.jedai.core.config.ConfigListener;
import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator;
import com.fenronor.jedai.core.reporter.IReportFactory;
import com.fenronor.jedai.core.reporter.IScheduledReportsInventory;
import com.fenronor.jedai.core.reporter.ReportIDCreator;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface JedAIApiInternal extends JedAIApi {

    @Keep
    JedAiDatabaseHelper getJedAIDatabaseHelper();

    JedAISDKConfig getRemoteConfig();

    JedAISDKLocalConfig getLocalConfig();

    void forceConfigUpdate();

    void forceReportSend();

    @Keep
    Location getLocationFromId(long locationId);

    List<TripModel> getTripsByRange(long fromTime, long toTime);

    @Keep
    void setBroadcastingConfig(long activityMinTransitionTimeMillis, int locationUploadInterval, boolean isUseLocationBatching);

    void startPlayback(PlaybackStateListener playbackStateListener);

    @Keep
    long getInVehicleLocationRate();

    void forceClustering();

    /**
     * The fromTime and toTime bounds follow the same range form as getTripsByRange.
     */
    void forceFlightRecalculation(long fromTime, long toTime);

    void forceTransportationTypesRecalculation(long fromTime, long toTime);

    @Keep
    void forceStatsUpdate();

    @Keep
    void aggregate();

    @Keep
    void resetAggregations();

    /**
     * The two overloads select stats either by a Stats.Type value or by a name, both narrowed by a
     * TimeRange and an index key. Each returns a map keyed by string.
     */
    @Keep
    Map<String, Stats> getAllStatsWithIndexes(Stats.Type statsType, TimeRange timeRange, long indexKey);

    @Keep
    Map<String, Stats> getAllStatsWithIndexes(String statsName, TimeRange timeRange, long indexKey);

    /**
     * Also overloaded by Stats.Type or by name, and it takes the same visit and trip references,
     * time range and index key in both forms.
     */
    @Keep
    Stats getStats(Stats.Type statsType, String visitRef, String tripRef, TimeRange timeRange, long indexKey);

    @Keep
    Stats getStats(String statsName, String visitRef, String tripRef, TimeRange timeRange, long indexKey);

    /**
     * Registers a metric under a unique name with its MetricsType and the StatsCalculator that
     * computes it. The timeout in milliseconds is a boxed Long, so callers can pass null.
     */
    @Keep
    void registerExtendedMetric(String uniqueName, MetricsType classType, StatsCalculator code, Long timeoutMillis);

    /**
     * setStats is overloaded for Double, Integer and String values, and each form takes the same
     * visit and trip references.
     */
    @Keep
    void setStats(Stats.Type statsType, Double arg, String visitRef, String tripRef);

    @Keep
    void setStats(Stats.Type statsType, Integer arg, String visitRef, String tripRef);

    @Keep
    void setStats(Stats.Type statsType, String arg, String visitRef, String tripRef);

    @Keep
    Integer getReportPercentage(String reportId);

    @Keep
    void sendRealtimeReport(IReportFactory reportFactory);

    void scheduleReport(String id);

    void cancelReport(String id);

    @Keep
    void removePlaceDetectorConfigs(List<BasePlaceDetectorConfig> configs);

    /**
     * This overload adds the Boolean removeFromConfig flag that the single-argument form does not
     * take.
     */
    @Keep
    void removePlaceDetectorConfigs(List<BasePlaceDetectorConfig> configs, Boolean removeFromConfig);

    @Keep
    void addPlaceDetectorConfigs(List<BasePlaceDetectorConfig> configs);

    void addReportsInventory(IScheduledReportsInventory inventory);

    @Keep
    void addMandatoryReportsIds(Set<String> inventory);

    void addConfigListener(ConfigListener configListener);

    void removeConfigListener(ConfigListener configListener);

    ReportIDCreator getReportIDCreator();

    @Keep
    String getDailyReportUrl();

    /**
     * One of the two metadata writers; this one writes the anonymized form into the JsonWriter,
     * while writeReportMetaData writes the other form.
     */
    @Keep
    void writeAnonymizedReportMetaData(JsonWriter jsonWriter);

    void writeReportMetaData(JsonWriter jsonWriter);
}
