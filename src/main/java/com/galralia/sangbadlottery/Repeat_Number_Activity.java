/*
 * This screen has two buttons, and each opens a web page in Today_Web_Activity. The page's URL and
 * title come from Firebase Remote Config, and an AdMob interstitial may be shown before the page
 * opens. onCreate reads the remote config flags that decide whether a collapsible bottom banner
 * loads and whether interstitials are used at all. A tap stores the pending URL and title and
 * starts an interstitial load. It then opens the page at once, or shows a loading dialog for three
 * seconds and then tries to show the ad. The time of the last dismissed interstitial is stored in
 * the "AdPrefs" preferences, and interstitials are neither loaded nor shown until AD_INTERVAL
 * milliseconds have passed since then.
 */
package com.galralia.sangbadlottery;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.activity.OnBackPressedCallback;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class Repeat_Number_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * This key in "AdPrefs" holds the wall-clock millis of the last dismissed interstitial on this
     * screen. A missing value reads as 0, which places the last ad decades in the past, so the
     * first tap counts as outside the interval.
     */
    private static final String AD_PREFS_KEY = "lastAdTime_RepeatNumber";

    Bundle bundle;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    RelativeLayout SecondRepeat, ThirdRepeat;

    private boolean showBannerAd = false;
    private boolean showInterstitialAd;

    private AdView adView;
    private InterstitialAd mInterstitialAd;
    /**
     * This flag blocks a second load request while one is in flight. It is cleared by both load
     * callbacks and by both show callbacks.
     */
    private boolean adIsLoading = false;
    private SharedPreferences sharedPreferences;
    /**
     * The default is 180000 ms (three minutes). applyRemoteConfig overwrites it from
     * admob_inst_ads_interval_millis during onCreate, before any tap can read it.
     */
    private long AD_INTERVAL = 180000;

    private FrameLayout adContainerView;

    private AlertDialog progressDialog;
    private final Handler loadingHandler = new Handler();
    private ProgressBar progressBar;

    /**
     * startLoading sets these two fields, and openResultActivity reads them later, possibly after
     * the three-second wait or after an ad closes. Whatever the most recent tap stored is what
     * opens.
     */
    private String pendingWebUrl;
    private String pendingTitle;

    // Entry points used by the shared dispatcher classes.
    static void finishWithTransition(Repeat_Number_Activity activity, View view) {
        activity.finishWithTransition(view);
    }

    static void dismissProgressAndOpenWebView(Repeat_Number_Activity activity) {
        activity.dismissProgressAndOpenWebView();
    }

    static void finishIfNotFinishing(Repeat_Number_Activity activity) {
        activity.finishIfNotFinishing();
    }

    @Override
    public void onClick(View v) {
        // SecondRepeat maps to button type 1 and ThirdRepeat to type 2. Clicks on any other view
        // do nothing.
        if (v.getId() == R.id.SecondRepeat) {
            startLoading(1);
        } else if (v.getId() == R.id.ThirdRepeat) {
            startLoading(2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.activity_repeat_number);
        applyInsets(findViewById(R.id.rootLayout));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar's up arrow closes this screen with the fade animation instead of navigating
        // to a parent activity.
        toolbar.setNavigationOnClickListener(this::finishWithTransition);

        // These preferences are shared by name with any other screen that opens "AdPrefs". Only
        // AD_PREFS_KEY is read or written here.
        sharedPreferences = getSharedPreferences("AdPrefs", MODE_PRIVATE);

        SecondRepeat = findViewById(R.id.SecondRepeat);
        ThirdRepeat = findViewById(R.id.ThirdRepeat);
        adContainerView = findViewById(R.id.ad_view_container);

        // This call must come after adContainerView is looked up, because it either hides the
        // container or adds a banner into it. It also sets mFirebaseRemoteConfig, which the click
        // handlers read.
        applyRemoteConfig();

        SecondRepeat.setOnClickListener(this);
        ThirdRepeat.setOnClickListener(this);

        setupBackPressedHandler();
    }

    private void initializeFirebaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingBuilder.setMinimumFetchIntervalInSeconds(0);
        FirebaseRemoteConfigSettings configSetting = settingBuilder.build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSetting);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    // Get ad size based on container width
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // getWidth returns 0 before layout has run, and loadBanner is called from onCreate, so the
        // screen width usually takes its place. For example, a 1080 px screen at density 2.625
        // gives a banner width of 411 dp.
        float adWidth = adContainerView.getWidth();
        if (adWidth == 0) {
            adWidth = outMetrics.widthPixels;
        }
        int adWidthInDp = (int) (adWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthInDp);
    }

    private void loadBanner() {
        String remoteConfigBannerId = MyApplication.getBannerAdId();
        // If there is no unit ID, adView stays null, so onPause, onResume and onDestroy skip it.
        if (remoteConfigBannerId == null || remoteConfigBannerId.isEmpty()) {
            Log.e(TAG, "Banner Ad ID is null or empty! Skipping ad load.");
            return;
        }

        // The list of test device IDs is empty, so no device is registered as a test device.
        ArrayList<String> testDeviceIds = new ArrayList<>();
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adView = new AdView(this);
        adView.setAdUnitId(remoteConfigBannerId);

        // Clearing the container first keeps only one banner in it.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Set ad size dynamically
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Request a collapsible banner anchored at the bottom.
        Bundle extras = new Bundle();
        // The "collapsible" extra with value "bottom" asks the AdMob adapter for a banner that
        // collapses toward the bottom edge.
        extras.putString("collapsible", "bottom");

        AdRequest.Builder builder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdRequest adRequest = builder.build();

        adView.loadAd(adRequest);
    }

    public void loadInstAd() {
        long lastShownAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);

        // Loading is skipped within the interval. For example, with AD_INTERVAL at 180000 and an
        // ad dismissed 60000 ms ago, nothing loads; at 200000 ms since the last ad, loading goes
        // ahead.
        if ((System.currentTimeMillis() - lastShownAdTime < AD_INTERVAL)) {
            return;
        }

        // An ad that is already loaded but not yet shown is kept rather than replaced.
        if (mInterstitialAd != null) {
            return;
        }

        if (adIsLoading) {
            return;
        }
        adIsLoading = true;

        String remoteConfigAdsId = MyApplication.getInterstitialAdId();
        if (remoteConfigAdsId == null || remoteConfigAdsId.isEmpty()) {
            Log.e(TAG, "Inst Ad ID is null or empty! Skipping ad load.");
            adIsLoading = false;
            return;
        }

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // The result arrives asynchronously. If it lands after the three-second wait, the ad stays
        // stored and can be shown on a later tap.
        InterstitialAd.load(this, remoteConfigAdsId, adRequestBuilder.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
                adIsLoading = false;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                adIsLoading = false;
                Log.i(TAG, "onAdLoaded");
            }
        });
    }

    private void applyRemoteConfig() {
        mFirebaseRemoteConfig = ((MyApplication) getApplication()).getRemoteConfig();

        AD_INTERVAL = mFirebaseRemoteConfig.getLong("admob_inst_ads_interval_millis");
        Log.d("FirebaseConfig", "AD INTERVAL: " + AD_INTERVAL);

        long bannerActive = mFirebaseRemoteConfig.getLong("admob_banner_repeat_number_active_value");
        // Only the exact value 1 turns the banner on. Any other value hides the container, and no
        // banner is created.
        showBannerAd = bannerActive == 1;

        if (showBannerAd) {
            loadBanner();
        } else {
            adContainerView.setVisibility(View.GONE);
        }

        long instActive = mFirebaseRemoteConfig.getLong("admob_inst_repeat_number_active_value");
        // When this is false, startLoading neither loads nor waits for an interstitial and opens
        // the page directly.
        showInterstitialAd = instActive == 1;
    }

    /**
     * The parameter is unused. It exists so the method matches the toolbar's click listener.
     */
    private void finishWithTransition(View v) {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    private void finishIfNotFinishing() {
        // The isFinishing check keeps a second back event from calling finish again and replaying
        // the transition.
        if (!isFinishing()) {
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }

    /**
     * The dialog may already be gone or may never have been shown, if the activity was finishing
     * when the wait began. Either way the flow continues to the ad check.
     */
    private void dismissProgressAndOpenWebView() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        showAdThenOpenWebView();
    }

    private void openResultActivity() {
        Intent resultIntent = new Intent(Repeat_Number_Activity.this, Today_Web_Activity.class);
        // The URL and title travel to Today_Web_Activity under the keys "url" and "title".
        bundle = new Bundle();
        bundle.putString("url", pendingWebUrl);
        bundle.putString("title", pendingTitle);
        resultIntent.putExtras(bundle);
        startActivity(resultIntent);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    private void setupBackPressedHandler() {
        // On API 34 and above the platform back dispatcher is used. Older versions use the
        // androidx dispatcher, which removes the callback with this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    this::finishIfNotFinishing
            );
        } else {
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    finishIfNotFinishing();
                }
            };
            getOnBackPressedDispatcher().addCallback(this, callback);
        }
    }

    private void showAdThenOpenWebView() {
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();

        // The elapsed time is measured again here, so after the three-second wait it includes that
        // delay. Without a loaded ad, the page opens with no ad.
        if (mInterstitialAd != null && (currentTime - lastAdTime > AD_INTERVAL)) {
            mInterstitialAd.show(this);
            // The result screen opens from the dismiss callback, or at once if the ad fails to
            // show. Until the ad closes, the user stays on this screen.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd = null;
                    // Only a dismissal stamps the time, so an ad that failed to show does not
                    // start a new interval.
                    sharedPreferences.edit().putLong(AD_PREFS_KEY, System.currentTimeMillis()).apply();
                    adIsLoading = false;
                    openResultActivity();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // An ad that cannot be shown is dropped, and the result opens without it.
                    mInterstitialAd = null;
                    adIsLoading = false;
                    openResultActivity();
                }
            });
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            openResultActivity();
        }
    }

    private void showProgressDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        // Inflating with a null parent is fine here, because the dialog supplies its own window.
        View dialogView = inflater.inflate(R.layout.common_loading_dialog, null);

        progressBar = dialogView.findViewById(R.id.progressBar);
        dialogBuilder.setView(dialogView);

        progressDialog = dialogBuilder.create();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        // The dialog cannot be cancelled, so it blocks further taps until it is dismissed.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void startLoading(int buttonType) {
        if (showInterstitialAd) {
            loadInstAd();
        }

        // For any other button type the previous pending URL and title stay in place.
        switch (buttonType) {
            case 1: // SecondRepeat
                pendingWebUrl = mFirebaseRemoteConfig.getString("second_repeat_url");
                pendingTitle = mFirebaseRemoteConfig.getString("second_repeat_text_b");
                break;

            case 2: // ThirdRepeat
                pendingWebUrl = mFirebaseRemoteConfig.getString("third_repeat_url");
                pendingTitle = mFirebaseRemoteConfig.getString("third_repeat_text_b");
                break;
        }

        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();

        // The page opens directly when interstitials are off or the last ad was under AD_INTERVAL
        // ago. For example, at 100000 ms since the last ad with an interval of 180000, there is no
        // dialog. Otherwise the loading dialog appears, and after three seconds the flow resumes
        // in dismissProgressAndOpenWebView.
        if (!showInterstitialAd || currentTime - lastAdTime < AD_INTERVAL) {
            showAdThenOpenWebView();
        } else {
            // No dialog is shown on a finishing activity, but the delayed step is still posted.
            if (!isFinishing()) {
                showProgressDialog();
            }

            // Give the interstitial a moment to load before continuing
            loadingHandler.postDelayed(this::dismissProgressAndOpenWebView, 3000);
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Dismissing the dialog here avoids leaving it attached to a window whose activity is
        // gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A 3-second wait still running when the screen goes no longer runs.
        loadingHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused and resumed together with the activity, so it does not keep working
        // in the background.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
