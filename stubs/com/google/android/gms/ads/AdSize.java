package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

/**
 * Stand-in for Google Mobile Ads' AdSize: a width and height in dp. The anchored adaptive banner
 * size keeps the given width; its height is 15 % of the screen height in the current orientation,
 * kept within 50..90 dp, as the adaptive banner documentation describes.
 */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenHeightDp = metrics.heightPixels / metrics.density;
        int height = Math.round(Math.max(50f, Math.min(90f, screenHeightDp * 0.15f)));
        return new AdSize(width, height);
    }
}
