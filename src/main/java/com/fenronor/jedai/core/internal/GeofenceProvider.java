package com.fenronor.jedai.core.internal;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import com.fenronor.jedai.common.JedAIEventListener;
import com.fenronor.jedai.common.geofence.GeofenceEvent;
import com.fenronor.jedai.common.geofence.GeofencePlace;
import com.fenronor.jedai.common.geofence.placedetector.BasePlaceDetectorConfig;
import com.fenronor.jedai.common.geofence.placeprovider.BasePlaceProviderConfig;
import com.fenronor.jedai.common.geofence.placeprovider.fileplaceprovider.GeoJsonPlaceProviderConfig;
import com.fenronor.jedai.common.geofence.placeprovider.personalgeofence.PersonalPlaceProviderConfig;
import com.fenronor.jedai.common.geofence.placeprovider.poigeofence.PoiPlaceProviderConfig;
import com.fenronor.jedai.common.geofence.placeprovider.staticgeofence.StaticPlaceProviderConfig;
import com.fenronor.jedai.common.poi.PersonalPoiManager;
import com.fenronor.jedai.common.poi.Point;
import com.fenronor.jedai.common.poi.config.PoiProviderConfig;
import com.fenronor.jedai.core.logger.JedAILogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Geofencing in software: each detector config gets its detector (PlaceDetectorFactory) and place providers; every
 * fix is checked against the places around it, and entering (type 4) or leaving (type 8, with the time spent inside)
 * a place is posted to the event listener as a {@link GeofenceEvent}.
 */
public final class GeofenceProvider implements GeofenceLocationListener {
    private static final JedAILogger logger = JedAILogger.getLogger(GeofenceProvider.class);

    private final Handler handler;
    private final PlaceDetectorFactory detectorFactory;
    private final PersonalPoiManager personalPoiManager;
    private final Provider<? extends PoiProvider> poiManagers;
    private final JedAIEventListener listener;
    private final Map<String, Detection> detections = new LinkedHashMap<>();
    private final Map<String, Inside> inside = new LinkedHashMap<>();
    private boolean registered;

    public GeofenceProvider(Handler handler, PlaceDetectorFactory detectorFactory, PersonalPoiManager personalPoiManager,
                            Provider<? extends PoiProvider> poiManagers, JedAIEventListener listener) {
        this.handler = handler;
        this.detectorFactory = detectorFactory;
        this.personalPoiManager = personalPoiManager;
        this.poiManagers = poiManagers;
        this.listener = listener;
    }

    private static final class Detection {
        final PlaceDetector detector;
        final List<AbstractPlaceProvider> providers = new ArrayList<>();

        Detection(PlaceDetector detector) {
            this.detector = detector;
        }
    }

    private static final class Inside {
        final GeofencePlace place;
        final long since;

        Inside(GeofencePlace place, long since) {
            this.place = place;
            this.since = since;
        }
    }

    @Override
    public synchronized void addConfigs(List<BasePlaceDetectorConfig> configs) {
        for (BasePlaceDetectorConfig config : configs) {
            removeConfig(config.getIdentifier());
            Detection detection = new Detection(detectorFactory.createDetector(config));
            for (BasePlaceProviderConfig providerConfig : config.getBasePlaceProviderConfigs()) {
                AbstractPlaceProvider provider = createProvider(providerConfig);
                if (provider == null) {
                    logger.warning("No place provider for " + providerConfig);
                    continue;
                }
                if (registered) {
                    provider.start();
                }
                detection.providers.add(provider);
            }
            detections.put(config.getIdentifier(), detection);
        }
    }

    @Override
    public synchronized void configure(List<BasePlaceDetectorConfig> configs) {
        for (String identifier : new ArrayList<>(detections.keySet())) {
            removeConfig(identifier);
        }
        addConfigs(configs);
    }

    @Override
    public synchronized void removeConfigs(List<BasePlaceDetectorConfig> configs) {
        for (BasePlaceDetectorConfig config : configs) {
            removeConfig(config.getIdentifier());
        }
    }

    @Override
    public synchronized void removeConfigs(List<BasePlaceDetectorConfig> configs, Boolean persisted) {
        removeConfigs(configs);
    }

    private void removeConfig(String identifier) {
        Detection detection = detections.remove(identifier);
        if (detection == null) {
            return;
        }
        if (registered) {
            for (AbstractPlaceProvider provider : detection.providers) {
                provider.stop();
            }
        }
        inside.keySet().removeIf(key -> key.startsWith(identifier + '/'));
    }

    private AbstractPlaceProvider createProvider(BasePlaceProviderConfig config) {
        if (config instanceof StaticPlaceProviderConfig) {
            return new StaticPlaceProvider((StaticPlaceProviderConfig) config);
        }
        if (config instanceof PersonalPlaceProviderConfig) {
            return new GeoHash((PersonalPlaceProviderConfig) config, personalPoiManager);
        }
        if (config instanceof PoiPlaceProviderConfig) {
            return new PoiPlaceProvider((PoiPlaceProviderConfig) config, new PoiManagerAreaProvider(poiManagers.get()));
        }
        if (config instanceof GeoJsonPlaceProviderConfig) {
            return new GeoJsonPlaceProvider((GeoJsonPlaceProviderConfig) config);
        }
        return null;
    }

    @Override
    public synchronized Set<GeofencePlace> getCurrentGeofencePlaces() {
        Set<GeofencePlace> places = new HashSet<>();
        for (Inside entry : inside.values()) {
            places.add(entry.place);
        }
        return places;
    }

    @Override
    public synchronized List<GeofencePlace> getGeofencePlaces(Point leftBottom, Point rightTop) {
        List<GeofencePlace> places = new ArrayList<>();
        for (Detection detection : detections.values()) {
            for (AbstractPlaceProvider provider : detection.providers) {
                places.addAll(provider.getPlacesBetween(leftBottom, rightTop));
            }
        }
        return places;
    }

    /** The POI provider configs of the POI place providers configured now. */
    public synchronized List<PoiProviderConfig> getPoiConfigs() {
        List<PoiProviderConfig> configs = new ArrayList<>();
        for (Detection detection : detections.values()) {
            for (AbstractPlaceProvider provider : detection.providers) {
                if (provider.config instanceof PoiPlaceProviderConfig) {
                    configs.addAll(((PoiPlaceProviderConfig) provider.config).getPoiConfigs());
                }
            }
        }
        return configs;
    }

    @Override
    public synchronized void register() {
        if (!registered) {
            registered = true;
            for (Detection detection : detections.values()) {
                for (AbstractPlaceProvider provider : detection.providers) {
                    provider.start();
                }
            }
        }
    }

    @Override
    public synchronized void unregister() {
        if (registered) {
            registered = false;
            for (Detection detection : detections.values()) {
                for (AbstractPlaceProvider provider : detection.providers) {
                    provider.stop();
                }
            }
        }
    }

    @Override
    public synchronized void onLocationChanged(Location location) {
        if (!registered) {
            return;
        }
        Point point = new Point(location.getLatitude(), location.getLongitude());
        long time = location.getTime();
        List<GeofenceEvent> enters = new ArrayList<>(); // posted after the fix's exits
        for (Map.Entry<String, Detection> entry : detections.entrySet()) {
            PlaceDetector detector = entry.getValue().detector;
            if (!detector.acceptsLocation(location)) {
                continue;
            }
            List<GeofencePlace> places = new ArrayList<>();
            for (AbstractPlaceProvider provider : entry.getValue().providers) {
                places.addAll(provider.getPlaces(location));
            }
            for (Map.Entry<String, Inside> was : inside.entrySet()) { // entered, and no longer listed around the fix (POIs)
                if (was.getKey().startsWith(entry.getKey() + '/') && !places.contains(was.getValue().place)) {
                    places.add(was.getValue().place);
                }
            }
            for (GeofencePlace place : places) {
                String key = entry.getKey() + '/' + place.getId();
                PlaceDetector.Result result = detector.evaluate(location, place);
                Inside was = inside.get(key);
                if (result.isInPlace() && was == null) {
                    inside.put(key, new Inside(place, time));
                    enters.add(new GeofenceEvent(time, entry.getKey(), point, place, result.getDistance(), true, 0L));
                } else if (!result.isInPlace() && was != null) {
                    inside.remove(key);
                    post(new GeofenceEvent(time, entry.getKey(), point, place, result.getDistance(), false, time - was.since));
                }
            }
        }
        enters.forEach(this::post);
    }

    private void post(GeofenceEvent event) {
        handler.post(new EventDispatchRunnable(listener, event));
    }

    @Override
    public void onLocationChanged(List locations) {
        for (Object location : locations) {
            onLocationChanged((Location) location);
        }
    }

    @Override
    public void onFlushComplete(int requestCode) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
