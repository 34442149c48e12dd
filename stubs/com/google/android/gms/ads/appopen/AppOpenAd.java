package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAds;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for Google Mobile Ads' AppOpenAd: no ad service is reached and nothing is drawn. load
 * delivers an ad to the callback on the main thread (an empty ad unit id fails as an invalid
 * request); show reports the ad shown and then dismissed, each posted to the main thread, so the
 * app's own ad flow runs after it.
 */
public class AppOpenAd {
    /**
     * The SDK's AppOpenAd returns this through getAdUnitId; this stub keeps it with no getter.
     */
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    private AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest,
                            @NonNull AppOpenAdLoadCallback loadCallback) {
        FullScreenAds.load(adUnitId, loadCallback, AppOpenAd::new);
    }

    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(@NonNull Activity activity) {
        FullScreenAds.show(() -> fullScreenContentCallback, false);
    }

    /** Stand-in for AppOpenAd.AppOpenAdLoadCallback. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
