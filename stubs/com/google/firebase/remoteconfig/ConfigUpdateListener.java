package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

/**
 * Stand-in for Firebase Remote Config's ConfigUpdateListener (realtime updates). The
 * FirebaseRemoteConfig stand-in keeps it; the backend stand-in pushes no updates, so it may never
 * be called, as the real one may not.
 */
public interface ConfigUpdateListener {
    void onUpdate(@NonNull ConfigUpdate configUpdate);

    void onError(@NonNull FirebaseRemoteConfigException error);
}
