/*
 * Turns the static circular geofences in its config into GeofencePlace objects, rebuilding them on
 * every getPlaces or getPlacesBetween call. createPlaces converts each config entry through
 * toPlace, and getPlacesBetween keeps those that PlaceFilters.isBetween accepts. Each overridden
 * method also advances two shared static counters and tests the parity of the new value, so the
 * call order across all instances decides which branch runs.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;
import android.text.TextUtils;

import com.fenronor.jedai.common.geofence.GeofencePlace;
import com.fenronor.jedai.common.geofence.GeofencePoint;
import com.fenronor.jedai.common.geofence.placeprovider.staticgeofence.StaticCircularGeofence;
import com.fenronor.jedai.common.geofence.placeprovider.staticgeofence.StaticGeofence;
import com.fenronor.jedai.common.geofence.placeprovider.staticgeofence.StaticPlaceProviderConfig;
import com.fenronor.jedai.common.poi.Point;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StaticPlaceProvider extends AbstractPlaceProvider<StaticPlaceProviderConfig> {

    // Counters driving the parity checks; an unexpected parity throws on purpose.
    private static int controlFlowIndex = 0;
    /**
     * Both counters are static, so all instances share them; each update stores a sum modulo 128,
     * keeping them within 0 to 127.
     */
    private static int controlFlowValue = 1;
    // Key parts used by decode.
    private static char k0 = '\ub1e6';
    /**
     * With k0 above, k1 to k3 form the four key words mixed into each decode round.
     */
    private static char k1 = '\u86cf';
    private static char k2 = '\u34b9';
    private static char k3 = '\u1801';

    public StaticPlaceProvider(StaticPlaceProviderConfig config) {
        super(config);
    }

    @Override
    public final void start() {
        // On a fresh class, with controlFlowValue at 1, step is 104, which is even, so the call
        // sets controlFlowIndex to 104 and returns.
        int step = controlFlowValue + 103;
        controlFlowIndex = step % 128;
        if (step % 2 == 0) {
            return;
        }
        int trap = 55 / 0;
    }

    @Override
    public final void stop() {
        // stop only updates controlFlowValue from controlFlowIndex.
        int step = controlFlowIndex + 3;
        controlFlowValue = step % 128;
        int parity = step % 2;
    }

    @Override
    public final List<GeofencePlace> getPlaces(Location location) {
        int step = controlFlowIndex + 81;
        controlFlowValue = step % 128;
        int parity = step % 2;
        // The places are built from the config alone.
        List<GeofencePlace> createPlaces = createPlaces();
        int nextStep = controlFlowValue + 79;
        controlFlowIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 47 / 0;
        }
        return createPlaces;
    }

    @Override
    public final List<GeofencePlace> getPlacesBetween(Point point, Point point2) {
        List<GeofencePlace> list = new ArrayList<>();
        Iterator<GeofencePlace> it = createPlaces().iterator();
        while (it.hasNext()) {
            GeofencePlace geofencePlace = it.next();
            // Only places accepted by PlaceFilters.isBetween for the two points are kept, in
            // config order.
            if (PlaceFilters.isBetween(point, point2, geofencePlace)) {
                int step = controlFlowValue + 83;
                controlFlowIndex = step % 128;
                boolean isOdd = step % 2 != 0;
                list.add(geofencePlace);
                if (isOdd) {
                    int trap = 22 / 0;
                }
            }
        }
        int step = controlFlowIndex + 31;
        controlFlowValue = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return list;
    }

    private List<GeofencePlace> createPlaces() {
        List<GeofencePlace> places = new ArrayList<>();
        // The cast narrows the inherited config field to StaticPlaceProviderConfig to reach its
        // circular geofence list.
        Iterator<StaticGeofence> it = ((StaticPlaceProviderConfig) config).getStaticCircularGeofences().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            int step = controlFlowValue + 95;
            controlFlowIndex = step % 128;
            if (!(step % 2 != 0)) {
                places.add(toPlace(it.next()));
            } else {
                places.add(toPlace(it.next()));
                throw null;
            }
        }
        int step = controlFlowIndex + 85;
        controlFlowValue = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return places;
    }

    private static GeofencePlace toPlace(StaticGeofence staticGeofence) {
        // Only the circular subtype can be converted; any other StaticGeofence raises
        // IllegalStateException, whose message ends with the subclass's simple name.
        if (!(staticGeofence instanceof StaticCircularGeofence)) {
            throw new IllegalStateException(decode("", 40 - TextUtils.indexOf("", '0', 0, 0)).intern() + staticGeofence.getClass().getSimpleName());
        }
        StaticCircularGeofence staticCircularGeofence = (StaticCircularGeofence) staticGeofence;
        // TextUtils.isEmpty is true for null as well as for an empty string, so either case stores
        // an empty id; the last four GeofencePlace arguments are passed as null.
        String placeId = PlaceIds.fromName(staticCircularGeofence.getName());
        return new GeofencePlace(TextUtils.isEmpty(placeId) ? "" : placeId, staticCircularGeofence.getName(), new GeofencePoint(staticCircularGeofence.getCenter(), staticCircularGeofence.getRadius()), null, null, null, null);
    }

    // Deciphers an encoded string two chars at a time with a TEA-like round function.
    private static String decode(String str, int length) {
        char[] source = str != null ? str.toCharArray() : null;
        // The index lives in a shared static holder, so the lock keeps concurrent decode calls
        // from interleaving their updates to it.
        synchronized (SharedLock.LOCK) {
            char[] result = new char[source.length];
            SharedLock.index = 0;
            char[] block = new char[2];
            // Chars are processed in pairs, so the input length must be even.
            while (SharedLock.index < source.length) {
                block[0] = source[SharedLock.index];
                block[1] = source[SharedLock.index + 1];
                int sum = 58224;
                // Each of the sixteen rounds updates block[1] from block[0], then block[0] from
                // the new block[1], with sum dropping by 40503 per round.
                for (int round = 0; round < 16; round++) {
                    // The char cast truncates each result to 16 bits, so the arithmetic wraps
                    // modulo 65536.
                    char right = (char) (block[1] - ((block[0] + sum ^ ((block[0] << 4) + k2)) ^ ((block[0] >>> 5) + k3)));
                    block[1] = right;
                    block[0] = (char) (block[0] - (((right >>> 5) + k1) ^ (right + sum ^ ((right << 4) + k0))));
                    sum -= 40503;
                }
                result[SharedLock.index] = block[0];
                result[SharedLock.index + 1] = block[1];
                SharedLock.index += 2;
            }
            // Only the first length chars are kept, so length must not exceed the input length.
            return new String(result, 0, length);
        }
    }
}
