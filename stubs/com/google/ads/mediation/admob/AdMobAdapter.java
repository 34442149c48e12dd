package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

/**
 * Stand-in for Google Mobile Ads' AdMobAdapter: only the class that keys the extras bundle of an
 * AdRequest (e.g. the "collapsible" banner extra).
 */
public final class AdMobAdapter implements MediationExtrasReceiver {
}
