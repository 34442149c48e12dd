package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' InitializationStatus: handed to the completion listener; the app
 * reads nothing from it, so it has no members here.
 */
public interface InitializationStatus {
}
