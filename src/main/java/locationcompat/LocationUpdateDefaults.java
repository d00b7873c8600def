package locationcompat;

import android.location.Location;
import android.location.LocationListener;

import java.util.List;

/**
 * The default bodies of {@link LocationListener}'s later callbacks, for listeners that spell those callbacks out:
 * a flush needs nothing, a batch of locations is handed over one location at a time.
 */
public final class LocationUpdateDefaults {

    private LocationUpdateDefaults() {
    }

    public static void onFlushComplete(LocationListener listener, int requestCode) {
    }

    public static void onLocationChanged(LocationListener listener, List<Location> locations) {
        for (Location location : locations) {
            listener.onLocationChanged(location);
        }
    }
}
