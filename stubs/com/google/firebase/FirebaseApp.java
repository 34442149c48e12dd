package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stand-in for Firebase's FirebaseApp: the default app, holding the application context. No
 * Firebase project is reached. As the real library's FirebaseInitProvider makes the default app at
 * process start, getInstance makes it from the running Application when nothing called
 * initializeApp yet.
 */
public class FirebaseApp {
    private static final Object LOCK = new Object();
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static FirebaseApp initializeApp(@NonNull Context context) {
        synchronized (LOCK) {
            if (defaultApp == null) {
                Context appContext = context.getApplicationContext();
                // The real initializeApp reads the project options from resources and returns null
                // when none are found; this one always makes the app.
                defaultApp = new FirebaseApp(appContext != null ? appContext : context);
            }
            return defaultApp;
        }
    }

    @NonNull
    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            Application application = ActivityThread.currentApplication();
            if (defaultApp == null && application != null) {
                defaultApp = new FirebaseApp(application);
            }
            if (defaultApp == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return defaultApp;
        }
    }

    @NonNull
    public Context getApplicationContext() {
        return applicationContext;
    }
}
