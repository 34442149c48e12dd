/*
 * Lets the user pick a past date or a bumper option, then opens Today_Web_Activity with a URL and
 * title built from remote config strings. onCreate reads remote config for the ad interval, the
 * banner and interstitial switches, and the two label texts. Clicks go through startLoading, which
 * stores the pending URL and title, may start an interstitial load, and either opens the result at
 * once or shows a loading dialog for 3 seconds first. The time the last interstitial was closed is
 * kept in shared preferences, and loadInstAd, startLoading and showAdThenOpenWebView all compare
 * it with AD_INTERVAL. Back and toolbar up both finish the screen with a fade.
 */
package com.galralia.sangbadlottery;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.activity.OnBackPressedCallback;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The activity is its own click listener, so onClick tells the two result rows and the calendar
 * icon apart by view id.
 */
public class Old_Activity extends BaseActivity implements View.OnClickListener{

    TextView dateTextView, search;
    ImageView IVcalendar;
    LinearLayout oldResults, BumperOld;
    TextView oldT, BumperOldT;
    Bundle bundle;
    /**
     * The selected date; month is zero-based as Calendar and DatePicker give it, so the display
     * and URL code add 1 before zero-padding.
     */
    int c_year, month,day;

    /**
     * Holds a loaded interstitial until it is shown; cleared when the ad is dismissed or fails to
     * show, which lets loadInstAd start a new load.
     */
    private InterstitialAd mInterstitialAd;
    private SharedPreferences sharedPreferences;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private AlertDialog progressDialog;
    /**
     * Runs the delayed dismiss-and-show step posted by startLoading; its pending posts are removed
     * in onDestroy.
     */
    private final Handler loadingHandler = new Handler();
    private ProgressBar progressBar;

    // Pending navigation — survives ad being closed
    private String pendingWebUrl;
    private String pendingTitle;

    private FrameLayout adContainerView;
    private AdView adView;

    /**
     * Both switches come from remote config values equal to 1; adIsLoading stops a second load
     * from starting while one is in flight.
     */
    private boolean showBannerAd = false;
    private boolean showInterstitialAd;
    private boolean adIsLoading = false;

    private long lastAdShownTime = 0;
    /**
     * Default of 180000 ms, replaced in applyRemoteConfig by the remote value, so this default
     * only holds until onCreate reaches that call.
     */
    private long AD_INTERVAL =  3 * 60 * 1000;
    /**
     * Preferences key for the time the last interstitial was closed; it lives in the AdPrefs file,
     * so the gap survives leaving and reopening this screen.
     */
    private static final String AD_PREFS_KEY = "lastAdTime_OldSearch";

    // Entry points used by the shared dispatcher classes.
    static void invokeCloseFromToolbar(Old_Activity activity, View view) {
        activity.closeFromToolbar(view);
    }

    static void invokeDismissProgressAndShowAd(Old_Activity activity) {
        activity.dismissProgressAndShowAd();
    }

    static void invokeCloseIfNotFinishing(Old_Activity activity) {
        activity.closeIfNotFinishing();
    }

    // Called when a date is picked in the date picker
    final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            // store the chosen date and show it as dd/mm/yyyy
            c_year = year;
            // Qualified because the parameter named month shadows the field; a bare month here
            // would only assign the parameter to itself.
            Old_Activity.this.month = month;
            day = dayOfMonth;
            // Example: dayOfMonth 5 and month 2 display as 05/03 followed by the year.
            dateTextView.setText(""+(dayOfMonth<10?"0"+dayOfMonth:""+dayOfMonth)+"/"+
                    (month + 1<10?"0"+(month + 1):(month + 1))+"/"+year);
        }
    };

    // ===================== LIFECYCLE =====================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fade transition for entering the screen, the same pair used on every exit and on opening
        // the result.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.activity_old);
        applyInsets(findViewById(R.id.rootLayout));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Toolbar back button
        toolbar.setNavigationOnClickListener(view -> {
            closeFromToolbar(view);
        });

        // Every ad-timing check reads this preferences file, so it must be set before any click
        // can reach startLoading.
        sharedPreferences = getSharedPreferences("AdPrefs", MODE_PRIVATE);

        dateTextView  = findViewById(R.id.dateText);
        search        = findViewById(R.id.search);
        IVcalendar    = findViewById(R.id.IVcalendar);
        oldResults    = findViewById(R.id.oldResults);
        BumperOld     = findViewById(R.id.BumperOld);
        oldT          = findViewById(R.id.oldT);
        BumperOldT    = findViewById(R.id.BumperOldT);
        adContainerView = findViewById(R.id.ad_view_container);

        //Get today date
        final Calendar c = Calendar.getInstance();
        c_year = c.get(Calendar.YEAR);
        // The selection defaults to today, so a search made without opening the picker uses
        // today's date.
        month  = c.get(Calendar.MONTH);
        day    = c.get(Calendar.DATE);
        dateTextView.setText(""+(day<10?"0"+day:""+day)+"/"+
                           (month + 1<10?"0"+(month + 1):(month + 1))+"/"+c_year);

        // Must follow the findViewById calls, since it hides adContainerView and sets the text of
        // oldT and BumperOldT.
        applyRemoteConfig();

        oldResults.setOnClickListener(this);
        BumperOld.setOnClickListener(this);
        IVcalendar.setOnClickListener(this);

        setupBackPressedHandler();
    }

    /**
     * Reads from the app-wide remote config instance; a key with no value makes getLong return 0,
     * which turns that ad switch off or sets AD_INTERVAL to 0.
     */
    private void applyRemoteConfig() {
        mFirebaseRemoteConfig = ((MyApplication) getApplication()).getRemoteConfig();
        AD_INTERVAL = mFirebaseRemoteConfig.getLong("admob_inst_ads_interval_millis");
        Log.d("FirebaseConfig", "AD INTERVAL: " + AD_INTERVAL);

        showBannerAd = (mFirebaseRemoteConfig.getLong("admob_banner_old_result_active_value") == 1);
        if (showBannerAd) {
            // The banner is only built when switched on; otherwise the container is set to GONE so
            // it takes no layout space.
            loadBanner();
        } else {
            adContainerView.setVisibility(View.GONE);
        }

        showInterstitialAd = (mFirebaseRemoteConfig.getLong("admob_inst_old_result_active_value") == 1);
        BumperOldT.setText(mFirebaseRemoteConfig.getString("bumper_old_text_e"));
        oldT.setText(mFirebaseRemoteConfig.getString("nagaland_text_e"));
    }

    /**
     * Finishes with the same fade used on entry; the view argument is not read.
     */
    private void closeFromToolbar(View view) {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    private void setupBackPressedHandler() {
        // On API 34 and above the callback goes to the platform back dispatcher; below that it
        // goes to the AndroidX dispatcher tied to this activity's lifecycle. Both paths end in
        // closeIfNotFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    () -> closeIfNotFinishing()
            );
        } else {
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    closeIfNotFinishing();
                }
            };
            getOnBackPressedDispatcher().addCallback(this, callback);
        }
    }

    private void closeIfNotFinishing() {
        // The isFinishing check keeps a repeated back press from calling finish and the transition
        // a second time.
        if (!isFinishing()) {
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }

    // ===================== BANNER ADS =====================

    private AdSize getAdSize() {
        // Converts the container width to dp for an anchored adaptive banner; before layout the
        // container width is 0, so the full screen width is used instead.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density     = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Example: 1080 px at density 3.0 gives a 360 dp banner width.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView for the banner ID, sizes it, and requests an ad with the collapsible
     * extra set to bottom; an empty or null ID leaves adView null.
     */
    private void loadBanner() {
        String adUnitId = MyApplication.getBannerAdId();
        if (adUnitId == null || adUnitId.isEmpty()) {
            Log.e("ContentValues", "Banner Ad ID is null or empty! Skipping ad load.");
            return;
        }

        // The list is empty, so the configuration set here marks no device as a test device.
        List<String> testDeviceIds = new ArrayList<>();
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adView = new AdView(this);
        adView.setAdUnitId(adUnitId);

        // Clearing the container keeps a second call from stacking another AdView beside the
        // first.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Sizing happens after the AdView is added; getAdSize reads the container width, which
        // during onCreate is often still 0.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
    }

    // ===================== PROGRESS DIALOG =====================

    private void showProgressDialog() {
        // Builds the dialog from the shared loading layout with a transparent window background,
        // so only the layout's own views show.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.common_loading_dialog, null);
        progressBar = view.findViewById(R.id.progressBar);
        builder.setView(view);

        progressDialog = builder.create();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        }
        // Not cancelable, so the back key cannot close it during the 3-second wait.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Runs from the delayed post; dismisses the dialog only if it is still showing, then always
     * goes on to the ad-or-result step.
     */
    private void dismissProgressAndShowAd() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        showAdThenOpenWebView();
    }

    // ===================== ON CLICK =====================

    @Override
    public void onClick(View view) {
        // Type 1 is the date search and type 2 the bumper result, as handled in startLoading.
        if (view.getId() == R.id.oldResults) {
            startLoading(1);
        } else if (view.getId() == R.id.BumperOld) {
            startLoading(2);
        } else if (view.getId() == R.id.IVcalendar) {
            // The picker opens on the current selection; setMaxDate with the current time blocks
            // choosing a future day.
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    this, dateSetListener, c_year, month, day);
            datePickerDialog.setCancelable(false);
            datePickerDialog.setTitle("Select old date");
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
    }

    /**
     * When ads are on, an interstitial load starts first so it has the 3-second wait to finish;
     * the pending URL and title are set before either path can reach openResultActivity.
     */
    private void startLoading(int type) {
        if(showInterstitialAd) {
            loadInstAd();
        }
        switch (type) {
            case 1:
                // Store URL and title before showing ad
                String mon = (month + 1) < 10 ? "0" + (month + 1) : String.valueOf(month + 1);
                String dt  = day < 10 ? "0" + day : String.valueOf(day);
                pendingWebUrl = mFirebaseRemoteConfig.getString("search_old_url") + dt + mon + c_year;
                pendingTitle  = "DATE : " + dt + "-" + mon + "-" + c_year;
                break;
            case 2:
                // The bumper option uses a fixed remote URL and title and ignores the selected
                // date.
                pendingWebUrl = mFirebaseRemoteConfig.getString("bumper_old_url");
                pendingTitle  = mFirebaseRemoteConfig.getString("bumper_text_title");
                break;
        }
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long now        = System.currentTimeMillis();

        // With no stored time the default 0 makes the gap huge, so the first search waits for an
        // ad, unless this screen's ads are off. Example: with a 180000 ms interval and the last ad closed 60000 ms ago, the result
        // opens at once with no dialog.
        if (!showInterstitialAd || now - lastAdTime < AD_INTERVAL) {
            // Ad not due yet — show result immediately
            showAdThenOpenWebView();
        } else {
            // The dialog is skipped once the activity is finishing, but the delayed step is still
            // posted.
            if (!isFinishing()) {
                showProgressDialog();
            }
            // Wait for ad to load, then dismiss and show
            loadingHandler.postDelayed(() -> dismissProgressAndShowAd(), 3000);
        }
    }

    /**
     * Reads the pending fields at call time, so whichever click last set them decides the URL and
     * title; the bundle field is replaced on each call.
     */
    private void openResultActivity() {
        Intent intent = new Intent(this, Today_Web_Activity.class);
        bundle = new Bundle();
        bundle.putString("url", pendingWebUrl);
        bundle.putString("title", pendingTitle);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    // ===================== INTERSTITIAL ADS =====================

    public void loadInstAd() {
        // Returns early when the last close is within AD_INTERVAL, when an ad is already held, or
        // when a load is running.
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        if (System.currentTimeMillis() - lastAdTime < AD_INTERVAL) {
            // Too soon — do nothing, caller will open result immediately
            return;
        }
        if (mInterstitialAd != null || adIsLoading) {
            return;
        }

        // Set before the ID check, so that early exit and both load callbacks reset it to false.
        adIsLoading = true;

        String adUnitId = MyApplication.getInterstitialAdId();
        if (adUnitId == null || adUnitId.isEmpty()) {
            Log.e("ContentValues", "Inst Ad ID is null or empty! Skipping ad load.");
            adIsLoading = false;
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous; the callbacks only update mInterstitialAd and adIsLoading, and
        // showAdThenOpenWebView later uses whatever has arrived by then.
        InterstitialAd.load(
                this,
                adUnitId,
                adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        mInterstitialAd = null;
                        adIsLoading     = false;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        adIsLoading     = false;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                });
    }

    /**
     * Shows the held ad only when one has loaded and more than AD_INTERVAL has passed since the
     * last close; otherwise the result opens straight away. When the ad shows, the result opens
     * from the full-screen callback instead.
     */
    private void showAdThenOpenWebView() {
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();

        // Example: with a 180000 ms interval and a last close 200000 ms ago, a loaded ad is shown;
        // at exactly 180000 ms it is not, since the test is strictly greater.
        if (mInterstitialAd != null && (currentTime - lastAdTime) > AD_INTERVAL) {
            mInterstitialAd.show(this);

            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd = null;
                    // The time is stored on dismissal, not on show, so the interval counts from
                    // when the user closes the ad.
                    sharedPreferences
                            .edit()
                            .putLong(AD_PREFS_KEY, System.currentTimeMillis())
                            .apply();
                    adIsLoading = false;
                    // Opening the result here means the web screen appears only after the ad is
                    // gone.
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

    // ===================== ACTIVITY LIFECYCLE CLEANUP =====================

    @Override
    public void onPause() {
        // adView stays null when the banner is off or its ID was empty, so the pause and resume
        // calls are guarded.
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

    @Override
    public void onDestroy() {
        // Destroys the banner and dismisses a dialog that is still showing before the activity
        // goes away.
        if (adView != null) adView.destroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A 3-second wait still running when the screen goes no longer runs.
        loadingHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
