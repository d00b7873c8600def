// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served). A local auth: signInWithCredential
// takes the token that the Google / Facebook sign-in stand-ins handed back (an unsigned "header.payload." token whose
// payload names the provider's user "sub" and "email"; any other text is taken as the provider's user id itself),
// finds or creates the local user for that provider identity (a new one gets a random uid; an email already used
// with another provider is refused as the real service does), and keeps the users and the signed-in user in
// SharedPreferences so the sign-in survives a restart. Auth state listeners run on the main thread, as in the library.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.LocalJwt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    private static final String PREFS = "com.google.firebase.auth.local";
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static FirebaseAuth instance;

    private final FirebaseApp app;
    private final SharedPreferences prefs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AuthStateListener> authStateListeners = new CopyOnWriteArrayList<>();
    private final List<FirebaseUser> users = new ArrayList<>();
    private FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
        this.prefs = app.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        load();
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseApp getApp() {
        return app;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public void addAuthStateListener(AuthStateListener listener) {
        authStateListeners.add(listener);
        mainHandler.post(() -> {
            if (authStateListeners.contains(listener)) {
                listener.onAuthStateChanged(this);
            }
        });
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        authStateListeners.remove(listener);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String providerId = credential.getProvider();
        JSONObject claims = LocalJwt.decode(credential.token);
        String providerUid = claims != null ? claims.optString("sub", null) : credential.token;
        String email = claims != null && !claims.isNull("email") ? claims.optString("email", null) : null;
        if (providerUid == null || providerUid.isEmpty()) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed or has expired."));
        }
        FirebaseUser user;
        synchronized (this) {
            user = findUser(providerId, providerUid);
            if (user == null) {
                if (email != null) {
                    for (FirebaseUser other : users) {
                        if (email.equalsIgnoreCase(other.getEmail()) && !other.hasProvider(providerId, null)) {
                            return Tasks.forException(new FirebaseException("An account already exists with the same email address but different sign-in credentials. Sign in using a provider associated with this email address."));
                        }
                    }
                }
                user = new FirebaseUser(newUid(), email);
                user.addProvider(providerId, providerUid, email);
                users.add(user);
            }
            currentUser = user;
            save();
        }
        notifyAuthStateChanged();
        final FirebaseUser signedIn = user;
        AuthResult result = () -> signedIn;
        return Tasks.forResult(result);
    }

    public void signOut() {
        synchronized (this) {
            if (currentUser == null) {
                return;
            }
            currentUser = null;
            save();
        }
        notifyAuthStateChanged();
    }

    private void notifyAuthStateChanged() {
        for (AuthStateListener listener : authStateListeners) {
            mainHandler.post(() -> {
                if (authStateListeners.contains(listener)) {
                    listener.onAuthStateChanged(this);
                }
            });
        }
    }

    private FirebaseUser findUser(String providerId, String providerUid) {
        for (FirebaseUser user : users) {
            if (user.hasProvider(providerId, providerUid)) {
                return user;
            }
        }
        return null;
    }

    private static String newUid() {
        SecureRandom random = new SecureRandom();
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        }
        return uid.toString();
    }

    private void load() {
        try {
            JSONArray list = new JSONArray(prefs.getString("users", "[]"));
            for (int i = 0; i < list.length(); i++) {
                users.add(FirebaseUser.fromJson(list.getJSONObject(i)));
            }
        } catch (JSONException e) {
            users.clear();
        }
        String current = prefs.getString("current", null);
        for (FirebaseUser user : users) {
            if (user.getUid().equals(current)) {
                currentUser = user;
            }
        }
    }

    private void save() {
        JSONArray list = new JSONArray();
        try {
            for (FirebaseUser user : users) {
                list.put(user.toJson());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs.edit().putString("users", list.toString())
                .putString("current", currentUser == null ? null : currentUser.getUid())
                .commit();
    }
}
