/*
 * Dagger factory that builds a new UserStateImpl on each get call, asking each of its eight
 * providers for an instance in a fixed order and passing seven of them to the constructor. The
 * SystemTime provider is still asked for an instance, so whatever creating it involves still
 * happens, but the value is dropped because UserStateImpl takes no time source. Instances come
 * only from create, which stores the providers without checking them; each provider decides
 * whether its get returns a shared or a fresh object, and therefore whether two UserStateImpl
 * instances share collaborators.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.poi.PersonalPoiManager;
import com.fenronor.jedai.core.common.SystemTime;

public final class UserStateImplFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<com.fenronor.jedai.core.repository.location.LocationHistory> locationHistoryProvider;

  private final javax.inject.Provider<ActivityMonitor> activityMonitorProvider;

  private final javax.inject.Provider<ActivityTracker> activityTrackerProvider;

  private final javax.inject.Provider<VisitMonitor> visitMonitorProvider;

  /**
   * Kept so that get still requests SystemTime, although nothing consumes the result.
   */
  private final javax.inject.Provider<SystemTime> systemTimeProvider;

  private final javax.inject.Provider<GeofenceProvider> geofenceProviderSource;

  private final javax.inject.Provider<PersonalPoiManager> poiManagerProvider;

  private final javax.inject.Provider<TagHolder> tagHolderProvider;

  private UserStateImplFactory(javax.inject.Provider<com.fenronor.jedai.core.repository.location.LocationHistory> locationHistoryProvider,
      javax.inject.Provider<ActivityMonitor> activityMonitorProvider,
      javax.inject.Provider<ActivityTracker> activityTrackerProvider,
      javax.inject.Provider<VisitMonitor> visitMonitorProvider, javax.inject.Provider<SystemTime> systemTimeProvider,
      javax.inject.Provider<GeofenceProvider> geofenceProviderSource,
      javax.inject.Provider<PersonalPoiManager> poiManagerProvider, javax.inject.Provider<TagHolder> tagHolderProvider) {
    this.locationHistoryProvider = locationHistoryProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.visitMonitorProvider = visitMonitorProvider;
    this.systemTimeProvider = systemTimeProvider;
    this.geofenceProviderSource = geofenceProviderSource;
    this.poiManagerProvider = poiManagerProvider;
    this.tagHolderProvider = tagHolderProvider;
  }

  @Override
  public final Object get() {
    // Providers are asked in the same order on every call, matching the constructor's parameter
    // order apart from SystemTime, which UserStateImpl does not take.
    com.fenronor.jedai.core.repository.location.LocationHistory locationHistory = locationHistoryProvider.get();
    ActivityMonitor activityMonitor = activityMonitorProvider.get();
    ActivityTracker activityTracker = activityTrackerProvider.get();
    VisitMonitor visitMonitor = visitMonitorProvider.get();
    // Called only for the request itself; the returned value is discarded.
    systemTimeProvider.get();
    GeofenceProvider geofenceProvider = geofenceProviderSource.get();
    PersonalPoiManager poiManager = poiManagerProvider.get();
    TagHolder tagHolder = tagHolderProvider.get();
    return new UserStateImpl(locationHistory, activityMonitor, activityTracker, visitMonitor, geofenceProvider, poiManager, tagHolder);
  }

  public static UserStateImplFactory create(
      javax.inject.Provider<com.fenronor.jedai.core.repository.location.LocationHistory> locationHistoryProvider,
      javax.inject.Provider<ActivityMonitor> activityMonitorProvider,
      javax.inject.Provider<ActivityTracker> activityTrackerProvider,
      javax.inject.Provider<VisitMonitor> visitMonitorProvider, javax.inject.Provider<SystemTime> systemTimeProvider,
      javax.inject.Provider<GeofenceProvider> geofenceProviderSource,
      javax.inject.Provider<PersonalPoiManager> poiManagerProvider, javax.inject.Provider<TagHolder> tagHolderProvider) {
    return new UserStateImplFactory(locationHistoryProvider, activityMonitorProvider, activityTrackerProvider, visitMonitorProvider, systemTimeProvider, geofenceProviderSource, poiManagerProvider, tagHolderProvider);
  }
}
