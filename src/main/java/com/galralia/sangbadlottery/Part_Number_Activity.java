/*
 * Collects a starting and an ending four-digit number, checks that the range they span holds at
 * most 50 numbers, and opens Today_Web_Activity on a results URL. The URL's base comes from remote
 * config and depends on whether the thirty-day or the yesterday option is checked. Remote config,
 * read through MyApplication, decides whether the banner shows, whether an interstitial is used
 * and the minimum time between interstitials. A submit starts an interstitial load. It then either
 * goes straight to the result or shows a loading dialog for three seconds and shows the ad if it
 * has arrived. The time an ad was last dismissed is kept in the "AdPrefs" preferences, so the
 * interval holds across visits to this screen.
 */
package com.galralia.sangbadlottery;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class Part_Number_Activity extends BaseActivity {


    /**
     * Set from remote config in applyRemoteConfig; when false, startLoading neither loads an
     * interstitial nor waits for one.
     */
    private boolean showInterstitialAd;
    /**
     * Preferences key in "AdPrefs" holding the epoch-millisecond time the last interstitial on
     * this screen was dismissed; a missing key reads as 0, so the first check finds the interval
     * long passed.
     */
    private static final String AD_PREFS_KEY = "lastAdTime_PartNumber";


    private AdView adView;
    private boolean showBannerAd = false; // Default value
    private FrameLayout adContainerView;
    /**
     * True while InterstitialAd.load is in flight; loadInstAd uses it to refuse a second request,
     * and each load or show outcome resets it.
     */
    private boolean adIsLoading = false;
    private InterstitialAd mInterstitialAd;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private SharedPreferences sharedPreferences;
    /**
     * Minimum milliseconds between interstitials; 180000 is three minutes, replaced by the
     * remote-config value when applyRemoteConfig runs in onCreate.
     */
    private long AD_INTERVAL = 180000; // Default value
    private ProgressBar progressBar;
    private AlertDialog progressDialog;
    /**
     * Runs the three-second delayed dismissProgressAndShowAd on the thread that created the
     * activity; onDestroy clears its queue.
     */
    private final Handler loadingHandler = new Handler();
    /**
     * Result URL and title chosen by startLoading and read later by openResultActivity, possibly
     * after the delay or after an ad closes.
     */
    private String pendingWebUrl;
    private String pendingTitle;
    LinearLayout submit_guide_note;
    EditText send_text1, send_text2;
    Button submit_predict;
    RelativeLayout firstWarn;
    ImageView ic_cancel1, ic_cancel2;
    TextView textErr;
    ImageView IVerr;
    RadioGroup radioGroup;
    RadioButton thirtyDayRB, yesterdayRB;

    // Entry points used by the shared dispatcher classes.
    static void finishIfNotFinishing(Part_Number_Activity activity) {
        activity.finishIfNotFinishing();
    }

    static void handleDialogClick(Part_Number_Activity activity, DialogInterface dialog, int which) {
        activity.onRetryClicked(dialog, which);
    }

    static void dismissProgressAndShowAd(Part_Number_Activity activity) {
        activity.dismissProgressAndShowAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.activity_part_number);

        // Apply window insets to the root layout
        View rootLayout = findViewById(R.id.rootLayout);
        applyInsets(rootLayout);


        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        });

        // Same file and key that loadInstAd and showAdThenOpenWebView read for the ad cooldown.
        sharedPreferences = getSharedPreferences("AdPrefs", MODE_PRIVATE);
        adContainerView = findViewById(R.id.ad_view_container);

        firstWarn = findViewById(R.id.firstWarn);
        submit_guide_note = findViewById(R.id.submit_guide_note);
        thirtyDayRB = findViewById(R.id.thirtyDayRB);
        yesterdayRB = findViewById(R.id.yesterdayRB);

        radioGroup = findViewById(R.id.radioGroup);
        submit_predict = findViewById(R.id.submit_predict);
        send_text1 = findViewById(R.id.send_text_id1);
        send_text2 = findViewById(R.id.send_text_id2);
        textErr = findViewById(R.id.textErr);
        ic_cancel1 = findViewById(R.id.ic_cancel1);
        ic_cancel2 = findViewById(R.id.ic_cancel2);
        IVerr = findViewById(R.id.IVerr);


        // Must run after adContainerView is found, because a disabled banner hides that container
        // and an enabled one is loaded into it.
        applyRemoteConfig();

        ic_cancel1.setOnClickListener(view -> {
            firstWarn.setVisibility(View.GONE);
            send_text1.getText().clear();
        });

        ic_cancel2.setOnClickListener(view -> {
            firstWarn.setVisibility(View.GONE);
            send_text2.getText().clear();
        });



        // Tapping either field hides the range warning left by a previous submit.
        send_text1.setOnClickListener(view -> firstWarn.setVisibility(View.GONE));
        send_text2.setOnClickListener(view -> firstWarn.setVisibility(View.GONE));


        submit_guide_note.setOnClickListener(view -> Alert_dialog_how_work());

        // A submit needs a connection; without one the retry dialog opens instead of validation.
        submit_predict.setOnClickListener(view -> {
            if (NetworkUtils.isInternetAvailable(Part_Number_Activity.this)) {
                String num1 = send_text1.getText().toString().trim();
                String num2 = send_text2.getText().toString().trim();

                // Validate 4-digit
                if (num1.length() != 4) {
                    send_text1.setError("Enter 4 Digit Number");
                    return;
                }
                if (num2.length() != 4) {
                    send_text2.setError("Enter 4 Digit Number");
                    return;
                }

                int value1 = 0;
                int value2 = 0;
                // Length alone admits non-digits such as "12a4", so the parse rejects them and
                // marks both fields.
                try {
                    value1 = Integer.parseInt(num1);
                    value2 = Integer.parseInt(num2);
                } catch (NumberFormatException e) {
                    send_text1.setError("Invalid number");
                    send_text2.setError("Invalid number");
                    return;
                }

                // diff counts the numbers strictly between the two, so the inclusive range holds
                // diff + 2 numbers: 1000 and 1049 give diff 48 and 50 numbers, accepted, while
                // 1000 and 1050 give 49 and show the limit warning.
                int diff = value2 - (value1 + 1);

                // Equal numbers pass this check and give diff -1, a one-number range.
                if (value2 < value1) {
                    firstWarn.setVisibility(View.GONE);
                    textErr.setText("");
                    send_text2.setError("Invalid Number. Need > number.");
                } else if (diff > 48) {
                    firstWarn.setVisibility(View.VISIBLE);
                    textErr.setText("Numbers exceed 50 limit");
                } else {
                    firstWarn.setVisibility(View.GONE);
                    textErr.setText("");
                    // Dimmed while the result opens; onStart restores full opacity when the screen
                    // is visible again. With neither option checked, no load starts.
                    submit_predict.setAlpha(0.5f);
                    if (thirtyDayRB.isChecked()) {
                        startLoading(1);
                    } else if (yesterdayRB.isChecked()) {
                        startLoading(2);
                    }
                }
            } else {
                Alert_dialog_Net_Connection_submit_predict();
            }
        });


        setupBackPressedHandler();

    }


    private void initializeFirebaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings); // Set settings
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    /**
     * buttonType 1 selects the thirty-day URL and 2 the yesterday URL; both append the two numbers
     * as q and q2.
     */
    private void startLoading(int buttonType) {
        if (showInterstitialAd) {
            // Starting the load first gives the ad the three-second wait below to arrive.
            loadInstAd();
        }

        String number1 = send_text1.getText().toString();
        String number2 = send_text2.getText().toString();

        if (buttonType == 1) {  // Thirty Days
            pendingWebUrl = mFirebaseRemoteConfig.getString("part_number_check_url")
                    + "?q=" + number1
                    + "&q2=" + number2;
            pendingTitle = "Number Part Results";
        } else if (buttonType == 2) { // Yesterday
            pendingWebUrl = mFirebaseRemoteConfig.getString("part_number_yesterday_check_url")
                    + "?q=" + number1
                    + "&q2=" + number2;
            pendingTitle = "Number Part Results";
        }

        // ✅ Cooldown logic (applies to both buttons)
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        // With AD_INTERVAL 180000 and the last ad dismissed 60000 ms ago, 60000 < 180000, so the
        // wait is skipped and showAdThenOpenWebView, whose own interval check also fails, opens
        // the result directly.
        if (!showInterstitialAd || System.currentTimeMillis() - lastAdTime < AD_INTERVAL) {
            // ⏳ Skip ad if within interval
            showAdThenOpenWebView();
        } else {
            // ✅ Eligible to show ad
            if (!isFinishing()) {
                showProgressDialog();
            }
            // Three seconds later the dialog is closed, and the ad is shown only if loadInstAd has
            // filled mInterstitialAd by then.
            loadingHandler.postDelayed(this::dismissProgressAndShowAd, 3000);
        }
    }

    private void Alert_dialog_Net_Connection_submit_predict() {
        if (!isFinishing()) {
            // A touch outside or Back cannot close it; Try rechecks the connection, Exit only
            // closes it.
            AlertDialog noInternetDialog = new android.app.AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_internet_connection)
                    .setTitle("No Internet!")
                    .setMessage("Please check your Data/WiFi connection.")
                    .setPositiveButton("Try", this::onRetryClicked)
                    .setNegativeButton("Exit", Part_Number_Activity::ignoreNoInternetClick)
                    .create();

            noInternetDialog.setCanceledOnTouchOutside(false);
            noInternetDialog.setCancelable(false);
            noInternetDialog.show();
        }
    }

    /**
     * On success this reloads the remote-config flags and the banner but does not resubmit, so the
     * user taps submit again; without a connection the dialog is shown again.
     */
    private void onRetryClicked(DialogInterface di, int which) {
        if (NetworkUtils.isInternetAvailable(this)) {
            applyRemoteConfig();
        } else {
            Alert_dialog_Net_Connection_submit_predict();
        }
    }

    static void ignoreNoInternetClick(DialogInterface di, int which) {
    }


    void Alert_dialog_how_work() {
        if (!isFinishing()) {
            // Cancelable help dialog showing the how_to_work_part_check text; Ok only dismisses
            // it.
            Dialog dialog = new AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_app_notification)
                    .setTitle("How to work Part Check!")
                    .setMessage(getString(R.string.how_to_work_part_check))
                    .setPositiveButton("Ok", Part_Number_Activity::ignoreHowWorkClick)
                    .create();

            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    static void ignoreHowWorkClick(DialogInterface di, int which) {
    }

    private void applyRemoteConfig() {
        // This reads but does not fetch; the values are those already held by the instance from
        // MyApplication.
        mFirebaseRemoteConfig = ((MyApplication) getApplication()).getRemoteConfig();

        // Update AD_INTERVAL
        AD_INTERVAL = mFirebaseRemoteConfig.getLong("admob_inst_ads_interval_millis");
        Log.d("FirebaseConfig", "AD INTERVAL: " + AD_INTERVAL);

        // Show or hide banner ad based on Firebase Remote Config
        showBannerAd = mFirebaseRemoteConfig.getLong("admob_banner_part_number_active_value") == 1;
        if (showBannerAd) {
            loadBanner();
        } else {
            adContainerView.setVisibility(View.GONE);
        }

        // As with the banner, only exactly 1 turns interstitials on for this screen.
        showInterstitialAd = mFirebaseRemoteConfig.getLong("admob_inst_part_number_active_value") == 1;
    }

    private void loadBanner() {
        String bannerId = MyApplication.getBannerAdId();
        if (bannerId == null || bannerId.isEmpty()) {
            Log.e("ContentValues", "Banner Ad ID is null or empty! Skipping ad load.");
            return;
        }

        // An empty test-device list registers no device for test ads.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(new ArrayList<>()).build());

        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId(bannerId);

        // Replace ad container with new ad view.
        adContainerView.removeAllViews();
        // Clearing first keeps a single AdView in the container when this runs again after a
        // retry.
        adContainerView.addView(adView);

        // Calculate the adaptive ad size.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        Bundle extras = new Bundle();
        // Asks AdMob for a collapsible banner anchored at the bottom.
        extras.putString("collapsible", "bottom");
        AdRequest.Builder requestBuilder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdRequest adRequest = requestBuilder.build();
        adView.loadAd(adRequest);

    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // In onCreate the container has not been laid out yet, so this is 0 and the screen width
        // is used.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Adaptive sizes take the width in dp: 1080 px at density 2.75 gives 392 dp after
        // truncation.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void setupBackPressedHandler() {
        // Android 14 and later receive Back through OnBackInvokedDispatcher, while earlier
        // versions use the AndroidX dispatcher; either way Back ends in finishIfNotFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Register OnBackInvokedCallback for Android 14+
            getOnBackInvokedDispatcher()
                    .registerOnBackInvokedCallback(
                            OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                            this::finishIfNotFinishing
                    );
        } else {
            // Use OnBackPressedCallback for Android 13 and lower
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    finishIfNotFinishing();
                }
            };

            getOnBackPressedDispatcher().addCallback(this, callback);
        }
    }

    private void finishIfNotFinishing() {
        // The check keeps a repeated Back from calling finish and the fade transition again.
        if (!isFinishing()) {
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }


    private void showAdThenOpenWebView() {
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();
        // Needs both a loaded ad and strictly more than AD_INTERVAL since the last dismissal; if
        // either is missing, the user goes straight to the result.
        if (mInterstitialAd != null && (currentTime - lastAdTime) > AD_INTERVAL) {
            mInterstitialAd.show(Part_Number_Activity.this);

            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // A shown interstitial cannot be reused, so it is dropped and a later submit
                    // loads a new one.
                    mInterstitialAd = null;
                    // Records the dismissal time so loadInstAd and startLoading skip ads until
                    // AD_INTERVAL has passed again.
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

    private void openResultActivity() {
        Bundle bundle = new Bundle();
        // Today_Web_Activity receives the URL under "url" and the title under "title".
        Intent resultIntent = new Intent(getApplicationContext(), Today_Web_Activity.class);
        bundle.putString("url", pendingWebUrl);
        bundle.putString("title", pendingTitle);
        resultIntent.putExtras(bundle);
        startActivity(resultIntent);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    // ad loading function

    public void loadInstAd() {
        // ✅ Frequency capping logic
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();
        // Skips loading during the cooldown, since showAdThenOpenWebView would not show the ad
        // then anyway.
        if (currentTime - lastAdTime < AD_INTERVAL) {
            // Too soon to load ad again
            return;
        }

        // Keeps an ad that is already loaded rather than replacing it.
        if (mInterstitialAd != null) {
            return;
        }
        if (adIsLoading) {
            return;
        }
        // Set before the ID check; the missing-ID path resets it so a later call can try again.
        adIsLoading = true;
        String fullAdId = MyApplication.getInterstitialAdId();
        if (fullAdId == null || fullAdId.isEmpty()) {
            Log.e("ContentValues", "Inst Ad ID is null or empty! Skipping ad load.");
            adIsLoading = false;
            return;
        }

        AdRequest adRequest =
                new AdRequest.Builder().build();
        InterstitialAd.load(this, fullAdId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The ad is only stored here; showAdThenOpenWebView shows it.
                        mInterstitialAd = interstitialAd;
                        adIsLoading = false;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        // Clearing the flag lets the next submit retry the load.
                        mInterstitialAd = null;
                        adIsLoading = false;
                    }
                });
    }



    private void dismissProgressAndShowAd() {
        // Checks both conditions because the dialog is only created when the activity was not
        // finishing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        showAdThenOpenWebView();
    }

    private void showProgressDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.common_loading_dialog, null);
        progressBar = view.findViewById(R.id.progressBar);
        dialogBuilder.setView(view);
        progressDialog = dialogBuilder.create();
        if (progressDialog.getWindow() != null) {
            // Transparent window, so only the inflated loading layout is visible.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        // Back cannot close it; it closes in dismissProgressAndShowAd or onDestroy.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Dismissing a showing dialog before the activity goes avoids a leaked window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A 3-second wait still running when the screen goes no longer runs.
        loadingHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pausing and resuming the banner with the activity stops ad refresh while the screen
            // is hidden.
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

    @Override
    public void onStart() {
        super.onStart();
        // Undoes the dimming applied on submit, so the button looks active after returning from
        // the result screen.
        submit_predict.setAlpha(1f);
    }
}
