package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class WhenAllFactory implements lc.b_2<SensorCoordinator> {
	private final pc.a_2<LocationRate> rateProvider;
	private final pc.a_2<Handler> handler;
	private final pc.a_2<Handler> handler2;
	private final pc.a_2<ClassRegistration> classRegistration;
	private final pc.a_2<NotifyRegistration> notifyRegistration;
	private final pc.a_2<TraceRegistration> traceRegistration;
	private final pc.a_2<RemoveRegistration> removeRegistration;
	private final pc.a_2<CapacityCache> capacityCache;
	private final pc.a_2<GpsStatusRegistration> gpsStatusRegistration;
	private final pc.a_2<SensorListenerRegistration> sensorListenerRegistration;
	private final pc.a_2<SecondarySensorRegistration> sensorListenerRegistration2;
	private final pc.a_2<BooleanListSensorRegistration> booleanListSensorRegistration;
	private final pc.a_2<PayloadCache> payloadCache;
	private final pc.a_2<MessageRegistration> messageRegistration;
	private final pc.a_2<IteratorRegistration> iteratorRegistration;
	private final pc.a_2<ItemCache> itemCache;
	private final pc.a_2<RemoveRangeCache> removeRangeCache;
	private final pc.a_2<ReplaceAllCache> replaceAllCache;
	private final pc.a_2<RemoveIfCache> removeIfCache;
	private final pc.a_2<ApiKeySource> apiKey;
	private final pc.a_2<DevTools> devTools;
	private final pc.a_2<PoiConfigurator> poiConfigurator;
	private final pc.a_2<CancelTokenSource> cancelToken;
	private final pc.a_2<ActivityResultHandler> activityResult;

	private WhenAllFactory(pc.a_2<LocationRate> rateProvider, pc.a_2<Handler> handlerProvider, pc.a_2<Handler> handler2Provider, pc.a_2<ClassRegistration> classRegistrationProvider, pc.a_2<NotifyRegistration> notifyRegistrationProvider, pc.a_2<TraceRegistration> traceRegistrationProvider, pc.a_2<RemoveRegistration> removeRegistrationProvider, pc.a_2<CapacityCache> capacityCacheProvider, pc.a_2<GpsStatusRegistration> gpsStatusRegistrationProvider, pc.a_2<SensorListenerRegistration> sensorListenerRegistrationProvider, pc.a_2<SecondarySensorRegistration> sensorListenerRegistration2Provider, pc.a_2<BooleanListSensorRegistration> booleanListSensorRegistrationProvider, pc.a_2<PayloadCache> payloadCacheProvider, pc.a_2<MessageRegistration> messageRegistrationProvider, pc.a_2<IteratorRegistration> iteratorRegistrationProvider, pc.a_2<ItemCache> itemCacheProvider, pc.a_2<RemoveRangeCache> removeRangeCacheProvider, pc.a_2<ReplaceAllCache> replaceAllCacheProvider, pc.a_2<RemoveIfCache> removeIfCacheProvider, pc.a_2<ApiKeySource> apiKeyProvider, pc.a_2<DevTools> devToolsProvider, pc.a_2<PoiConfigurator> poiConfiguratorProvider, pc.a_2<CancelTokenSource> setCancelTokenProvider, pc.a_2<ActivityResultHandler> startActivityForResultProvider) {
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

	@Override
	public final SensorCoordinator get() {
		LocationRate rate = rateProvider.get();
		SensorCoordinator complete = new SensorCoordinator(rate);
		WhenAllCompleteInjector.setHandler(complete, handler.get());
		WhenAllCompleteInjector.setHandler2(complete, handler2.get());
		WhenAllCompleteInjector.setClassRegistration(complete, lc.a_2.a(classRegistration));
		WhenAllCompleteInjector.setNotifyRegistration(complete, lc.a_2.a(notifyRegistration));
		WhenAllCompleteInjector.setTraceRegistration(complete, lc.a_2.a(traceRegistration));
		WhenAllCompleteInjector.setRemoveRegistration(complete, lc.a_2.a(removeRegistration));
		WhenAllCompleteInjector.setCapacityCache(complete, lc.a_2.a(capacityCache));
		WhenAllCompleteInjector.setGpsStatusRegistration(complete, lc.a_2.a(gpsStatusRegistration));
		WhenAllCompleteInjector.setSensorListenerRegistration(complete, lc.a_2.a(sensorListenerRegistration));
		WhenAllCompleteInjector.setSensorListenerRegistration2(complete, lc.a_2.a(sensorListenerRegistration2));
		WhenAllCompleteInjector.setBooleanListSensorRegistration(complete, lc.a_2.a(booleanListSensorRegistration));
		WhenAllCompleteInjector.setPayloadCache(complete, lc.a_2.a(payloadCache));
		WhenAllCompleteInjector.setMessageRegistration(complete, lc.a_2.a(messageRegistration));
		WhenAllCompleteInjector.setIteratorRegistration(complete, lc.a_2.a(iteratorRegistration));
		WhenAllCompleteInjector.setItemCache(complete, lc.a_2.a(itemCache));
		WhenAllCompleteInjector.setRemoveRangeCache(complete, lc.a_2.a(removeRangeCache));
		WhenAllCompleteInjector.setReplaceAllCache(complete, lc.a_2.a(replaceAllCache));
		WhenAllCompleteInjector.setRemoveIfCache(complete, lc.a_2.a(removeIfCache));
		WhenAllCompleteInjector.setApiKey(complete, lc.a_2.a(apiKey));
		WhenAllCompleteInjector.setDevTools(complete, lc.a_2.a(devTools));
		WhenAllCompleteInjector.setPoiConfigurator(complete, lc.a_2.a(poiConfigurator));
		WhenAllCompleteInjector.setCancelToken(complete, lc.a_2.a(cancelToken));
		WhenAllCompleteInjector.setActivityResult(complete, lc.a_2.a(activityResult));
    return complete;
	}

	public static WhenAllFactory create(pc.a_2<LocationRate> rateProvider, pc.a_2<Handler> handlerProvider, pc.a_2<Handler> handler2Provider, pc.a_2<ClassRegistration> classRegistrationProvider, pc.a_2<NotifyRegistration> notifyRegistrationProvider, pc.a_2<TraceRegistration> traceRegistrationProvider, pc.a_2<RemoveRegistration> removeRegistrationProvider, pc.a_2<CapacityCache> capacityCacheProvider, pc.a_2<GpsStatusRegistration> gpsStatusRegistrationProvider, pc.a_2<SensorListenerRegistration> sensorListenerRegistrationProvider, pc.a_2<SecondarySensorRegistration> sensorListenerRegistration2Provider, pc.a_2<BooleanListSensorRegistration> booleanListSensorRegistrationProvider, pc.a_2<PayloadCache> payloadCacheProvider, pc.a_2<MessageRegistration> messageRegistrationProvider, pc.a_2<IteratorRegistration> iteratorRegistrationProvider, pc.a_2<ItemCache> itemCacheProvider, pc.a_2<RemoveRangeCache> removeRangeCacheProvider, pc.a_2<ReplaceAllCache> replaceAllCacheProvider, pc.a_2<RemoveIfCache> removeIfCacheProvider, pc.a_2<ApiKeySource> apiKeyProvider, pc.a_2<DevTools> devToolsProvider, pc.a_2<PoiConfigurator> poiConfiguratorProvider, pc.a_2<CancelTokenSource> setCancelTokenProvider, pc.a_2<ActivityResultHandler> startActivityForResultProvider) {
    return new WhenAllFactory(rateProvider, handlerProvider, handler2Provider, classRegistrationProvider, notifyRegistrationProvider, traceRegistrationProvider, removeRegistrationProvider, capacityCacheProvider, gpsStatusRegistrationProvider, sensorListenerRegistrationProvider, sensorListenerRegistration2Provider, booleanListSensorRegistrationProvider, payloadCacheProvider, messageRegistrationProvider, iteratorRegistrationProvider, itemCacheProvider, removeRangeCacheProvider, replaceAllCacheProvider, removeIfCacheProvider, apiKeyProvider, devToolsProvider, poiConfiguratorProvider, setCancelTokenProvider, startActivityForResultProvider);
	}
}
