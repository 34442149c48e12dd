/*
 * Starts Firebase, Remote Config and the ad SDKs when the process starts, picks the ad unit IDs
 * that the rest of the app reads through static getters, and shows an app open ad when the app
 * comes back to the foreground. onCreate hands initializeApp to a background thread. That thread
 * initializes Firebase and starts a Remote Config fetch, whose completion in handleResult fills
 * the static ID fields, and then starts AdMob. Once the Mobile Ads SDK reports completion,
 * onAdMobInitialized creates the AppOpenAdManager and registers this class as a process lifecycle
 * observer. The activity callbacks keep currentActivity set to the last started or resumed
 * activity, which onStart passes to the manager.
 */
package com.galralia.sangbadlottery;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Set true only in onAdMobInitialized, so calls made while an init is still in progress still
     * reach initializeAdMob, and MobileAds.initialize queues their callback.
     */
    private static boolean isAdMobInitialized = false;
    /**
     * Stays null until initializeFirebaseRemoteConfig runs on the background thread, and stays
     * null if FirebaseApp.initializeApp throws, so getRemoteConfig can return null.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * The five ad IDs are written only by handleResult once the fetch completes, so they and their
     * getters return null before then.
     */
    public static String INTERSTITIAL_AD_ID;
    public static String BANNER_AD_ID;
    public static String REWARDED_AD_ID;
    public static String NATIVE_AD_ID;
    public static String APP_OPEN_AD_ID;

    /**
     * Created only in onAdMobInitialized, so callers test it for null: ads can be requested before
     * the SDK has finished starting.
     */
    private AppOpenAdManager appOpenAdManager;
    /**
     * Last activity reported as started or resumed; showing a full screen ad needs an Activity,
     * and the process lifecycle callback does not supply one.
     */
    private Activity currentActivity;

    /**
     * When true, handleResult uses the test ID resources whether or not the fetch succeeds.
     */
    private static boolean isTestMode = false;

    @Override
    public void onCreate() {
        super.onCreate();


        isTestMode = false;
        registerActivityLifecycleCallbacks(this);


        // Firebase and ad SDK startup run on a single background thread so onCreate returns
        // without waiting for them.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(this::initializeApp);
    }

    private void initializeApp() {
        initializeFirebase();
        initializeAdMobIfNeeded(this);
    }

    // Entry points used by the shared dispatcher classes.
    static void initializeApp(MyApplication application) {
        application.initializeApp();
    }

    static void handleResult(MyApplication application, Task<Boolean> task) {
        application.handleResult(task);
    }

    private void initializeFirebase() {
        try {
            FirebaseApp.initializeApp(this);
            Log.d("MyApplication", "Firebase initialized successfully.");
            initializeFirebaseRemoteConfig();
        } catch (Exception e) {
            Log.e("MyApplication", "Firebase initialization failed.", e);
        }
    }

    private void initializeFirebaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults from the XML resource supply values for any key the fetch does not return.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // With a 3600 second minimum interval, a fetch within an hour of the last successful one
        // is answered from cached values rather than the network.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        fetchRemoteConfigValues();
    }

    private void fetchRemoteConfigValues() {
        // The listener runs only when fetchAndActivate completes, and initializeApp starts AdMob
        // right after this call, so the ad IDs can still be null when the first ads are requested.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this::handleResult);
    }

    /**
     * Each branch assigns all five IDs: remote values on success, bundled live IDs on failure,
     * test IDs in either case when isTestMode is set.
     */
    private void handleResult(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.d("MyApplication", "RemoteConfig fetched successfully.");
            if (isTestMode) {
                applyTestAdIds();
            } else {
                loadAdIdsFromRemoteConfig();
            }
        } else {
            if (isTestMode) {
                applyTestAdIds();
            } else {
                applyFallbackAdIds();
            }
            Log.e("MyApplication", "Failed to fetch RemoteConfig. Using fallback IDs.");
        }
    }

    private void loadAdIdsFromRemoteConfig() {
        INTERSTITIAL_AD_ID = mFirebaseRemoteConfig.getString("interstitial_ad_id");
        BANNER_AD_ID = mFirebaseRemoteConfig.getString("banner_ad_id");
        REWARDED_AD_ID = mFirebaseRemoteConfig.getString("rewarded_ad_id");
        NATIVE_AD_ID = mFirebaseRemoteConfig.getString("native_ad_id");
        APP_OPEN_AD_ID = mFirebaseRemoteConfig.getString("app_open_ad_id");
    }

    private void applyFallbackAdIds() {
        INTERSTITIAL_AD_ID = getString(R.string.interstitial_active);
        BANNER_AD_ID = getString(R.string.bannerId_active);
        REWARDED_AD_ID = getString(R.string.rewarded_active);
        NATIVE_AD_ID = getString(R.string.real_native_advance_id);
        APP_OPEN_AD_ID = getString(R.string.app_open_active);
    }

    private void applyTestAdIds() {
        INTERSTITIAL_AD_ID = getString(R.string.interstitial_test);
        BANNER_AD_ID = getString(R.string.bannerId_test);
        REWARDED_AD_ID = getString(R.string.rewarded_test);
        NATIVE_AD_ID = getString(R.string.test_native_advance_id);
        APP_OPEN_AD_ID = getString(R.string.app_open_test);
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return mFirebaseRemoteConfig;
    }

    /**
     * The argument must be a MyApplication instance, or the cast throws ClassCastException.
     */
    public static void initializeAdMobIfNeeded(Application application) {
        if (!isAdMobInitialized) {
            ((MyApplication) application).initializeAdMob();
        }
    }

    private void initializeAdMob() {
        if (!isAdMobInitialized) {
            // The Audience Network SDK is started alongside the Mobile Ads SDK, on the same guard.
            AudienceNetworkAds.initialize(this);

            // Mobile Ads SDK initialization; the completion callback runs onAdMobInitialized
            MobileAds.initialize(this, this::onAdMobInitialized);
        }
    }

    /**
     * Runs as the MobileAds.initialize completion callback; the manager is created before the
     * observer is added, so the first onStart already finds a manager.
     */
    private void onAdMobInitialized(InitializationStatus initializationStatus) {
        Log.d("MyApplication", "AdMob Initialized Successfully");
        isAdMobInitialized = true;
        appOpenAdManager = new AppOpenAdManager();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // Loads and shows app open ads
    public static class AppOpenAdManager {
        private static final String LOG_TAG = "AppOpenAdManager";
        private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

        /**
         * One cached ad at a time: isLoadingAd blocks overlapping requests, isShowingAd blocks a
         * second show, and loadTime stamps the load for the four-hour expiry.
         */
        private AppOpenAd appOpenAd = null;
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;
        private long loadTime = 0;

        public AppOpenAdManager() {
        }

        private void loadAd(Context context) {
            // Returns while a request is in flight or a fresh ad is cached, so repeated foreground
            // events start at most one load.
            if (isLoadingAd || isAdAvailable()) return;
            isLoadingAd = true;

            String appOpenAdId = MyApplication.getAppOpenAdId();
            if (appOpenAdId == null || appOpenAdId.isEmpty()) {
                Log.e("AdError", "App Open Ad ID is null or empty! Skipping ad load.");
            }

            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd ad) {
                    appOpenAd = ad;
                    isLoadingAd = false;
                    // Milliseconds since the epoch, compared with the current time in
                    // wasLoadTimeLessThanNHoursAgo.
                    loadTime = new Date().getTime();
                    Log.d("AppOpenAd", "App Open Ad Loaded Successfully.");
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.e("AppOpenAd", "App Open Ad Failed to Load: " + loadAdError.getMessage());
                    // Clearing both fields means the next show attempt finds no ad and starts a
                    // fresh load.
                    appOpenAd = null;
                    isLoadingAd = false;
                }
            };
            AppOpenAd.load(context, AD_UNIT_ID, request, loadCallback);
        }

        private boolean isAdAvailable() {
            // An ad loaded four or more hours ago counts as unavailable, so loadAd's guard no
            // longer blocks loading a replacement.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        private boolean wasLoadTimeLessThanNHoursAgo(long hours) {
            // Example: an ad loaded 3 hours ago gives 10,800,000 ms, below 4 × 3,600,000 =
            // 14,400,000, so true; at 5 hours, 18,000,000 is not below it, so false.
            long dateDifference = (new Date()).getTime() - loadTime;
            long numMilliSecondsPerHour = 3600000;
            return dateDifference < (numMilliSecondsPerHour * hours);
        }

        private void showAdIfAvailable(Activity activity) {
            // Uses a listener that does nothing, for callers such as onStart that do not need to
            // know when the ad flow ends.
            showAdIfAvailable(activity, new OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {
                }
            });
        }

        private void showAdIfAvailable(final Activity activity, @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
            // While an ad is on screen, a further call returns without invoking its listener.
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }
            // With no usable ad, the listener is called at once so the caller does not wait, and a
            // load starts so an ad may be ready next time.
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }
            Log.d(LOG_TAG, "Will show ad.");
            FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The shown ad is dropped and a new one requested, so isAdAvailable stays
                    // false until that load succeeds.
                    appOpenAd = null;
                    isShowingAd = false;
                    Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");
                    onShowAdCompleteListener.onShowAdComplete();
                    loadAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    appOpenAd = null;
                    isShowingAd = false;
                    Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    onShowAdCompleteListener.onShowAdComplete();
                    loadAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
                }
            };
            // Attach the content callback, then show the ad
            appOpenAd.setFullScreenContentCallback(contentCallback);
            // The flag is set before show, so a lifecycle event fired while the ad opens hits the
            // isShowingAd guard; the callback is attached before show so dismissal and failure
            // reset both fields.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }

    /**
     * Called once the ad flow ends: after dismissal, after a failed show, or at once when no ad is
     * ready or no manager exists yet.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {}

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // The process lifecycle's onStart fires when the app moves to the foreground; before AdMob
        // finishes or before any activity has started, the ad is skipped.
        if (appOpenAdManager != null && currentActivity != null) {
            appOpenAdManager.showAdIfAvailable(currentActivity);
        } else {
            Log.w("MyApplication", "AppOpenAdManager or currentActivity is null, skipping showAdIfAvailable()");
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {}
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {}
    @Override
    public void onStop(@NonNull LifecycleOwner owner) {}
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {}

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Started and resumed both record the activity, so currentActivity is set by the time the
        // process onStart callback runs.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}
    @Override
    public void onActivityStopped(@NonNull Activity activity) {}
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {}

    public static String getAppOpenAdId() {
        return APP_OPEN_AD_ID;
    }

    @Override
    public void attachBaseContext(Context base) {
        // The base context is replaced by the one LocaleManager.setLocale returns, before any
        // resource is read through this Application.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The locale is applied again after every configuration change.
        LocaleManager.setLocale(this);
    }

    /**
     * The listener must not be null; if no manager exists yet, it is called at once so the caller
     * can go on without an ad.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        if (appOpenAdManager != null) {
            appOpenAdManager.showAdIfAvailable(activity, listener);
        } else {
            Log.w("MyApplication", "AppOpenAdManager is null in showAdIfAvailable");
            listener.onShowAdComplete();
        }
    }

    public static String getBannerAdId() {
        return BANNER_AD_ID;
    }

    public static String getInterstitialAdId() {
        return INTERSTITIAL_AD_ID;
    }

    public static String getNativeAdId() {
        return NATIVE_AD_ID;
    }

    public static String getRewardedAdId() {
        return REWARDED_AD_ID;
    }
}
