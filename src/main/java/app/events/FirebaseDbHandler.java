/*
 * Lazily created singleton that follows Firebase Auth state and forwards user-info work to
 * UserInfoRepository. Creating it registers an auth listener; each auth state with a current user
 * triggers a repository refresh on a new thread. The latest FirebaseAuth is kept in auth for
 * getCurrentUser, signOut and error reporting. The getters read straight from the repository,
 * while startListening and stopListening run repository calls on their own threads with no
 * ordering between them. reportSecondaryDeviceError writes an error under the signed-in user's
 * database path only when it differs from the last one seen.
 */
package app.events;

import config.UserInfoRepository;

import app.support.Logger2;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dorviria.model.PointsBalanceElement;
import com.dorviria.model.ReferralUserElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FirebaseDbHandler {
    private static FirebaseDbHandler instance;
    private FirebaseAuth auth;

    /**
     * Last error seen by reportSecondaryDeviceError; it starts non-null, so a first call with null
     * still counts as a change.
     */
    private String secondaryError = "";

    FirebaseAuth.AuthStateListener authListener = null;

    private FirebaseDbHandler() {
        registerAuthListener();
    }

    public static FirebaseDbHandler getInstance() {
        if (instance == null) {
            // The constructor registers the auth listener, so the first getInstance call is what
            // starts tracking sign-in.
            instance = new FirebaseDbHandler();
        }
        return instance;
    }

    private void registerAuthListener() {

        authListener = auth -> onAuthStateChanged(auth);

        // Firebase also calls the listener right after registration with the current state, so
        // auth is filled in without waiting for a change.
        FirebaseAuth.getInstance().addAuthStateListener(authListener);
    }

    private void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        Logger2.debug("FirebaseDbHandler", "onAuthStateChanged " + firebaseAuth.getCurrentUser());
        // Stored on sign-out too, so getCurrentUser then returns null from the FirebaseAuth
        // itself.
        auth = firebaseAuth;

        if (firebaseAuth.getCurrentUser() != null) {
            onUserSignedIn();
        }
    }

    private static void startListeningUserInfo() {
        UserInfoRepository.getInstance().startListening();
        Logger2.debug("FirebaseDbHandler", "START LISTEN UserInfoDB");
    }

    private static void refreshUserInfo() {
        UserInfoRepository.getInstance().refresh();
    }

    private static void stopListeningUserInfo() {
        UserInfoRepository.getInstance().stopListening();
        Logger2.debug("FirebaseDbHandler", "STOP LISTEN UserInfoDB");
    }

    public synchronized boolean isReady() {
        return UserInfoRepository.getInstance().isReady();
    }

    public ArrayList<PointsBalanceElement> getPointsBalances() {
        return UserInfoRepository.getInstance().getPointsBalances();
    }

    public String getStatus() {
        return UserInfoRepository.getInstance().getStatus();
    }

    public String getUserPoints() {
        return UserInfoRepository.getInstance().getStatus();
    }

    public long getLastUpdated() {
        return UserInfoRepository.getInstance().getLastUpdated();
    }

    public ArrayList<ReferralUserElement> getReferralUsers() {
        return UserInfoRepository.getInstance().getReferralUsers();
    }

    public synchronized FirebaseUser getCurrentUser() {
        // Null only until the auth listener has fired once.
        if (auth == null) {
            return null;
        }

        return auth.getCurrentUser();
    }

    public void startListening() {
        new Thread(() -> startListeningUserInfo()).start();
    }

    public void onUserSignedIn() {
        new Thread(() -> refreshUserInfo()).start();
    }

    public synchronized void signOut() {
        if (auth != null) {
            auth.signOut();
        }
    }

    public void stopListening() {
        new Thread(() -> stopListeningUserInfo()).start();
    }


    public void reportSecondaryDeviceError(String error) {
        Logger2.debug("FirebaseDbHandler", "mCurrentErrorSecondary: " + secondaryError + ", error: " + error);

        if (error != null || secondaryError != null) {

                // Last "A", new "A" skips to the already-in-DB log; new "B" is stored and written;
                // new null after "B" is stored and written as null, and updateChildren removes a
                // child whose value is null.
                if (secondaryError == null || !secondaryError.equals(error)) {
                    // Cached before the sign-in check, so with nobody signed in the error is
                    // remembered but not written, and the same error later is skipped.
                    secondaryError = error;
                    Logger2.debug("FirebaseDbHandler", "Write to db: (error) " + error);

                    if (auth != null && auth.getCurrentUser() != null) {
                        // For uid "u1" this gives "/vl_payment/users/u1/secondary_device_error/".
                        String path = String.format("/%s/users/%s/secondary_device_error/", "vl_payment", auth.getCurrentUser().getUid());

                        Map<String, Object> data = new HashMap<>();
                        data.put("error", error);

                        DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference(path);

                        Logger2.info("FirebaseDbHandler", "path: " + path);
                        try {
                            dbRef.updateChildren(data);
                        } catch (Exception e) {
                            Logger2.debug("FirebaseDbHandler", "writeErrorToFirebaseDB: " + e.toString());
                        }
                    }
                    // Both the written and the merely remembered cases return here and never reach
                    // the skip log.
                    return;
                }

        }
        Logger2.debug("FirebaseDbHandler", "Error already in DB: " + error + ", skip");
    }
}
