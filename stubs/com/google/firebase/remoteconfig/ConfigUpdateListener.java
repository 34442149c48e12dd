package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

/**
 * Stand-in for Firebase Remote Config's ConfigUpdateListener (realtime updates). The
 * FirebaseRemoteConfig stand-in calls it on the main thread when the served values change, or
 * when it cannot read them.
 */
public interface ConfigUpdateListener {
    void onUpdate(@NonNull ConfigUpdate configUpdate);

    void onError(@NonNull FirebaseRemoteConfigException error);
}
