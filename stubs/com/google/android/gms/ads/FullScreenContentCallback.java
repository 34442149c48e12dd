package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Stand-in for Google Mobile Ads' FullScreenContentCallback: what the ad stand-ins report while an
 * interstitial or app open ad is shown.
 */
public abstract class FullScreenContentCallback {
    /**
     * The SDK's class also has onAdClicked and onAdImpression, which this stub lacks.
     */
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }
}
