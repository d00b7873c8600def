// Stand-in for com.google.firebase.FirebaseApp (firebase-common is not on this build's class path): holds the
// application Context under which the other Firebase stand-ins keep their local state (files dir, preferences).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static FirebaseApp defaultApp;

    private final Context applicationContext;
    private final String name;

    private FirebaseApp(Context applicationContext, String name) {
        this.applicationContext = applicationContext;
        this.name = name;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultApp = new FirebaseApp(app, DEFAULT_APP_NAME);
        }
        return defaultApp;
    }

    // The real library is initialised by its FirebaseInitProvider before Application.onCreate; here the default app
    // is made on first use from the process's Application (and made again if that Application was replaced, as
    // Robolectric does for each test).
    public static synchronized FirebaseApp getInstance() {
        Context application = currentApplication();
        if (application != null && (defaultApp == null || defaultApp.applicationContext != application)) {
            defaultApp = null;
            initializeApp(application);
        }
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public String getName() {
        return name;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
