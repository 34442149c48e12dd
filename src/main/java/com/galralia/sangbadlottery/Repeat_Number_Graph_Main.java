/*
 * Shows three graph choices (morning, day, evening) and, on a tap, opens Repeat_Number_Graph with
 * the feed URLs, title and option number taken from Firebase Remote Config. applyRemoteConfig runs
 * once in onCreate and decides whether the banner shows, whether interstitials are used, the
 * minimum gap between interstitials and the three time labels. A tap runs onClick, then
 * startLoading, which fills the pending fields and either opens the result screen at once or shows
 * a loading dialog for 3 seconds first. After that, showAdThenOpenGraph may show an interstitial
 * before calling openResultActivity. The time of the last interstitial is stored in
 * SharedPreferences, and both loading and showing an ad compare against it.
 */
package com.galralia.sangbadlottery;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.TextView;

import android.window.OnBackInvokedDispatcher;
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
import java.util.List;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * One onClick handles all three graph tiles, telling them apart by view id.
 */
public class Repeat_Number_Graph_Main extends BaseActivity implements View.OnClickListener {


    RelativeLayout morningGraph;
    RelativeLayout dayGraph;
    RelativeLayout nightGraph;
    private FrameLayout adContainerView;
    private AdView adView;
    /**
     * Stays false unless the remote flag equals 1, so a banner is never loaded by default.
     */
    private boolean showBannerAd = false;
    Bundle bundle;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private TextView morningTimeT, dayTimeT, eveningTimeT;
    private InterstitialAd mInterstitialAd;
    /**
     * Set before an interstitial request starts and cleared in every load, fail and dismiss path,
     * so overlapping requests are not made.
     */
    private boolean adIsLoading = false;

    private boolean showInterstitialAd;

    /**
     * Starts at 180000 ms (3 minutes), but applyRemoteConfig overwrites it with the remote value
     * every time, so this default only lasts until onCreate reaches that call.
     */
    private long AD_INTERVAL = 3 * 60 * 1000;

    private static final String AD_PREFS_KEY = "lastAdTime_RepeatGraph"; // Last interstitial show time for this screen

    private SharedPreferences sharedPreferences;


    /**
     * Written by startLoading and read later by openResultActivity, which may run after a 3-second
     * delay or an ad dismissal, so they must be set before either runs.
     */
    private String pendingNewJsonUrl, pendingOldJsonUrl, pendingTitle, pendingOptions;
    private AlertDialog progressDialog;
    /**
     * Created during field initialisation on the main thread, so postDelayed work runs on the main
     * thread; onDestroy clears its queue.
     */
    private final Handler loadingHandler = new Handler();

    private ProgressBar progressBar;

    // Entry points used by the shared dispatcher classes.
    static void closeActivity(Repeat_Number_Graph_Main activity, View view) {
        activity.closeActivity(view);
    }

    static void dismissProgressAndOpenGraph(Repeat_Number_Graph_Main activity) {
        activity.dismissProgressAndOpenGraph();
    }

    static void finishOnBackPressed(Repeat_Number_Graph_Main activity) {
        activity.finishOnBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The same fade pair is used when this screen opens and when it closes.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        setContentView(R.layout.activity_repeat_number_graph_main);

        // Apply system bar insets
        applyInsets(findViewById(R.id.rootLayout));

        // Setup Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // back arrow
        }

        // The toolbar arrow closes the screen the same way the system back handler does.
        toolbar.setNavigationOnClickListener(this::closeActivity);



        // The stored key is specific to this screen, so other screens' ad times in the same
        // preferences file do not affect this one.
        sharedPreferences = getSharedPreferences("AdPrefs", MODE_PRIVATE);

        morningGraph = findViewById(R.id.morningGraph);
        dayGraph = findViewById(R.id.dayGraph);
        nightGraph = findViewById(R.id.nightGraph);
        morningTimeT = findViewById(R.id.morningTimeT);
        dayTimeT = findViewById(R.id.dayTimeT);
        eveningTimeT = findViewById(R.id.eveningTimeT);

        // These views must be found before applyRemoteConfig, which fills or hides this container
        // and writes into the three time labels.
        adContainerView = findViewById(R.id.ad_view_container);

        // Remote Config & Ad Logic
        applyRemoteConfig();


        // Set click listeners
        morningGraph.setOnClickListener(this);
        dayGraph.setOnClickListener(this);
        nightGraph.setOnClickListener(this);

        // Handle back press
        setupBackPressedHandler();

    }

    /**
     * The View parameter is unused; it is there so the method fits the navigation click listener
     * signature.
     */
    private void closeActivity(View v) {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Converts the available width from pixels to dp for an adaptive banner. In onCreate the
     * container is not laid out yet, so its width is 0 and the screen width is used; for example,
     * 1080 px at density 2.75 gives 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }



    private void loadBanner() {

        String adId = MyApplication.getBannerAdId();
        if (adId != null && !adId.isEmpty()) {
            // The list is empty, so no test devices are added. The configuration is applied
            // through the static MobileAds call, so it is process-wide.
            List<String> testDeviceIds = new ArrayList<>();

            RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIds)
                    .build();

            MobileAds.setRequestConfiguration(requestConfiguration);

            adView = new AdView(this);
            adView.setAdUnitId(adId);
            // Clears the container so a repeat call replaces the banner instead of stacking a
            // second one.
            adContainerView.removeAllViews();
            adContainerView.addView(adView);

            // Set ad size first
            AdSize adSize = getAdSize();
            // The size is set before loadAd, since an AdView needs a size to load.
            adView.setAdSize(adSize);

            // Prepare collapsible extras
            Bundle extras = new Bundle();
            // This AdMob network extra asks for a collapsible banner anchored at the bottom.
            extras.putString("collapsible", "bottom");

            // Build request
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder = adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            AdRequest adRequest = adRequestBuilder.build();

            // Load ad
            adView.loadAd(adRequest);
        } else {
            Log.e(TAG, "Banner Ad ID is null or empty! Skipping ad load.");
        }
    }



    /**
     * Returns early in three cases: the last interstitial was shown less than AD_INTERVAL ago, an
     * ad is already loaded, or a request is in flight. Only then does it request a new ad. A
     * stored time of 0 (never shown) always passes the first check.
     */
    public void loadInstAd() {
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        if (System.currentTimeMillis() - lastAdTime < AD_INTERVAL) {
            return;// ad load na hobe
        }
        if (mInterstitialAd != null) {
            return;
        }

        if (adIsLoading) {
            // Ad load hocche, duplicate request prevent korbo
            return;
        }

        // Set before the id check; the else branch below resets it, so an empty id does not block
        // later calls.
        adIsLoading = true;

        String adId = MyApplication.getInterstitialAdId();
        if (adId != null && !adId.isEmpty()) {
            // Load the interstitial ad
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();

            // Both callbacks clear adIsLoading, so one failed load does not stop later retries.
            InterstitialAd.load(
                    this,
                    adId,
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.i(TAG, adError.getMessage());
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

        } else {
            // Jodi empty hoy, ad load skip korbo
            Log.e(TAG, "Inst Ad ID is null or empty! Skipping ad load.");
            adIsLoading = false;
        }
    }


    /**
     * Reads values from the Remote Config instance held by MyApplication. Each feature flag is on
     * only when its long value is exactly 1; any other value hides the banner or turns off
     * interstitials.
     */
    private void applyRemoteConfig() {


        mFirebaseRemoteConfig = ((MyApplication) getApplication()).getRemoteConfig();

        AD_INTERVAL = mFirebaseRemoteConfig.getLong("admob_inst_ads_interval_millis");
        Log.d("FirebaseConfig", "AD INTERVAL: " + AD_INTERVAL);


        showBannerAd = mFirebaseRemoteConfig.getLong("admob_banner_repeat_graph_active_value") == 1;

        if (showBannerAd) {
            loadBanner();
        } else {
            adContainerView.setVisibility(View.GONE);
        }

        showInterstitialAd = mFirebaseRemoteConfig.getLong("admob_inst_repeat_graph_active_value") == 1;

        // startLoading reuses these same keys as title prefixes, so the labels and titles match.
        morningTimeT.setText(mFirebaseRemoteConfig.getString("morning_check_e"));
        dayTimeT.setText(mFirebaseRemoteConfig.getString("day_check_e"));
        eveningTimeT.setText(mFirebaseRemoteConfig.getString("evening_check_e"));

    }

    /**
     * Puts the current pending values into the Intent extras. The bundle field is replaced on each
     * call.
     */
    private void openResultActivity() {

        Intent intent = new Intent(Repeat_Number_Graph_Main.this, Repeat_Number_Graph.class);
        bundle = new Bundle();
        bundle.putString("NEW_JSON_URL", pendingNewJsonUrl);
        bundle.putString("OLD_JSON_URL", pendingOldJsonUrl);
        bundle.putString("title", pendingTitle);
        bundle.putString("option", pendingOptions);
        intent.putExtras(bundle);
        startActivity(intent);

        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    private void setupBackPressedHandler() {
        // On API 34 and above the platform back-invoked callback is used; below that, an AndroidX
        // callback is used. Both paths end in finishOnBackPressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Android 14+
            Repeat_Number_Graph_Main.this.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    this::finishOnBackPressed);
        } else {
            OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    finishOnBackPressed();
                }
            };
            getOnBackPressedDispatcher().addCallback(Repeat_Number_Graph_Main.this, onBackPressedCallback);
        }
    }

    private void finishOnBackPressed() {
        // The isFinishing check stops a second back event from calling finish again during the
        // exit transition.
        if (!isFinishing()) {
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }

    /**
     * Shows the interstitial only if one is loaded and strictly more than AD_INTERVAL has passed
     * since the last one. Otherwise it opens the result screen directly. When the gap equals
     * AD_INTERVAL exactly, startLoading takes the dialog path but this check fails, so no ad is
     * shown.
     */
    private void showAdThenOpenGraph() {

        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();

        if (mInterstitialAd != null && (currentTime - lastAdTime) > AD_INTERVAL) {
            mInterstitialAd.show(Repeat_Number_Graph_Main.this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {

                    // Clearing the ad lets the next loadInstAd fetch a fresh one. The stored time
                    // starts a new interval.
                    mInterstitialAd = null;
                    // Save the current time as last ad show time
                    sharedPreferences.edit().putLong(AD_PREFS_KEY, System.currentTimeMillis()).apply();

                    adIsLoading = false;
                    // After showing ad, open the result screen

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
            // Directly open the result screen if ad not ready or not eligible to show
            openResultActivity();
        }
    }

    /**
     * Builds a loading dialog that cannot be cancelled. dismissProgressAndOpenGraph or onDestroy
     * closes it. Each call replaces the progressDialog reference.
     */
    private void showProgressDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Repeat_Number_Graph_Main.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.common_loading_dialog, null);

        // ProgressBar setup
        progressBar = dialogView.findViewById(R.id.progressBar);
        alertDialogBuilder.setView(dialogView);

        progressDialog = alertDialogBuilder.create();

        // Transparent background for dialog window
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Starts the interstitial request before anything else, so the ad has the 3-second dialog wait
     * to finish loading.
     */
    private void startLoading(int option) {


        if (showInterstitialAd) {
            loadInstAd();
        }

        // onClick only passes 1 to 3, so every case here sets all four pending values.
        switch (option) {
            case 1://Morning
                pendingNewJsonUrl = mFirebaseRemoteConfig.getString("graph_ml_numbers_url");
                // All three options share one old-numbers URL; only the new-numbers URL differs.
                pendingOldJsonUrl = mFirebaseRemoteConfig.getString("repeat_old_numbers_url");

                // The title is the remote time label, a space and a fixed Bengali suffix.
                pendingTitle = mFirebaseRemoteConfig.getString("morning_check_e") + " " + "রিপিট সংখ্যা গ্রাফ";
                pendingOptions = "1";
                break;
            case 2://day
                pendingNewJsonUrl = mFirebaseRemoteConfig.getString("graph_dl_numbers_url");
                pendingOldJsonUrl = mFirebaseRemoteConfig.getString("repeat_old_numbers_url");

                pendingTitle = mFirebaseRemoteConfig.getString("day_check_e") + " " + "রিপিট সংখ্যা গ্রাফ";
                pendingOptions = "2";
                break;
            case 3://evening
                pendingNewJsonUrl = mFirebaseRemoteConfig.getString("graph_el_numbers_url");
                pendingOldJsonUrl = mFirebaseRemoteConfig.getString("repeat_old_numbers_url");

                pendingTitle = mFirebaseRemoteConfig.getString("evening_check_e") + " " + "রিপিট সংখ্যা গ্রাফ";
                pendingOptions = "3";
                break;
        }



        //Ad Process


        // Get last ad show time from SharedPreferences
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        // Example with AD_INTERVAL at 180000: if the last ad was 100000 ms ago, the result screen
        // opens at once. If it was 200000 ms ago, the loading dialog shows for 3 seconds before an
        // ad can appear.
        long currentTime = System.currentTimeMillis();



        // Within the interval, showAdThenOpenGraph's own check fails, so it opens the result
        // screen without delay.
        if (!showInterstitialAd || (currentTime - lastAdTime) < AD_INTERVAL) {
            // Jodi ad show korar interval pass na hoy, shorasori result page open korbo
            showAdThenOpenGraph();
            return;
        } else {
            // Show custom progress dialog
            if (!isFinishing()) {
                // The dialog is not shown while the activity is finishing, but the delayed call is
                // still posted.
                showProgressDialog();
            }

            // Dismiss dialog after 3 seconds, then show ad or open the result screen
            loadingHandler.postDelayed(this::dismissProgressAndOpenGraph, 3000);
        }
    }

    /**
     * Runs 3000 ms after the dialog appears. If the interstitial loaded in that time it is shown;
     * otherwise the result screen opens directly.
     */
    private void dismissProgressAndOpenGraph() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // After loading, show ad or open the result screen
        showAdThenOpenGraph();
    }



    @Override
    public void onClick(View view) {
        int option = 0;
        if (view.getId() == R.id.morningGraph) {
            option = 1;
        } else if (view.getId() == R.id.dayGraph) {
            option = 2;
        } else if (view.getId() == R.id.nightGraph) {
            option = 3;
        } else {
            // Clicks from any other view are ignored, so startLoading only ever gets 1 to 3.
            return;
        }

        startLoading(option);
    }


    @Override
    public void onDestroy() {

        // Destroy the banner AdView
        if (adView != null) {
            // Releases the banner before the activity is torn down.
            adView.destroy();
        }

        // Dismiss any open dialogs
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // A 3-second wait still running when the screen goes no longer runs.
        loadingHandler.removeCallbacksAndMessages(null);
        // The pending delayed call is removed before super.onDestroy, so it cannot open a screen
        // from a destroyed activity.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before the superclass pause and resumed after the superclass
            // resume, keeping it active only while the screen is in the foreground.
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
