package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import java.util.Set;

/**
 * Stand-in for Firebase Remote Config's ConfigUpdate: the keys that a realtime update changed.
 */
public abstract class ConfigUpdate {
    @NonNull
    public abstract Set<String> getUpdatedKeys();
}
