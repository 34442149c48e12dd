package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Stand-in for Google Mobile Ads' AdError: a code, a message and a domain.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, @NonNull String message, @NonNull String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /**
     * The real class also exposes getCode and getDomain.
     */
    @NonNull
    public String getMessage() {
        return message;
    }
}
