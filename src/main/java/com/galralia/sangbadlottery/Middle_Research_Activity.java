/*
 * Shows the middle-number research menu: a search entry, an all-day analysis entry and three
 * morning, day and night entries whose labels and target URLs come from Firebase Remote Config.
 * onCreate binds the views, then applyRemoteConfig reads the ad switches, the interstitial
 * interval and the label texts before any click listener is attached, because onClick and
 * startLoading read the mFirebaseRemoteConfig it sets. A morning, day or night tap runs
 * startLoading, which stores that section's URLs and title in the pending fields, may start an
 * interstitial load and show a three-second loading dialog, and then reaches
 * showAdThenOpenWebView, which opens Multi_Server_Middle either at once or after the ad closes.
 * The time of the last dismissed interstitial is kept in SharedPreferences under AD_PREFS_KEY, so
 * the interval also spans separate visits to this screen.
 */
package com.galralia.sangbadlottery;

import android.app.AlertDialog;
import android.content.Context;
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
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.window.OnBackInvokedDispatcher;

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

public class Middle_Research_Activity extends BaseActivity implements View.OnClickListener {
    /**
     * SharedPreferences key holding the epoch milliseconds when an interstitial from this screen
     * was last dismissed; it is written only in onAdDismissedFullScreenContent and read by the
     * interval checks in loadInstAd, showAdThenOpenWebView and startLoading.
     */
    private static final String AD_PREFS_KEY = "lastAdTime_MiddleResearch";
    RelativeLayout searchMiddle,AllDayMiddle,morning,day,night;
    Bundle bundle;
    //Banner ad
    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Set in applyRemoteConfig; only the remote value 1 turns it on.
     */
    private boolean showBannerAd = false;
    /**
     * Keeps loadInstAd from starting a second request while one is in flight; it is cleared on
     * load success, on load failure, on a missing ad ID, and when a shown ad is dismissed or fails
     * to show.
     */
    private boolean adIsLoading=false;
    /**
     * Follows the same rule as showBannerAd; when false, startLoading neither loads an ad nor
     * shows the loading dialog.
     */
    private boolean showInterstitialAd;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private InterstitialAd mInterstitialAd;
    //Dialog Box
    private AlertDialog progressDialog;
    /**
     * Created during construction on the main thread, so the delayed dismissProgressAndShowAd also
     * runs there; onDestroy empties its queue.
     */
    private final Handler loadingHandler = new Handler();
    private ProgressBar progressBar;

    private SharedPreferences sharedPreferences;
    /**
     * Minimum gap in milliseconds between interstitials; 180_000 is three minutes until
     * applyRemoteConfig overwrites it with the remote value.
     */
    private long AD_INTERVAL = 180_000;
    /**
     * startLoading fills these for the tapped section and openResultActivity reads them later,
     * possibly after a delay or an ad, so they carry the choice across that gap.
     */
    private String pendingTitle;
    private String pendingTitle2;
    private String pendingWebUrl;
    private String pendingThirtyDayUrl;

    //Remote config
    private TextView
            morningN,dayN,eveN,morTextE,dayTextE,eveTE,morningMiddleT,dayMiddleT,nightMiddleT;

    // Entry points used by the shared dispatcher classes.
    static void closeFromNavigation(Middle_Research_Activity activity, View view) {
        activity.closeFromNavigation(view);
    }

    static void finishOnBackPressed(Middle_Research_Activity activity) {
        activity.finishOnBackPressed();
    }

    static void dismissProgressAndShowAd(Middle_Research_Activity activity) {
        activity.dismissProgressAndShowAd();
    }

    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner; for example
     * a 1080 px width at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Get the ad size for this width and return it for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView sized to the container and requests a collapsible banner; it is called
     * only from applyRemoteConfig when the banner switch is on, after adContainerView has been
     * bound.
     */
    private void loadBanner() {
        String bannerId = MyApplication.getBannerAdId();

        // Return if Banner Ad ID is null or empty
        if (bannerId == null || bannerId.isEmpty()) {
            Log.e("ContentValues", "Banner Ad ID is null or empty! Skipping ad load.");
            return;
        }

        // An empty list registers no test devices, so the global request configuration is set with
        // no test IDs.
        List<String> testDeviceIds = new ArrayList<>();
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adView = new AdView(this);
        adView.setAdUnitId(bannerId);

        // Clearing first leaves the container holding only the AdView just created.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // The size is read after the view is attached; before layout the container width can still
        // be 0, which getAdSize replaces with the screen width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Create an extra parameter that aligns the bottom of the expanded ad to the bottom of the banner ad unit
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        adView.loadAd(adRequest);
    }

    /**
     * Starts an interstitial load only when the interval since the last dismissed ad has passed,
     * no ad is already held and no load is in flight; with no stored time the default 0 makes the
     * gap equal to the whole current epoch time, so the first check passes.
     */
    public void loadInstAd() {
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        // If the interval since the last interstitial hasn't passed yet
        if (System.currentTimeMillis() - lastAdTime < AD_INTERVAL) {
            return;
        }
        // If already fully loaded
        if (mInterstitialAd != null) {
            return;
        }
        // If already currently loading
        if (adIsLoading) {
            return;
        }
        //Starts loading
        adIsLoading = true;

        String adId = MyApplication.getInterstitialAdId();

        // If Inst Ad ID is null or empty
        if (adId == null || adId.isEmpty()) {
            Log.e("ContentValues", "Inst Ad ID is null or empty! Skipping ad load.");
            adIsLoading = false; //Reset loading flag
            return;
        }

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        InterstitialAd.load(this,
                adId,
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd ad is ready to be shown.
                        mInterstitialAd = interstitialAd;
                        adIsLoading = false; //Ad loaded successfully
                        Log.i("ContentValues", "onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("ContentValues", loadAdError.getMessage());
                        mInterstitialAd = null; //Reset on failure
                        adIsLoading = false; //Reset loading flag on failure
                    }
                });
    }

    /**
     * Reads the remote values once per onCreate and applies them: the interval, the two ad
     * switches and nine label texts. It must run after the TextViews and adContainerView are
     * bound, since it writes into them directly.
     */
    private void applyRemoteConfig() {
        mFirebaseRemoteConfig = ((MyApplication) getApplication()).getRemoteConfig();
        // Replaces the default 180_000 with the remote value in milliseconds; for example 60000
        // would allow an interstitial one minute after the last one was dismissed.
        AD_INTERVAL = mFirebaseRemoteConfig.getLong("admob_inst_ads_interval_millis");
        Log.d("FirebaseConfig", "AD INTERVAL: " + AD_INTERVAL);

        //Banner Ad value got from Remote Config
        long remoteBannerValue = mFirebaseRemoteConfig.getLong("admob_banner_middle_research_active_value");
        // Only exactly 1 enables the banner; 0, 2 or any other value hides the container with GONE
        // so it takes no space in the layout.
        showBannerAd = remoteBannerValue == 1;
        if (showBannerAd) {
            loadBanner();
        } else {
            adContainerView.setVisibility(View.GONE);
        }
        //Interstitial Ad value got from Remote Config
        long remoteInterstitialValue = mFirebaseRemoteConfig.getLong("admob_inst_middle_research_active_value");
        // startLoading reads this on every section tap to decide whether to load an ad and wait.
        showInterstitialAd = remoteInterstitialValue == 1; // assign to a global field

        // Remote Config Morning,Day,Night Result Time AND middle Number
        morningN.setText(mFirebaseRemoteConfig.getString("morning_result_time_n"));
        morTextE.setText(mFirebaseRemoteConfig.getString("morning_result_text_pm"));
        dayN.setText(mFirebaseRemoteConfig.getString("day_result_time_n"));
        dayTextE.setText(mFirebaseRemoteConfig.getString("day_result_text_pm"));
        eveN.setText(mFirebaseRemoteConfig.getString("evening_result_time_n"));
        eveTE.setText(mFirebaseRemoteConfig.getString("evening_result_text_pm"));
        // These three keys are the same ones startLoading reads for pendingTitle, so each card
        // label matches the title shown on the result screen it opens.
        morningMiddleT.setText(mFirebaseRemoteConfig.getString("middle_number_report_morning_text_b"));
        dayMiddleT.setText(mFirebaseRemoteConfig.getString("middle_number_report_day_text_b"));
        nightMiddleT.setText(mFirebaseRemoteConfig.getString("middle_number_report_night_text_b"));
    }

    /**
     * Runs three seconds after startLoading shows the loading dialog; it closes the dialog if it
     * is still showing, then shows the ad or opens the result.
     */
    private void dismissProgressAndShowAd() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        showAdThenOpenWebView();
    }

    /**
     * Passes the pending URLs and title to Multi_Server_Middle under the keys URL_WEB_TODAY,
     * URL_WEB_30DAY and title, which that activity reads back; a new Bundle per call keeps extras
     * from an earlier tap out.
     */
    private void openResultActivity() {
        Intent intent = new Intent(Middle_Research_Activity.this, Multi_Server_Middle.class);
        bundle = new Bundle();
        bundle.putString("URL_WEB_TODAY", pendingWebUrl);
        bundle.putString("URL_WEB_30DAY", pendingThirtyDayUrl);
        bundle.putString("title", pendingTitle);

        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * On API 34 and later the platform OnBackInvokedDispatcher receives the back event; on earlier
     * versions an enabled AndroidX callback tied to this activity's lifecycle does, and both paths
     * end in finishOnBackPressed.
     */
    private void setupBackPressedHandler() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    this::finishOnBackPressed
            );
        } else {
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    finishOnBackPressed();
                }
            };
            getOnBackPressedDispatcher().addCallback(this, callback);
        }
    }

    /**
     * The isFinishing check makes repeated back events finish the activity and apply the fade
     * transition only once.
     */
    private void finishOnBackPressed() {
        if (!isFinishing()) {
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }

    /**
     * Shows the held interstitial only when one is loaded and more than AD_INTERVAL has passed
     * since the last dismissal; on that path the result screen opens from the ad's dismiss or
     * show-failure callback, otherwise it opens at once. For example, with a 180_000 interval and
     * a dismissal 100_000 ms ago, the result opens directly and any loaded ad stays held for a
     * later tap.
     */
    private void showAdThenOpenWebView() {
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();

        if (mInterstitialAd != null && (currentTime - lastAdTime) > AD_INTERVAL) {
            mInterstitialAd.show(this);

            // Open the result once the ad is dismissed
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Make sure to set your reference to null so you don't
                    // show it a second time, and reset loading flag
                    mInterstitialAd = null;
                    // Save the current time when the ad is dismissed
                    sharedPreferences.edit().putLong(AD_PREFS_KEY, System.currentTimeMillis()).apply();
                    adIsLoading = false;  //Allow a new ad to load
                    // On the ad path the result opens here, so it appears after the user closes
                    // the ad.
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
            // Also taken when an ad is loaded but the interval has not yet passed.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            openResultActivity();
        }
    }

    /**
     * Builds a non-cancelable dialog from common_loading_dialog with a transparent window
     * background; it is closed by dismissProgressAndShowAd or onDestroy, not by a back press or an
     * outside tap.
     */
    private void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.common_loading_dialog, null);
        // Link the ProgressBar to Java
        progressBar = view.findViewById(R.id.progressBar);
        builder.setView(view);
        progressDialog = builder.create();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Handles a morning (1), day (2) or night (3) tap: it may start an interstitial load, stores
     * the section's URLs and title, then either opens the result at once or shows the loading
     * dialog and waits three seconds before showing any ad that has loaded.
     */
    private void startLoading(int section) {
        if (showInterstitialAd) {
            loadInstAd();   //Inst Ad Call
        }

        // Any other section number leaves the pending fields from the previous tap unchanged.
        switch (section) {
            case 1: // Morning
                pendingWebUrl = mFirebaseRemoteConfig.getString("today_morning_middle_url");
                pendingThirtyDayUrl = mFirebaseRemoteConfig.getString("thirty_day_morning_middle_url");
                pendingTitle = mFirebaseRemoteConfig.getString("middle_number_report_morning_text_b");
                break;

            case 2: // Day
                pendingWebUrl = mFirebaseRemoteConfig.getString("today_day_middle_url");
                pendingThirtyDayUrl = mFirebaseRemoteConfig.getString("thirty_day_day_middle_url");
                pendingTitle = mFirebaseRemoteConfig.getString("middle_number_report_day_text_b");
                break;

            case 3: // Night
                pendingWebUrl = mFirebaseRemoteConfig.getString("today_night_middle_url");
                pendingThirtyDayUrl = mFirebaseRemoteConfig.getString("thirty_day_night_middle_url");
                pendingTitle = mFirebaseRemoteConfig.getString("middle_number_report_night_text_b");
                break;
        }

        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();

        // The direct path is taken when ads are off or the interval has not passed, for example a
        // dismissal 60_000 ms ago against 180_000; no ad can show then, so the wait is skipped.
        // Otherwise, as on the first tap when no time is stored, the dialog and the three-second
        // delay follow.
        if (!showInterstitialAd || (currentTime - lastAdTime) < AD_INTERVAL) {
            showAdThenOpenWebView();
        } else {
            // Show progress dialog
            if (!isFinishing()) {
                showProgressDialog();
            }

            // 3_000 ms later dismissProgressAndShowAd closes the dialog and shows the ad if it has
            // loaded by then; if it has not, the result opens without it.
            loadingHandler.postDelayed(
                    this::dismissProgressAndShowAd,
                    3_000);
        }
    }

    /**
     * The search and all-day entries open their screens directly with fixed or remote-config
     * extras and no ad; only the three section entries go through startLoading.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.searchMiddle){
            Intent intent=new Intent(Middle_Research_Activity.this,Middle_Number_Search.class);
            bundle=new Bundle();
            bundle.putString("activityName","সার্চ মিডিল নম্বর");
            bundle.putString("title","Search Middle Number");
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }else if (v.getId()==R.id.AllDayMiddle){
            Intent intent=new Intent(Middle_Research_Activity.this,Today_Web_Activity.class);
            bundle=new Bundle();
            bundle.putString("url",mFirebaseRemoteConfig.getString("all_middle_number_url"));
            bundle.putString("activityName","সমস্ত মিডিল এনালিসিস");
            bundle.putString("title",mFirebaseRemoteConfig.getString("all_middle_analysis"));
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }else if (v.getId()==R.id.morning){
            startLoading(1);
        }else if (v.getId()==R.id.day){
            startLoading(2);
        }else if (v.getId()==R.id.night){
            startLoading(3);
        }
    }

    /**
     * Order matters here: the views are bound before applyRemoteConfig writes into them, and the
     * click listeners are attached only after it has set mFirebaseRemoteConfig, which onClick
     * reads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.activity_middle_research);
        applyInsets(findViewById(R.id.rootLayout));


        // Setup Toolbar
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Close button in toolbar
        toolbar.setNavigationOnClickListener(this::closeFromNavigation);


        // Create/ reuse prefs safely
        sharedPreferences = getSharedPreferences("AdPrefs", Context.MODE_PRIVATE);

        searchMiddle=findViewById(R.id.searchMiddle);
        AllDayMiddle=findViewById(R.id.AllDayMiddle);
        morning=findViewById(R.id.morning);
        day=findViewById(R.id.day);
        night=findViewById(R.id.night);

        // Remote Configuration
        morningN=findViewById(R.id.morningN);
        dayN=findViewById(R.id.dayN);
        eveN=findViewById(R.id.eveN);
        morTextE=findViewById(R.id.morTextE);
        dayTextE=findViewById(R.id.dayTextE);
        eveTE=findViewById(R.id.eveTE);
        morningMiddleT=findViewById(R.id.morningMiddleT);
        dayMiddleT=findViewById(R.id.dayMiddleT);
        nightMiddleT=findViewById(R.id.nightMiddleT);

        adContainerView = findViewById(R.id.ad_view_container);

        //Check Remote Config
        applyRemoteConfig();

        searchMiddle.setOnClickListener(this);
        AllDayMiddle.setOnClickListener(this);
        morning.setOnClickListener(this);
        day.setOnClickListener(this);
        night.setOnClickListener(this);

        setupBackPressedHandler();
    }

    private void closeFromNavigation(View v) {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Destroys the banner and closes an open loading dialog before the activity goes away.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // A 3-second wait still running when the screen goes no longer runs.
        loadingHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Pauses the banner with the activity and onResume resumes it, so it does not keep refreshing
     * while the screen is in the background.
     */
    @Override
    public void onPause() {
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
