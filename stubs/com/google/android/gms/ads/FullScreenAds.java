package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Part of the Google Mobile Ads stand-in (no class of the real SDK): the load and show flow that
 * the interstitial and app-open ad stand-ins share. Both run on the main thread, as the SDK's do.
 */
public final class FullScreenAds {
    /** The show error code of an ad that is no longer ready. */
    private static final int ERROR_CODE_NOT_READY = 2;

    private FullScreenAds() {
    }

    /** Delivers a new ad to the callback; an empty ad unit id fails as an invalid request. */
    public static <T> void load(String adUnitId, AdLoadCallback<T> loadCallback, Function<String, T> newAd) {
        // AdRequest.ERROR_CODE_INVALID_REQUEST is the code used here for a null or empty ad unit
        // id.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                        "Invalid ad unit ID.", MobileAds.ERROR_DOMAIN));
            } else {
                loadCallback.onAdLoaded(newAd.apply(adUnitId));
            }
        });
    }

    /**
     * Reports the ad shown, then dismissed, to the callback set at that time; an expired ad is not
     * shown, and the callback is told that it failed to show.
     */
    public static void show(Supplier<FullScreenContentCallback> callback, boolean expired) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            if (expired) {
                if (callback.get() != null) {
                    callback.get().onAdFailedToShowFullScreenContent(
                            new AdError(ERROR_CODE_NOT_READY, "The ad has expired.", MobileAds.ERROR_DOMAIN));
                }
                return;
            }
            if (callback.get() != null) {
                callback.get().onAdShowedFullScreenContent();
            }
            // Dismissal follows straight after the show here; in the SDK it comes only when the
            // user closes the ad.
            mainHandler.post(() -> {
                if (callback.get() != null) {
                    callback.get().onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
