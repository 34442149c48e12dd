package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's ConfigUpdateListenerRegistration: removes the listener.
 */
public interface ConfigUpdateListenerRegistration {
    void remove();
}
