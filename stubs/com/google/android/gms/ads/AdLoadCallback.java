package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Stand-in for Google Mobile Ads' AdLoadCallback: the base of the full-screen ads' load callbacks.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(@NonNull AdT ad) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
