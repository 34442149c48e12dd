/*
 * Lets the user enter a 4- or 5-digit number, by typing or by voice, and opens a results screen
 * with a URL built from a remote-config base address plus that number. Remote config, read in
 * applyRemoteConfig at creation and again after the no-internet Try button, sets the interstitial
 * interval and whether banner and interstitial ads are used. A search runs through startLoading,
 * which may start an interstitial load and either goes straight to showAdThenOpenWebView or first
 * waits 3 seconds behind a loading dialog. The last-ad time in SharedPreferences, mInterstitialAd
 * and adIsLoading are shared by the load and show paths, so an ad is loaded at most once and shown
 * only after the interval has passed.
 */
package com.galralia.sangbadlottery;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import java.util.List;
import java.util.Locale;

public class Search_Number_History extends BaseActivity {
    Button submit_number;
    EditText send_text;
    ImageView ic_cancel;
    ImageView btnMic;
    private FrameLayout adContainerView;
    private AdView adView;
    private ProgressBar progressBar;
    private AlertDialog progressDialog;
    /**
     * Created with the activity on the main thread, so the delayed onLoadingFinished runs on the
     * UI thread; onDestroy clears its queue.
     */
    private final Handler loadingHandler = new Handler();
    private InterstitialAd mInterstitialAd;
    private SharedPreferences sharedPreferences;
    /**
     * Holds the wall-clock millis of the last dismissed interstitial; this key is written only on
     * dismissal and read by loadInstAd, startLoading and showAdThenOpenWebView.
     */
    private static final String AD_PREFS_KEY = "lastAdTime_NumberSearchHist";
    /**
     * The 180000 ms (3 minutes) default applies only until applyRemoteConfig replaces it with the
     * remote value.
     */
    private long AD_INTERVAL = 180000;
    private SpeechRecognizer speechRecognizer;
    private static final int PERMISSION_REQUEST_CODE = 1;
    private Dialog speechDialog;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Set by startLoading and read later by openResultActivity, after the delay or the ad, so it
     * must be filled before any path reaches the results screen.
     */
    private String pendingWebUrl;
    private String pendingTitle;
    private boolean showBannerAd = false;
    private boolean showInterstitialAd;
    /**
     * Stops a second InterstitialAd.load while one is in flight; every load callback and ad
     * callback resets it.
     */
    private boolean adIsLoading = false;
    private long lastAdShownTime = 0;

    // Entry points used by the shared dispatcher classes.
    static void dismissProgressAndShowAd(Search_Number_History activity) {
        activity.onLoadingFinished();
    }

    static void handleBackPress(Search_Number_History activity) {
        activity.onBackInvoked();
    }

    static void handleDialogClick(Search_Number_History activity, DialogInterface dialog, int which) {
        activity.onNoInternetTryClicked(dialog, which);
    }

    static void ignoreDialogClick(DialogInterface dialog, int which) {
        onNoInternetExitClicked(dialog, which);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.activity_search_number_history);
        applyInsets(findViewById(R.id.rootLayout));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
        sharedPreferences = getSharedPreferences("AdPrefs", Context.MODE_PRIVATE);
        adContainerView = findViewById(R.id.ad_view_container);
        submit_number = findViewById(R.id.send_button_id);
        send_text= findViewById(R.id.send_text_id);
        ic_cancel= findViewById(R.id.ic_cancel);
        btnMic= findViewById(R.id.btnMic);
        send_text.requestFocus();
        send_text.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        // Typed input is capped at 5 characters, so the search check only has to reject lengths
        // below 4.
        send_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        applyRemoteConfig();

        btnMic.setOnClickListener(v -> onMicClicked(v));
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        setupSpeechListener();

        ic_cancel.setOnClickListener(v -> onCancelClicked(v));

        submit_number.setOnClickListener(this::onSearchClicked);
        setupBackPressedHandler();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores the button dimmed by onSearchClicked when the user comes back from the results
        // screen, since this activity is not finished on the way there.
        submit_number.setAlpha(1f);
    }

    void onBackClicked(View v) {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    void onMicClicked(View v) {
        if (checkAudioPermission()) {
            startVoiceInput();
        } else {
            requestAudioPermission();
        }
    }

    private void onCancelClicked(View v) {
        send_text.getText().clear();
    }

    /**
     * Checks connectivity first, then the trimmed length: "" gets the empty-field error, "123"
     * gets the 4-or-5-digit error, and "12345" passes on to the numeric parse before loading
     * starts.
     */
    void onSearchClicked(View view) {
        if (NetworkUtils.isInternetAvailable(Search_Number_History.this)) {
            String input = send_text.getText().toString().trim();

            if ((input.length() != 4) && (input.length() != 5)) {
                if (input.isEmpty()) {
                    send_text.setError("Enter 4 or 5 digit number.");
                } else {
                    send_text.setError("Invalid number. Must be 4 or 5 digits.");
                }
                return;
            }

            try {
                // Only validates: text that is not an integer lands in the catch and sets an
                // error, so the value itself is not kept.
                Integer.parseInt(input);

                // Dims the button as a sign that a search is under way; onStart puts it back to
                // full opacity.
                submit_number.setAlpha(0.5f);

                startLoading();
            } catch (NumberFormatException e) {
                send_text.setError("Invalid number.");
            }
        } else {
            showNoInternetDialog();
        }
    }

    private void setupBackPressedHandler() {
        // On API 34 and above the platform back dispatcher is used, and below it the AndroidX
        // callback; both end in onBackInvoked, which finishes with the fade animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getOnBackInvokedDispatcher()
                    .registerOnBackInvokedCallback(
                            OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                            () -> onBackInvoked()
                    );
        } else {
            getOnBackPressedDispatcher()
                    .addCallback(this, new OnBackPressedCallback(true) {
                        @Override
                        public void handleOnBackPressed() {
                            onBackInvoked();
                        }
                    });
        }
    }
    private void onBackInvoked() {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Starts recognition in the default locale, passed as a tag such as "en-US"; the outcome
     * arrives in the listener set by setupSpeechListener, not as a return value.
     */
    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        speechRecognizer.startListening(intent);
    }
    private void setupSpeechListener() {
        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                // The listening dialog appears once the recognizer is ready, and the end, error
                // and result callbacks each hide it again.
                showSpeechDialog();
            }
            @Override
            public void onBeginningOfSpeech() {}
            @Override
            public void onRmsChanged(float rmsdB) {}
            @Override
            public void onBufferReceived(byte[] buffer) {}
            @Override
            public void onEndOfSpeech() {
                hideSpeechDialog();
            }
            @Override
            public void onError(int error) {
                hideSpeechDialog();
                Toast.makeText(Search_Number_History.this, "Speech Not Found", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResults(Bundle results) {
                hideSpeechDialog();
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                if (matches != null && !matches.isEmpty()) {
                    // Keep only the digits of the recognized text
                    String spokenText = matches.get(0).replaceAll("\\D+", "");

                    // Spoken "12 34 5" becomes "12345" and fills the field; a 6-digit string is
                    // rejected with a toast instead of being cut to 5, and the field is left as it
                    // was.
                    if (spokenText.length() >= 4 && spokenText.length() <= 5) {
                        send_text.setText(spokenText);
                    } else {
                        Toast.makeText(Search_Number_History.this, "Please say a 4 or 5 digit number", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onPartialResults(Bundle partialResults) {}
            @Override
            public void onEvent(int eventType, Bundle params) {}
        });
    }
    private boolean checkAudioPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
    private void requestAudioPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST_CODE);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which comes from an interrupted request, or any other
        // request code also ends in the denial toast.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            startVoiceInput();
        else
            Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
    }
    /**
     * The dialog is built on first use and reused after that; it is not cancelable, so only
     * hideSpeechDialog closes it.
     */
    private void showSpeechDialog() {
        if (speechDialog == null) {

            speechDialog = new Dialog(this);

            speechDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            speechDialog.setContentView(R.layout.dialog_listening);
            speechDialog.setCancelable(false);

            if (speechDialog.getWindow() != null) {
                speechDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        speechDialog.show();
    }

    private void hideSpeechDialog() {
        if (speechDialog != null && speechDialog.isShowing()) {
            speechDialog.dismiss();
        }
    }
    /**
     * Each call adds a new AdView in place of whatever the container held, so a repeat call
     * through Try swaps the banner rather than stacking a second one.
     */
    private void loadBanner() {
        String bannerAdUnitId = MyApplication.getBannerAdId();
        if (bannerAdUnitId == null || bannerAdUnitId.isEmpty()) {
            Log.e(TAG, "Banner Ad ID is null or empty! Skipping ad load.");
            return;
        }

        List<String> testDeviceIds = new ArrayList<>();

        // The test-device list is empty, and the configuration is set globally through MobileAds,
        // not on this request alone.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adView = new AdView(this);
        adView.setAdUnitId(bannerAdUnitId);

        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Request a collapsible banner anchored at the bottom
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");

        AdRequest.Builder adRequest =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras);
        adView.loadAd(adRequest.build());
    }

    /**
     * Before layout the container reports width 0, as it does when called from onCreate, so the
     * screen width is used instead; 1080 px at density 2.75 gives an adaptive banner width of 392
     * dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = adContainerView.getWidth();
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }

        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Fetches an interstitial in the background without showing it; showAdThenOpenWebView shows it
     * later if onAdLoaded has arrived by then.
     */
    public void loadInstAd() {
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();
        // Skip loading while the last ad is still within the interval
        if (currentTime - lastAdTime < AD_INTERVAL) {
            return;
        }
        // An ad already loaded and not yet shown is kept rather than replaced.
        if (mInterstitialAd != null) {
            return;
        }
        if (adIsLoading) {
            return;
        }
        adIsLoading = true;

        String interstitialAdId = MyApplication.getInterstitialAdId();
        if (interstitialAdId == null || interstitialAdId.isEmpty()) {
            Log.e(TAG, "Inst Ad ID is null or empty! Skipping ad load.");
            // The flag was raised above, so it must be lowered on this early exit or no later load
            // could start.
            adIsLoading = false;
            return;
        }
        AdRequest.Builder adRequest = new AdRequest.Builder();

        InterstitialAd.load( this, interstitialAdId, adRequest.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                adIsLoading = false;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
                adIsLoading = false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner exists only when remote config turned it on, hence the null checks here and
        // in onPause and onDestroy.
        if (adView != null) {
            adView.resume();
        }

    }
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (speechDialog != null && speechDialog.isShowing()) {
            speechDialog.dismiss();
        }
        if (speechRecognizer != null)
            speechRecognizer.destroy();
        // A 3-second wait still running when the screen goes no longer runs.
        loadingHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * The isFinishing check keeps the dialog from being shown for an activity that is closing; the
     * dialog is not cancelable, so one of its buttons must be pressed.
     */
    private void showNoInternetDialog() {
        if (!isFinishing()) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_internet_connection)
                    .setTitle("No Internet!")
                    .setMessage("Please check your Data/WiFi connection.")
                    .setPositiveButton("Try",  (dialogInterface, i) -> onNoInternetTryClicked(dialogInterface, i))
                    .setNegativeButton("Exit", (dialogInterface, i) -> onNoInternetExitClicked(dialogInterface, i))
                    .create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }
    /**
     * Retry re-reads remote config, which reloads the banner when enabled, but does not repeat the
     * search; while still offline the dialog comes back.
     */
    private void onNoInternetTryClicked(DialogInterface dialog, int which) {
        if (NetworkUtils.isInternetAvailable(this)) {
            applyRemoteConfig();
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * A dialog button already closes the dialog, so Exit leaves the user on this screen with
     * nothing else done.
     */
    private static void onNoInternetExitClicked(DialogInterface dialog, int which) {
    }

    /**
     * Firebase getLong gives 0 for a key with no value, so a missing interval key means no wait
     * between ads, and a missing switch key turns that ad off, since only a value of exactly 1
     * enables it.
     */
    private void applyRemoteConfig() {
        mFirebaseRemoteConfig = ((MyApplication) getApplication()).getRemoteConfig();
        AD_INTERVAL = mFirebaseRemoteConfig.getLong("admob_inst_ads_interval_millis");
        Log.d("FirebaseConfig", "AD INTERVAL: " + AD_INTERVAL);
        showBannerAd = (mFirebaseRemoteConfig.getLong("admob_banner_number_search_active_value") == 1);
        if (showBannerAd) {
            loadBanner();
        } else {
            // With banners off the container takes no space in the layout.
            adContainerView.setVisibility(View.GONE);
        }
        showInterstitialAd = (mFirebaseRemoteConfig.getLong("admob_inst_number_search_active_value") == 1);
    }
    /**
     * The load started here is asynchronous, so it cannot be relied on to finish before the branch
     * below.
     */
    private void startLoading() {
        if (showInterstitialAd) {
            loadInstAd();
        }

        String userNumber = send_text.getText().toString();
        String baseUrl = mFirebaseRemoteConfig.getString("number_search_history_url");
        // A base of B and number 12345 give B?q=12345.
        pendingWebUrl = baseUrl + "?q=" + userNumber;
        pendingTitle = "Number History Results";
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();
        // When interstitials are off, or the last ad was shown under AD_INTERVAL ago, no ad can be
        // shown, so the results open at once with no delay.
        if (!showInterstitialAd || currentTime - lastAdTime < AD_INTERVAL) {
            showAdThenOpenWebView();
            return;
        }
        // Show a short loading dialog before opening the results
        if (!isFinishing()) {
            // The 3-second wait gives the load begun above time to finish; for example, with the
            // last ad 4 minutes ago and a 3-minute interval the dialog shows, and after 3000 ms
            // onLoadingFinished shows the ad only if it has loaded by then.
            showProgressDialog();
        }
        loadingHandler.postDelayed(() -> onLoadingFinished(), 3_000);
    }

    /**
     * Reached from the delayed task, or from outside through dismissProgressAndShowAd; it closes
     * the loading dialog before showing the ad or opening the results.
     */
    private void onLoadingFinished() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        showAdThenOpenWebView();
    }

    private void showAdThenOpenWebView() {
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();
        // Requires a loaded ad and a gap strictly above the interval; in all other cases the
        // results open directly.
        if (mInterstitialAd != null  && currentTime - lastAdTime  > AD_INTERVAL) {
            mInterstitialAd.show(Search_Number_History.this);
            mInterstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            mInterstitialAd = null;

                            // Only a dismissed ad records its time, so the interval counts from
                            // the end of the last ad actually seen.
                            sharedPreferences.edit()
                                    .putLong(AD_PREFS_KEY, System.currentTimeMillis())
                                    .apply();
                            adIsLoading = false;
                            openResultActivity();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // An ad that cannot be shown is dropped, and the result opens without it.
                            mInterstitialAd = null;
                            // No time is stored here, so the next search may load and try an ad
                            // again at once.
                            adIsLoading = false;
                            openResultActivity();
                        }
                    });
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            openResultActivity();
        }
    }

    /**
     * The URL and title go to the results screen as the "url" and "title" extras; this activity
     * stays on the back stack beneath it.
     */
    private void openResultActivity() {
        Bundle b = new Bundle();
        Intent i = new Intent(getApplicationContext(), Number_Search_Results_History.class);
        b.putString("url", pendingWebUrl);
        b.putString("title", pendingTitle);
        i.putExtras(b);
        startActivity(i);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * The dialog cannot be cancelled by the user; onLoadingFinished or onDestroy dismisses it, and
     * the progress bar from its layout is kept in progressBar.
     */
    private void showProgressDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Search_Number_History.this);

        View view = getLayoutInflater().inflate(R.layout.common_loading_dialog, null);
        progressBar = view.findViewById(R.id.progressBar);
        builder.setView(view);
        progressDialog = builder.create();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

}
