package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class WhenAllCompleteInjector {
	private pc.a_2<Handler> handler;
	private pc.a_2<Handler> handler2;
	private pc.a_2<ClassRegistration> classRegistration;
	private pc.a_2<NotifyRegistration> notifyRegistration;
	private pc.a_2<TraceRegistration> traceRegistration;
	private pc.a_2<RemoveRegistration> removeRegistration;
	private pc.a_2<CapacityCache> capacityCache;
	private pc.a_2<GpsStatusRegistration> gpsStatusRegistration;
	private pc.a_2<SensorListenerRegistration> sensorListenerRegistration;
	private pc.a_2<SecondarySensorRegistration> sensorListenerRegistration2;
	private pc.a_2<BooleanListSensorRegistration> booleanListSensorRegistration;
	private pc.a_2<PayloadCache> payloadCache;
	private pc.a_2<MessageRegistration> messageRegistration;
	private pc.a_2<IteratorRegistration> iteratorRegistration;
	private pc.a_2<ItemCache> itemCache;
	private pc.a_2<RemoveRangeCache> removeRangeCache;
	private pc.a_2<ReplaceAllCache> replaceAllCache;
	private pc.a_2<RemoveIfCache> removeIfCache;
	private pc.a_2<ApiKeySource> apiKey;
	private pc.a_2<DevTools> devTools;
	private pc.a_2<PoiConfigurator> poiConfigurator;
	private pc.a_2<CancelTokenSource> cancelToken;
	private pc.a_2<ActivityResultHandler> activityResult;

public static void setPayloadCache(SensorCoordinator instance, kc.a_2<PayloadCache> payloadCache) {
    instance.payloadCache = payloadCache;
	}

	public static void setBooleanListSensorRegistration(SensorCoordinator instance, kc.a_2<BooleanListSensorRegistration> booleanListSensorRegistration) {
    instance.booleanListSensorRegistration = booleanListSensorRegistration;
	}

	public static void setHandler2(SensorCoordinator instance, Handler handler) {
    instance.handler2 = handler;
	}

	public static void setCancelToken(SensorCoordinator instance, kc.a_2<CancelTokenSource> cancelToken) {
    instance.cancelToken = cancelToken;
	}

	public static void setClassRegistration(SensorCoordinator instance, kc.a_2<ClassRegistration> classRegistration) {
    instance.classRegistration = classRegistration;
	}

	public static void setItemCache(SensorCoordinator instance, kc.a_2<ItemCache> itemCache) {
    instance.itemCache = itemCache;
	}

	public static void setHandler(SensorCoordinator instance, Handler handler) {
    instance.handler = handler;
	}

	public static void setMessageRegistration(SensorCoordinator instance, kc.a_2<MessageRegistration> messageRegistration) {
    instance.messageRegistration = messageRegistration;
	}

	public static void setIteratorRegistration(SensorCoordinator instance, kc.a_2<IteratorRegistration> iteratorRegistration) {
    instance.iteratorRegistration = iteratorRegistration;
	}

	public static void setTraceRegistration(SensorCoordinator instance, kc.a_2<TraceRegistration> traceRegistration) {
    instance.traceRegistration = traceRegistration;
	}

	public static void setRemoveRangeCache(SensorCoordinator instance, kc.a_2<RemoveRangeCache> removeRangeCache) {
    instance.removeRangeCache = removeRangeCache;
	}

	public static void setRemoveIfCache(SensorCoordinator instance, kc.a_2<RemoveIfCache> removeIfCache) {
    instance.removeIfCache = removeIfCache;
	}

	public static void setApiKey(SensorCoordinator instance, kc.a_2<ApiKeySource> apiKey) {
    instance.apiKey = apiKey;
	}

	public static void setCapacityCache(SensorCoordinator instance, kc.a_2<CapacityCache> capacityCache) {
    instance.capacityCache = capacityCache;
	}

	public static void setPoiConfigurator(SensorCoordinator instance, kc.a_2<PoiConfigurator> poiConfigurator) {
    instance.poiConfigurator = poiConfigurator;
	}

	public static void setDevTools(SensorCoordinator instance, kc.a_2<DevTools> devTools) {
    instance.devTools = devTools;
	}

	public static void setRemoveRegistration(SensorCoordinator instance, kc.a_2<RemoveRegistration> removeRegistration) {
    instance.removeRegistration = removeRegistration;
	}

	public static void setActivityResult(SensorCoordinator instance, kc.a_2<ActivityResultHandler> activityResult) {
    instance.activityResult = activityResult;
	}

	public static void setSensorListenerRegistration2(SensorCoordinator instance, kc.a_2<SecondarySensorRegistration> sensorListenerRegistration2) {
    instance.sensorListenerRegistration2 = sensorListenerRegistration2;
	}

	public static void setReplaceAllCache(SensorCoordinator instance, kc.a_2<ReplaceAllCache> replaceAllCache) {
    instance.replaceAllCache = replaceAllCache;
	}

	public static void setGpsStatusRegistration(SensorCoordinator instance, kc.a_2<GpsStatusRegistration> gpsStatusRegistration) {
    instance.gpsStatusRegistration = gpsStatusRegistration;
	}

	public static void setNotifyRegistration(SensorCoordinator instance, kc.a_2<NotifyRegistration> notifyRegistration) {
    instance.notifyRegistration = notifyRegistration;
	}

	public static void setSensorListenerRegistration(SensorCoordinator instance, kc.a_2<SensorListenerRegistration> sensorListenerRegistration) {
    instance.sensorListenerRegistration = sensorListenerRegistration;
	}

	public final void injectMembers(Object instance) {
    setHandler((SensorCoordinator) instance, handler.get());
    setHandler2((SensorCoordinator) instance, handler2.get());
    setClassRegistration((SensorCoordinator) instance, lc.a_2.a(classRegistration));
    setNotifyRegistration((SensorCoordinator) instance, lc.a_2.a(notifyRegistration));
    setTraceRegistration((SensorCoordinator) instance, lc.a_2.a(traceRegistration));
    setRemoveRegistration((SensorCoordinator) instance, lc.a_2.a(removeRegistration));
    setCapacityCache((SensorCoordinator) instance, lc.a_2.a(capacityCache));
    setGpsStatusRegistration((SensorCoordinator) instance, lc.a_2.a(gpsStatusRegistration));
    setSensorListenerRegistration((SensorCoordinator) instance, lc.a_2.a(sensorListenerRegistration));
    setSensorListenerRegistration2((SensorCoordinator) instance, lc.a_2.a(sensorListenerRegistration2));
    setBooleanListSensorRegistration((SensorCoordinator) instance, lc.a_2.a(booleanListSensorRegistration));
    setPayloadCache((SensorCoordinator) instance, lc.a_2.a(payloadCache));
    setMessageRegistration((SensorCoordinator) instance, lc.a_2.a(messageRegistration));
    setIteratorRegistration((SensorCoordinator) instance, lc.a_2.a(iteratorRegistration));
    setItemCache((SensorCoordinator) instance, lc.a_2.a(itemCache));
    setRemoveRangeCache((SensorCoordinator) instance, lc.a_2.a(removeRangeCache));
    setReplaceAllCache((SensorCoordinator) instance, lc.a_2.a(replaceAllCache));
    setRemoveIfCache((SensorCoordinator) instance, lc.a_2.a(removeIfCache));
    setApiKey((SensorCoordinator) instance, lc.a_2.a(apiKey));
    setDevTools((SensorCoordinator) instance, lc.a_2.a(devTools));
    setPoiConfigurator((SensorCoordinator) instance, lc.a_2.a(poiConfigurator));
    setCancelToken((SensorCoordinator) instance, lc.a_2.a(cancelToken));
    setActivityResult((SensorCoordinator) instance, lc.a_2.a(activityResult));
	}
}
