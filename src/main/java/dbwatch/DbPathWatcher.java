package dbwatch;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.support.Logger2;

/**
 * Watches one path of the Firebase database with the subclass's listener.
 */
public abstract class DbPathWatcher {
    private DatabaseReference reference;

    public abstract ValueEventListener getListener();

    public abstract String getErrorPath();

    public synchronized void listen() {
        final String path = getErrorPath();
        if (path == null) {
            Logger2.debug("DbPathWatcher", "No path to listen to");
            return;
        }
        if (reference != null) {
            reference.removeEventListener(getListener());
        }
        reference = FirebaseDatabase.getInstance().getReference(path);
        reference.addValueEventListener(getListener());
    }
}
