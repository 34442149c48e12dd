package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigException: why a fetch or a realtime
 * update failed, with its Code.
 */
public class FirebaseRemoteConfigException extends Exception {
    private final Code code;

    public FirebaseRemoteConfigException(@NonNull String message, Throwable cause, @NonNull Code code) {
        super(message, cause);
        this.code = code;
    }

    @NonNull
    public Code getCode() {
        return code;
    }

    /** Stand-in for FirebaseRemoteConfigException.Code. */
    public enum Code {
        /**
         * The real Code has more values, such as CONFIG_UPDATE_STREAM_ERROR; here every failure is
         * UNKNOWN.
         */
        UNKNOWN
    }
}
