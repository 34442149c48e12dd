package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAds;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd: no ad service is reached and nothing is drawn.
 * load delivers an ad to the callback on the main thread (an empty ad unit id fails as an invalid
 * request); show reports the ad shown and then dismissed, each posted to the main thread, so the
 * app's own ad flow runs after it. As the SDK's, an ad expires an hour after it loaded: show then
 * reports that it failed to show.
 */
public class InterstitialAd {
    private static final long LIFETIME_MS = 60 * 60 * 1000;
    /**
     * The SDK's InterstitialAd returns this through getAdUnitId; this stub keeps it with no
     * getter.
     */
    private final String adUnitId;
    private final long loadedAt = SystemClock.elapsedRealtime();
    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest,
                            @NonNull InterstitialAdLoadCallback loadCallback) {
        FullScreenAds.load(adUnitId, loadCallback, InterstitialAd::new);
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(@NonNull Activity activity) {
        FullScreenAds.show(() -> fullScreenContentCallback, SystemClock.elapsedRealtime() - loadedAt > LIFETIME_MS);
    }
}
