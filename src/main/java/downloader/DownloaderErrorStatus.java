/*
 * Copies each service's scraper state and error text from the signed-in user's Realtime Database
 * node into the shared ServiceDefinition registry. As a DbPathWatcher it supplies the path and the
 * listener, and startFetch runs the inherited listen on a new thread. Each data change rewrites
 * every registered service and then broadcasts ScraperCredentials_comm so that other components
 * can refresh.
 */
package downloader;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.dorviria.service.VLService;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import dbwatch.DbPathWatcher;
import app.support.Logger2;

public class DownloaderErrorStatus extends DbPathWatcher {
    public static String LOG_TAG = "DownloaderFirebaseDb";
    /**
     * Created lazily. getInstance is synchronized, so concurrent first calls still create only one
     * instance.
     */
    private static DownloaderErrorStatus instance = null;

    private DownloaderErrorStatus(){}

    public static synchronized DownloaderErrorStatus getInstance() {
        if (instance == null) {
            instance = new DownloaderErrorStatus();
        }
        return instance;
    }

    private final ValueEventListener listener =  new ValueEventListener() {
        @Override
        public void onCancelled(DatabaseError databaseError) {
            Logger2.warn(LOG_TAG, "Canceled: listenErrorStatus: "+databaseError);
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // Every service is cleared first, so a service whose entry has left the snapshot does
            // not keep a stale state or error.
            for (ServiceDefinition service : ServiceDefinition.REGISTRY.values()) {
                service.setState("");
                service.setError("");
            }
            try {
                for (DataSnapshot downloaderErrorsSnapshot : dataSnapshot.getChildren()) {
                    // Registry keys are lowercase, so the snapshot key is lowercased before the
                    // lookup. Children for unknown services are only logged.
                    ServiceDefinition service = ServiceDefinition.REGISTRY.get(downloaderErrorsSnapshot.getKey().toLowerCase());
                    if(service != null) {
                        Object state = downloaderErrorsSnapshot.child("state").getValue();
                        Object error = downloaderErrorsSnapshot.child("error").getValue();
                        service.setState(state == null ? "" : state.toString());
                        service.setError(error == null ? "" : error.toString());
                    } else {
                        Logger2.debug(LOG_TAG, "Failed setting state to :"+downloaderErrorsSnapshot.getKey());
                    }
                }

                final Intent intent = new Intent("ScraperCredentials_comm");
                if (VLService.getInstance() != null) {
                    VLService.getInstance().sendBroadcast(intent);
                }
            } catch (Exception e) {
                Logger2.warn(LOG_TAG,"Failed fetching vl_downloader_errors value. Ignoring");
            }
        }
    };

    @Override
    public ValueEventListener getListener() {
        return this.listener;
    }

    @Override
    public String getErrorPath() {
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        String errorPath = null;
        // Returns null when nobody is signed in, and otherwise
        // /vl_payment/users/<uid>/vl_downloader_errors.
        if (auth.getCurrentUser() == null) {
            Logger2.debug(LOG_TAG,"No auth user in listenErrorStatus");
        } else {
            errorPath = String.format("/%s/users/%s/vl_downloader_errors", "vl_payment", auth.getCurrentUser().getUid());
        }
        return errorPath;
    }

    public void startFetch() {
        new Thread(this::listen).start();
    }
}
