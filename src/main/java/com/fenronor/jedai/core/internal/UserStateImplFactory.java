package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.poi.PersonalPoiManager;
import com.fenronor.jedai.core.common.SystemTime;

public final class UserStateImplFactory implements DaggerInternal.Factory {
  private final JavaxInject.Provider<com.fenronor.jedai.core.repository.location.LocationHistory> locationHistoryProvider;

  private final JavaxInject.Provider<ActivityMonitor> activityMonitorProvider;

  private final JavaxInject.Provider<ActivityTracker> activityTrackerProvider;

  private final JavaxInject.Provider<VisitMonitor> visitMonitorProvider;

  private final JavaxInject.Provider<SystemTime> systemTimeProvider;

  private final JavaxInject.Provider<GeofenceProvider> geofenceProviderSource;

  private final JavaxInject.Provider<PersonalPoiManager> poiManagerProvider;

  private final JavaxInject.Provider<TagHolder> tagHolderProvider;

  private UserStateImplFactory(JavaxInject.Provider<com.fenronor.jedai.core.repository.location.LocationHistory> locationHistoryProvider,
      JavaxInject.Provider<ActivityMonitor> activityMonitorProvider,
      JavaxInject.Provider<ActivityTracker> activityTrackerProvider,
      JavaxInject.Provider<VisitMonitor> visitMonitorProvider, JavaxInject.Provider<SystemTime> systemTimeProvider,
      JavaxInject.Provider<GeofenceProvider> geofenceProviderSource,
      JavaxInject.Provider<PersonalPoiManager> poiManagerProvider, JavaxInject.Provider<TagHolder> tagHolderProvider) {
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
    com.fenronor.jedai.core.repository.location.LocationHistory locationHistory = locationHistoryProvider.get();
    ActivityMonitor activityMonitor = activityMonitorProvider.get();
    ActivityTracker activityTracker = activityTrackerProvider.get();
    VisitMonitor visitMonitor = visitMonitorProvider.get();
    systemTimeProvider.get();
    GeofenceProvider geofenceProvider = geofenceProviderSource.get();
    PersonalPoiManager poiManager = poiManagerProvider.get();
    TagHolder tagHolder = tagHolderProvider.get();
    return new UserStateImpl(locationHistory, activityMonitor, activityTracker, visitMonitor, geofenceProvider, poiManager, tagHolder);
  }

  public static UserStateImplFactory create(
      JavaxInject.Provider<com.fenronor.jedai.core.repository.location.LocationHistory> locationHistoryProvider,
      JavaxInject.Provider<ActivityMonitor> activityMonitorProvider,
      JavaxInject.Provider<ActivityTracker> activityTrackerProvider,
      JavaxInject.Provider<VisitMonitor> visitMonitorProvider, JavaxInject.Provider<SystemTime> systemTimeProvider,
      JavaxInject.Provider<GeofenceProvider> geofenceProviderSource,
      JavaxInject.Provider<PersonalPoiManager> poiManagerProvider, JavaxInject.Provider<TagHolder> tagHolderProvider) {
    return new UserStateImplFactory(locationHistoryProvider, activityMonitorProvider, activityTrackerProvider, visitMonitorProvider, systemTimeProvider, geofenceProviderSource, poiManagerProvider, tagHolderProvider);
  }
}
