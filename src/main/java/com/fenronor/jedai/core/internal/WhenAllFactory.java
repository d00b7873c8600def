/*
 * Builds a SensorCoordinator in two stages on every get. First, the LocationRate provider supplies
 * the only constructor argument. Then the coordinator's remaining twenty-three fields are filled
 * through WhenAllCompleteInjector's static setters. The two Handlers are resolved during get,
 * while the other twenty-one dependencies are wrapped in DoubleCheck Lazy objects and built only
 * when the coordinator first asks for them. The assignments repeat
 * WhenAllCompleteInjector.injectMembers call for call, so a coordinator built here matches one
 * injected there.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class WhenAllFactory implements dagger.internal.Factory<SensorCoordinator> {
	/**
	 * Resolved once per get and handed to the SensorCoordinator constructor; it is the one
	 * dependency not passed through a setter.
	 */
	private final javax.inject.Provider<LocationRate> rateProvider;
	/**
	 * Shares its type with handler2, so the two are told apart only by position in create and the
	 * constructor.
	 */
	private final javax.inject.Provider<Handler> handler;
	private final javax.inject.Provider<Handler> handler2;
	private final javax.inject.Provider<ClassRegistration> classRegistration;
	private final javax.inject.Provider<NotifyRegistration> notifyRegistration;
	private final javax.inject.Provider<TraceRegistration> traceRegistration;
	private final javax.inject.Provider<RemoveRegistration> removeRegistration;
	private final javax.inject.Provider<CapacityCache> capacityCache;
	private final javax.inject.Provider<GpsStatusRegistration> gpsStatusRegistration;
	private final javax.inject.Provider<SensorListenerRegistration> sensorListenerRegistration;
	/**
	 * Holds the SecondarySensorRegistration provider that goes to setSensorListenerRegistration2.
	 */
	private final javax.inject.Provider<SecondarySensorRegistration> sensorListenerRegistration2;
	private final javax.inject.Provider<BooleanListSensorRegistration> booleanListSensorRegistration;
	private final javax.inject.Provider<PayloadCache> payloadCache;
	private final javax.inject.Provider<MessageRegistration> messageRegistration;
	private final javax.inject.Provider<IteratorRegistration> iteratorRegistration;
	private final javax.inject.Provider<ItemCache> itemCache;
	private final javax.inject.Provider<RemoveRangeCache> removeRangeCache;
	private final javax.inject.Provider<ReplaceAllCache> replaceAllCache;
	private final javax.inject.Provider<RemoveIfCache> removeIfCache;
	private final javax.inject.Provider<ApiKeySource> apiKey;
	private final javax.inject.Provider<DevTools> devTools;
	private final javax.inject.Provider<PoiConfigurator> poiConfigurator;
	private final javax.inject.Provider<CancelTokenSource> cancelToken;
	private final javax.inject.Provider<ActivityResultHandler> activityResult;

	/**
	 * Assigns the providers to fields in argument order; setCancelTokenProvider is stored as
	 * cancelToken and startActivityForResultProvider as activityResult, so callers must follow the
	 * position of each argument rather than its name.
	 */
	private WhenAllFactory(javax.inject.Provider<LocationRate> rateProvider, javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<Handler> handler2Provider, javax.inject.Provider<ClassRegistration> classRegistrationProvider, javax.inject.Provider<NotifyRegistration> notifyRegistrationProvider, javax.inject.Provider<TraceRegistration> traceRegistrationProvider, javax.inject.Provider<RemoveRegistration> removeRegistrationProvider, javax.inject.Provider<CapacityCache> capacityCacheProvider, javax.inject.Provider<GpsStatusRegistration> gpsStatusRegistrationProvider, javax.inject.Provider<SensorListenerRegistration> sensorListenerRegistrationProvider, javax.inject.Provider<SecondarySensorRegistration> sensorListenerRegistration2Provider, javax.inject.Provider<BooleanListSensorRegistration> booleanListSensorRegistrationProvider, javax.inject.Provider<PayloadCache> payloadCacheProvider, javax.inject.Provider<MessageRegistration> messageRegistrationProvider, javax.inject.Provider<IteratorRegistration> iteratorRegistrationProvider, javax.inject.Provider<ItemCache> itemCacheProvider, javax.inject.Provider<RemoveRangeCache> removeRangeCacheProvider, javax.inject.Provider<ReplaceAllCache> replaceAllCacheProvider, javax.inject.Provider<RemoveIfCache> removeIfCacheProvider, javax.inject.Provider<ApiKeySource> apiKeyProvider, javax.inject.Provider<DevTools> devToolsProvider, javax.inject.Provider<PoiConfigurator> poiConfiguratorProvider, javax.inject.Provider<CancelTokenSource> setCancelTokenProvider, javax.inject.Provider<ActivityResultHandler> startActivityForResultProvider) {
    this.rateProvider = rateProvider;
    this.handler = handlerProvider;
    this.handler2 = handler2Provider;
    this.classRegistration = classRegistrationProvider;
    this.notifyRegistration = notifyRegistrationProvider;
    this.traceRegistration = traceRegistrationProvider;
    this.removeRegistration = removeRegistrationProvider;
    this.capacityCache = capacityCacheProvider;
    this.gpsStatusRegistration = gpsStatusRegistrationProvider;
    this.sensorListenerRegistration = sensorListenerRegistrationProvider;
    this.sensorListenerRegistration2 = sensorListenerRegistration2Provider;
    this.booleanListSensorRegistration = booleanListSensorRegistrationProvider;
    this.payloadCache = payloadCacheProvider;
    this.messageRegistration = messageRegistrationProvider;
    this.iteratorRegistration = iteratorRegistrationProvider;
    this.itemCache = itemCacheProvider;
    this.removeRangeCache = removeRangeCacheProvider;
    this.replaceAllCache = replaceAllCacheProvider;
    this.removeIfCache = removeIfCacheProvider;
    this.apiKey = apiKeyProvider;
    this.devTools = devToolsProvider;
    this.poiConfigurator = poiConfiguratorProvider;
    this.cancelToken = setCancelTokenProvider;
    this.activityResult = startActivityForResultProvider;
  }

	/**
	 * Each call returns a new coordinator with new Lazy wrappers; the factory caches nothing
	 * itself, so repeated calls share dependency instances only where the underlying providers
	 * return shared ones.
	 */
	@Override
	public final SensorCoordinator get() {
		LocationRate rate = rateProvider.get();
		// The coordinator exists with only its rate before the setters run, so its constructor
		// cannot use the handlers or any of the lazy dependencies.
		SensorCoordinator complete = new SensorCoordinator(rate);
		// Handlers are resolved here, handler before handler2; if either provider throws, get
		// throws too and the partly filled coordinator is dropped.
		WhenAllCompleteInjector.setHandler(complete, handler.get());
		WhenAllCompleteInjector.setHandler2(complete, handler2.get());
		// From here every dependency is only wrapped, so nothing is built during get. For example,
		// the first get() on the itemCache Lazy calls the provider once, and later calls return
		// that same ItemCache. The sequence matches injectMembers in WhenAllCompleteInjector;
		// keeping both lists the same keeps the two ways of producing a coordinator equivalent.
		WhenAllCompleteInjector.setClassRegistration(complete, dagger.internal.DoubleCheck.lazy(classRegistration));
		WhenAllCompleteInjector.setNotifyRegistration(complete, dagger.internal.DoubleCheck.lazy(notifyRegistration));
		WhenAllCompleteInjector.setTraceRegistration(complete, dagger.internal.DoubleCheck.lazy(traceRegistration));
		WhenAllCompleteInjector.setRemoveRegistration(complete, dagger.internal.DoubleCheck.lazy(removeRegistration));
		WhenAllCompleteInjector.setCapacityCache(complete, dagger.internal.DoubleCheck.lazy(capacityCache));
		WhenAllCompleteInjector.setGpsStatusRegistration(complete, dagger.internal.DoubleCheck.lazy(gpsStatusRegistration));
		WhenAllCompleteInjector.setSensorListenerRegistration(complete, dagger.internal.DoubleCheck.lazy(sensorListenerRegistration));
		// Uses the SecondarySensorRegistration provider, not the SensorListenerRegistration one
		// passed on the line above.
		WhenAllCompleteInjector.setSensorListenerRegistration2(complete, dagger.internal.DoubleCheck.lazy(sensorListenerRegistration2));
		WhenAllCompleteInjector.setBooleanListSensorRegistration(complete, dagger.internal.DoubleCheck.lazy(booleanListSensorRegistration));
		WhenAllCompleteInjector.setPayloadCache(complete, dagger.internal.DoubleCheck.lazy(payloadCache));
		WhenAllCompleteInjector.setMessageRegistration(complete, dagger.internal.DoubleCheck.lazy(messageRegistration));
		WhenAllCompleteInjector.setIteratorRegistration(complete, dagger.internal.DoubleCheck.lazy(iteratorRegistration));
		WhenAllCompleteInjector.setItemCache(complete, dagger.internal.DoubleCheck.lazy(itemCache));
		WhenAllCompleteInjector.setRemoveRangeCache(complete, dagger.internal.DoubleCheck.lazy(removeRangeCache));
		WhenAllCompleteInjector.setReplaceAllCache(complete, dagger.internal.DoubleCheck.lazy(replaceAllCache));
		WhenAllCompleteInjector.setRemoveIfCache(complete, dagger.internal.DoubleCheck.lazy(removeIfCache));
		WhenAllCompleteInjector.setApiKey(complete, dagger.internal.DoubleCheck.lazy(apiKey));
		WhenAllCompleteInjector.setDevTools(complete, dagger.internal.DoubleCheck.lazy(devTools));
		WhenAllCompleteInjector.setPoiConfigurator(complete, dagger.internal.DoubleCheck.lazy(poiConfigurator));
		WhenAllCompleteInjector.setCancelToken(complete, dagger.internal.DoubleCheck.lazy(cancelToken));
		// After this last setter all twenty-three injected fields are written; none of the lazy
		// dependencies has been built yet.
		WhenAllCompleteInjector.setActivityResult(complete, dagger.internal.DoubleCheck.lazy(activityResult));
    return complete;
	}

	/**
	 * The only way to obtain the factory, since the constructor is private; the twenty-four
	 * providers pass through unchanged and in the same order, which the constructor then maps to
	 * fields.
	 */
	public static WhenAllFactory create(javax.inject.Provider<LocationRate> rateProvider, javax.inject.Provider<Handler> handlerProvider, javax.inject.Provider<Handler> handler2Provider, javax.inject.Provider<ClassRegistration> classRegistrationProvider, javax.inject.Provider<NotifyRegistration> notifyRegistrationProvider, javax.inject.Provider<TraceRegistration> traceRegistrationProvider, javax.inject.Provider<RemoveRegistration> removeRegistrationProvider, javax.inject.Provider<CapacityCache> capacityCacheProvider, javax.inject.Provider<GpsStatusRegistration> gpsStatusRegistrationProvider, javax.inject.Provider<SensorListenerRegistration> sensorListenerRegistrationProvider, javax.inject.Provider<SecondarySensorRegistration> sensorListenerRegistration2Provider, javax.inject.Provider<BooleanListSensorRegistration> booleanListSensorRegistrationProvider, javax.inject.Provider<PayloadCache> payloadCacheProvider, javax.inject.Provider<MessageRegistration> messageRegistrationProvider, javax.inject.Provider<IteratorRegistration> iteratorRegistrationProvider, javax.inject.Provider<ItemCache> itemCacheProvider, javax.inject.Provider<RemoveRangeCache> removeRangeCacheProvider, javax.inject.Provider<ReplaceAllCache> replaceAllCacheProvider, javax.inject.Provider<RemoveIfCache> removeIfCacheProvider, javax.inject.Provider<ApiKeySource> apiKeyProvider, javax.inject.Provider<DevTools> devToolsProvider, javax.inject.Provider<PoiConfigurator> poiConfiguratorProvider, javax.inject.Provider<CancelTokenSource> setCancelTokenProvider, javax.inject.Provider<ActivityResultHandler> startActivityForResultProvider) {
    return new WhenAllFactory(rateProvider, handlerProvider, handler2Provider, classRegistrationProvider, notifyRegistrationProvider, traceRegistrationProvider, removeRegistrationProvider, capacityCacheProvider, gpsStatusRegistrationProvider, sensorListenerRegistrationProvider, sensorListenerRegistration2Provider, booleanListSensorRegistrationProvider, payloadCacheProvider, messageRegistrationProvider, iteratorRegistrationProvider, itemCacheProvider, removeRangeCacheProvider, replaceAllCacheProvider, removeIfCacheProvider, apiKeyProvider, devToolsProvider, poiConfiguratorProvider, setCancelTokenProvider, startActivityForResultProvider);
	}
}
