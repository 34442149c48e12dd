package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Stand-in for Google Mobile Ads' AdView (a banner): a plain view group that shows nothing and
 * takes no room. It keeps its ad unit id, size and last request; loadAd, pause, resume and destroy
 * reach no ad service.
 */
public final class AdView extends ViewGroup {
    private String adUnitId;
    private AdSize adSize;
    private AdRequest adRequest;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public AdView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(@NonNull AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Nothing is checked here; the real loadAd throws IllegalStateException when the ad size or ad
     * unit id is unset.
     */
    public void loadAd(@NonNull AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adRequest = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
