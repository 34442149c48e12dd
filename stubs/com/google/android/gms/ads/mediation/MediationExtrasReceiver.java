package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' MediationExtrasReceiver: the marker type of the adapter classes
 * that AdRequest.Builder.addNetworkExtrasBundle takes.
 */
public interface MediationExtrasReceiver {
}
