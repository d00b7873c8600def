/*
 * Fills the fields of an already constructed SensorCoordinator from twenty-three providers
 * captured by the constructor. injectMembers resolves the two Handler providers at once and wraps
 * the other twenty-one in DoubleCheck Lazy objects. It then passes each value to a public static
 * setter that assigns the coordinator's field directly. WhenAllFactory calls the same static
 * setters after constructing a coordinator, so both paths write the same fields with the same kind
 * of value. Nothing here is resolved before injectMembers runs.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class WhenAllCompleteInjector {
	/**
	 * Two providers of the same Handler type, distinguished only by constructor position: the
	 * first feeds setHandler and the second setHandler2, so swapping the arguments swaps the
	 * handlers without a compile error.
	 */
	private javax.inject.Provider<Handler> handler;
	private javax.inject.Provider<Handler> handler2;
	private javax.inject.Provider<ClassRegistration> classRegistration;
	private javax.inject.Provider<NotifyRegistration> notifyRegistration;
	private javax.inject.Provider<TraceRegistration> traceRegistration;
	private javax.inject.Provider<RemoveRegistration> removeRegistration;
	private javax.inject.Provider<CapacityCache> capacityCache;
	private javax.inject.Provider<GpsStatusRegistration> gpsStatusRegistration;
	private javax.inject.Provider<SensorListenerRegistration> sensorListenerRegistration;
	/**
	 * Typed SecondarySensorRegistration; this is the provider that goes to
	 * setSensorListenerRegistration2, while the field above supplies the
	 * SensorListenerRegistration.
	 */
	private javax.inject.Provider<SecondarySensorRegistration> sensorListenerRegistration2;
	private javax.inject.Provider<BooleanListSensorRegistration> booleanListSensorRegistration;
	private javax.inject.Provider<PayloadCache> payloadCache;
	private javax.inject.Provider<MessageRegistration> messageRegistration;
	private javax.inject.Provider<IteratorRegistration> iteratorRegistration;
	private javax.inject.Provider<ItemCache> itemCache;
	private javax.inject.Provider<RemoveRangeCache> removeRangeCache;
	private javax.inject.Provider<ReplaceAllCache> replaceAllCache;
	private javax.inject.Provider<RemoveIfCache> removeIfCache;
	private javax.inject.Provider<ApiKeySource> apiKey;
	private javax.inject.Provider<DevTools> devTools;
	private javax.inject.Provider<PoiConfigurator> poiConfigurator;
	private javax.inject.Provider<CancelTokenSource> cancelToken;
	private javax.inject.Provider<ActivityResultHandler> activityResult;

	/**
	 * Only stores the providers and calls none of them; the argument order must match the field
	 * list, and no argument is checked for null.
	 */
	public WhenAllCompleteInjector(javax.inject.Provider<Handler> handler,
			javax.inject.Provider<Handler> handler2,
			javax.inject.Provider<ClassRegistration> classRegistration,
			javax.inject.Provider<NotifyRegistration> notifyRegistration,
			javax.inject.Provider<TraceRegistration> traceRegistration,
			javax.inject.Provider<RemoveRegistration> removeRegistration,
			javax.inject.Provider<CapacityCache> capacityCache,
			javax.inject.Provider<GpsStatusRegistration> gpsStatusRegistration,
			javax.inject.Provider<SensorListenerRegistration> sensorListenerRegistration,
			javax.inject.Provider<SecondarySensorRegistration> sensorListenerRegistration2,
			javax.inject.Provider<BooleanListSensorRegistration> booleanListSensorRegistration,
			javax.inject.Provider<PayloadCache> payloadCache,
			javax.inject.Provider<MessageRegistration> messageRegistration,
			javax.inject.Provider<IteratorRegistration> iteratorRegistration,
			javax.inject.Provider<ItemCache> itemCache,
			javax.inject.Provider<RemoveRangeCache> removeRangeCache,
			javax.inject.Provider<ReplaceAllCache> replaceAllCache,
			javax.inject.Provider<RemoveIfCache> removeIfCache,
			javax.inject.Provider<ApiKeySource> apiKey,
			javax.inject.Provider<DevTools> devTools,
			javax.inject.Provider<PoiConfigurator> poiConfigurator,
			javax.inject.Provider<CancelTokenSource> cancelToken,
			javax.inject.Provider<ActivityResultHandler> activityResult) {
		this.handler = handler;
		this.handler2 = handler2;
		this.classRegistration = classRegistration;
		this.notifyRegistration = notifyRegistration;
		this.traceRegistration = traceRegistration;
		this.removeRegistration = removeRegistration;
		this.capacityCache = capacityCache;
		this.gpsStatusRegistration = gpsStatusRegistration;
		this.sensorListenerRegistration = sensorListenerRegistration;
		this.sensorListenerRegistration2 = sensorListenerRegistration2;
		this.booleanListSensorRegistration = booleanListSensorRegistration;
		this.payloadCache = payloadCache;
		this.messageRegistration = messageRegistration;
		this.iteratorRegistration = iteratorRegistration;
		this.itemCache = itemCache;
		this.removeRangeCache = removeRangeCache;
		this.replaceAllCache = replaceAllCache;
		this.removeIfCache = removeIfCache;
		this.apiKey = apiKey;
		this.devTools = devTools;
		this.poiConfigurator = poiConfigurator;
		this.cancelToken = cancelToken;
		this.activityResult = activityResult;
	}

/**
 * Like every Lazy setter here, this assigns with no null check and overwrites whatever the field
 * held, so calling it twice replaces the earlier Lazy together with any instance it had already
 * cached.
 */
public static void setPayloadCache(SensorCoordinator instance, dagger.Lazy<PayloadCache> payloadCache) {
    instance.payloadCache = payloadCache;
	}

	/**
	 * The setters are declared in a different order from the calls in injectMembers; since
	 * assigning a Lazy builds nothing, the order among the lazy setters has no effect on when any
	 * dependency is created.
	 */
	public static void setBooleanListSensorRegistration(SensorCoordinator instance, dagger.Lazy<BooleanListSensorRegistration> booleanListSensorRegistration) {
    instance.booleanListSensorRegistration = booleanListSensorRegistration;
	}

	/**
	 * Unlike the Lazy setters, this takes a ready Handler, so the handler must already exist when
	 * injection happens.
	 */
	public static void setHandler2(SensorCoordinator instance, Handler handler) {
    instance.handler2 = handler;
	}

	public static void setCancelToken(SensorCoordinator instance, dagger.Lazy<CancelTokenSource> cancelToken) {
    instance.cancelToken = cancelToken;
	}

	/**
	 * The field receives the Lazy itself, not a ClassRegistration; the coordinator has to call
	 * get() on it to obtain the instance, and the first such call is what builds it.
	 */
	public static void setClassRegistration(SensorCoordinator instance, dagger.Lazy<ClassRegistration> classRegistration) {
    instance.classRegistration = classRegistration;
	}

	public static void setItemCache(SensorCoordinator instance, dagger.Lazy<ItemCache> itemCache) {
    instance.itemCache = itemCache;
	}

	/**
	 * Same parameter type as setHandler2, so passing the two handlers to the wrong setters
	 * compiles and simply swaps them.
	 */
	public static void setHandler(SensorCoordinator instance, Handler handler) {
    instance.handler = handler;
	}

	public static void setMessageRegistration(SensorCoordinator instance, dagger.Lazy<MessageRegistration> messageRegistration) {
    instance.messageRegistration = messageRegistration;
	}

	public static void setIteratorRegistration(SensorCoordinator instance, dagger.Lazy<IteratorRegistration> iteratorRegistration) {
    instance.iteratorRegistration = iteratorRegistration;
	}

	public static void setTraceRegistration(SensorCoordinator instance, dagger.Lazy<TraceRegistration> traceRegistration) {
    instance.traceRegistration = traceRegistration;
	}

	public static void setRemoveRangeCache(SensorCoordinator instance, dagger.Lazy<RemoveRangeCache> removeRangeCache) {
    instance.removeRangeCache = removeRangeCache;
	}

	public static void setRemoveIfCache(SensorCoordinator instance, dagger.Lazy<RemoveIfCache> removeIfCache) {
    instance.removeIfCache = removeIfCache;
	}

	public static void setApiKey(SensorCoordinator instance, dagger.Lazy<ApiKeySource> apiKey) {
    instance.apiKey = apiKey;
	}

	public static void setCapacityCache(SensorCoordinator instance, dagger.Lazy<CapacityCache> capacityCache) {
    instance.capacityCache = capacityCache;
	}

	public static void setPoiConfigurator(SensorCoordinator instance, dagger.Lazy<PoiConfigurator> poiConfigurator) {
    instance.poiConfigurator = poiConfigurator;
	}

	public static void setDevTools(SensorCoordinator instance, dagger.Lazy<DevTools> devTools) {
    instance.devTools = devTools;
	}

	public static void setRemoveRegistration(SensorCoordinator instance, dagger.Lazy<RemoveRegistration> removeRegistration) {
    instance.removeRegistration = removeRegistration;
	}

	public static void setActivityResult(SensorCoordinator instance, dagger.Lazy<ActivityResultHandler> activityResult) {
    instance.activityResult = activityResult;
	}

	/**
	 * Receives the Lazy over the SecondarySensorRegistration provider;
	 * setSensorListenerRegistration further down takes the SensorListenerRegistration one, so the
	 * two are not interchangeable.
	 */
	public static void setSensorListenerRegistration2(SensorCoordinator instance, dagger.Lazy<SecondarySensorRegistration> sensorListenerRegistration2) {
    instance.sensorListenerRegistration2 = sensorListenerRegistration2;
	}

	public static void setReplaceAllCache(SensorCoordinator instance, dagger.Lazy<ReplaceAllCache> replaceAllCache) {
    instance.replaceAllCache = replaceAllCache;
	}

	public static void setGpsStatusRegistration(SensorCoordinator instance, dagger.Lazy<GpsStatusRegistration> gpsStatusRegistration) {
    instance.gpsStatusRegistration = gpsStatusRegistration;
	}

	public static void setNotifyRegistration(SensorCoordinator instance, dagger.Lazy<NotifyRegistration> notifyRegistration) {
    instance.notifyRegistration = notifyRegistration;
	}

	public static void setSensorListenerRegistration(SensorCoordinator instance, dagger.Lazy<SensorListenerRegistration> sensorListenerRegistration) {
    instance.sensorListenerRegistration = sensorListenerRegistration;
	}

	/**
	 * The cast in the first statement is evaluated before handler.get(), so an object that is not
	 * a SensorCoordinator fails with ClassCastException before any provider is called or any field
	 * is written.
	 */
	public final void injectMembers(Object instance) {
    // The two handlers are resolved here, handler first; if either provider throws, injection
    // stops and the lazy fields below stay as they were.
    setHandler((SensorCoordinator) instance, handler.get());
    setHandler2((SensorCoordinator) instance, handler2.get());
    // From here each provider is only wrapped: DoubleCheck.lazy calls the provider on the first
    // get() of the Lazy and returns that result afterwards. For example, if the coordinator calls
    // classRegistration.get() three times, the provider runs once and all three calls return the
    // same ClassRegistration. An instance cached for one coordinator is not reused for another
    // unless the provider itself hands out a shared instance.
    setClassRegistration((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(classRegistration));
    setNotifyRegistration((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(notifyRegistration));
    setTraceRegistration((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(traceRegistration));
    setRemoveRegistration((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(removeRegistration));
    setCapacityCache((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(capacityCache));
    setGpsStatusRegistration((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(gpsStatusRegistration));
    setSensorListenerRegistration((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(sensorListenerRegistration));
    setSensorListenerRegistration2((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(sensorListenerRegistration2));
    setBooleanListSensorRegistration((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(booleanListSensorRegistration));
    setPayloadCache((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(payloadCache));
    setMessageRegistration((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(messageRegistration));
    setIteratorRegistration((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(iteratorRegistration));
    setItemCache((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(itemCache));
    setRemoveRangeCache((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(removeRangeCache));
    setReplaceAllCache((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(replaceAllCache));
    setRemoveIfCache((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(removeIfCache));
    setApiKey((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(apiKey));
    setDevTools((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(devTools));
    setPoiConfigurator((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(poiConfigurator));
    setCancelToken((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(cancelToken));
    // After this last assignment every one of the twenty-three injected fields has been written,
    // while none of the twenty-one lazy dependencies has been built yet.
    setActivityResult((SensorCoordinator) instance, dagger.internal.DoubleCheck.lazy(activityResult));
	}
}
