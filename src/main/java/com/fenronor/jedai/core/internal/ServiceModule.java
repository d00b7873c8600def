/*
 * Supplies implementations for the SDK's interfaces and for its StatsCalculator slots. Some
 * methods build a fresh object on every call, including two ConnectionStatsCalculator and two
 * AllClientsStatsCalculator variants that differ only by a boolean flag. The rest return their
 * argument unchanged, which binds a concrete class to the declared return type. Nine methods
 * return StatsCalculator, so a caller must choose by method, not by type.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import com.fenronor.jedai.core.api.JedAIApiInternal;
import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe;
import com.fenronor.jedai.core.clustering.HomeOfficeClusterCalculator;
import com.fenronor.jedai.core.metrics.stats.statscalculator.StatsCalculator;

public final class ServiceModule {
    /**
     * Passes false; provideOnlineStatsCalculator builds the same class with true.
     */
    public final StatsCalculator provideOfflineStatsCalculator() {
        return new ConnectionStatsCalculator(false);
    }

    /**
     * Returns whatever JedAIApiWrapperThreadSafe.getInstance() yields rather than creating a
     * wrapper here.
     */
    public final JedAIApiInternal provideJedAiApi() {
        return JedAIApiWrapperThreadSafe.getInstance();
    }

    public final StatsCalculator provideAllClientsCalculatorOn() {
        return new AllClientsStatsCalculator(true);
    }

    public final StatsCalculator provideAllClientsCalculatorOff() {
        return new AllClientsStatsCalculator(false);
    }

    public final HomeOfficeClusterCalculator provideHomeOfficeClusterCalculator() {
        return new HomeOfficeClusterCalculator();
    }

    public final StatsCalculator provideOnlineStatsCalculator() {
        return new ConnectionStatsCalculator(true);
    }

    /**
     * Builds a new CallingIdentity around the given Context on every call.
     */
    public final CallingIdentity provideClearCallingIdentity(Context context) {
        return new CallingIdentity(context);
    }

    /**
     * Returns the ForegroundServiceStart unchanged, which compiles only because it is a
     * ForegroundServiceUnavailable.
     */
    public final ForegroundServiceUnavailable provideForegroundServiceUnavailable(
            ForegroundServiceStart start) {
        return start;
    }

    public final StatsCalculator provideAnyClient(AnyClientStatsCalculator anyClient) {
        return anyClient;
    }

    public final StatsCalculator provideLocaleStatsCollector(LocaleStatsCollector localeStatsCollector) {
        return localeStatsCollector;
    }

    public final CallingWorkSource provideClearCallingWorkSource(ThreadPoolWorkSource workSource) {
        return workSource;
    }

    public final IScheduledReportsInventory provideScheduledReportsInventory(ScheduledReportsInventory inventory) {
        return inventory;
    }

    public final Enqueuer provideEnqueue(DefaultEnqueuer enqueuer) {
        return enqueuer;
    }

    public final PlayServicesAvailability provideGooglePlayServicesAvailable(
            PlayServicesAvailabilityChecker availabilityChecker) {
        return availabilityChecker;
    }

    public final WarningLogger provideWarning(DefaultWarningLogger warningLogger) {
        return warningLogger;
    }

    public final PeriodicTask providePeriodicTask(PeriodicStatsScheduler periodicStatsScheduler) {
        return periodicStatsScheduler;
    }

    public final StatsCalculator provideCancelAvailabilityErrorNotifications(
            AvailabilityErrorStatsCalculator availabilityErrorCalculator) {
        return availabilityErrorCalculator;
    }

    public final StatsCalculator provideApkVersion(ApkVersionStatsCalculator apkVersionCalculator) {
        return apkVersionCalculator;
    }

    public final StatsCalculator providePlayStorePossiblyUpdating(
            PlayStoreUpdateStatsCalculator playStoreUpdateCalculator) {
        return playStoreUpdateCalculator;
    }
}
