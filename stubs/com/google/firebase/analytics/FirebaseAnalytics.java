// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics is not served): events and the
// user id are written to android.util.Log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder("event ").append(name);
        if (params != null) {
            for (String key : params.keySet()) {
                text.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        if (userId != null) {
            text.append(" (user ").append(userId).append(')');
        }
        Log.i(TAG, text.toString());
    }

    public void setUserId(String id) {
        userId = id;
        Log.i(TAG, "user id " + id);
    }
}
