/*
 * Lets the user enter a 4- or 5-digit lottery number, by typing or by speech, and pick one of
 * three draw times. It then opens Today_Web_Activity on a check URL from remote config, with that
 * number added as the q parameter. applyRemoteConfig reads the ad interval, the banner and
 * interstitial switches, and the draw-time labels. A valid send goes through startLoading, which
 * fills the pending URL, title and option. It then either opens the result at once, or shows a
 * loading dialog for three seconds so an interstitial can load and be shown first. The time the
 * last interstitial was dismissed is kept in the AdPrefs shared preferences, and it gates both
 * loading and showing.
 */
package com.galralia.sangbadlottery;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.text.InputType;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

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
import java.util.Locale;

public class Search_Results extends BaseActivity {

    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Set from remote config; when false the banner container is hidden and no banner loads.
     */
    private boolean showBannerAd = false;
    /**
     * Set from remote config; only when true does startLoading request an interstitial and wait
     * for it.
     */
    private boolean showInterstitialAd;
    /**
     * True while an interstitial request is in flight, so repeated sends do not start a second
     * load; it is reset on load, on failure, on a missing ad ID and on ad dismissal or failed
     * show.
     */
    private boolean adIsLoading = false;

    RelativeLayout firstWarn;
    EditText send_text;
    Button send_button;
    TextView radioErr;
    ImageView btnMic,ic_cancel, IVerr;
    private SpeechRecognizer speechRecognizer;
    private Dialog speechDialog;


    private InterstitialAd mInterstitialAd;
    private ProgressBar progressBar;

    /**
     * Key under AdPrefs holding the wall-clock millis when an interstitial was last dismissed;
     * reads default to 0 when none has been recorded.
     */
    private static final String AD_PREFS_KEY = "lastAdTime_TodaySearch";
    private SharedPreferences sharedPreferences;
    /**
     * Minimum gap in milliseconds between interstitials, 180000 (three minutes) until
     * applyRemoteConfig overwrites it.
     */
    private long AD_INTERVAL = 180000;

    private static final int PERMISSION_REQUEST_CODE = 1;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Result target chosen by startLoading and read later by openResultActivity, possibly after
     * the three-second wait or the ad, so these must be filled before any path reaches
     * openResultActivity.
     */
    private String pendingWebUrl, pendingTitle;
    private int pendingOptions;
    RadioGroup radioGroup;
    RadioButton morButton, dayButton, eveButton;
    private AlertDialog progressDialog;
    /**
     * Carries the delayed onLoadingFinished call posted by startLoading.
     */
    private final Handler loadingHandler = new Handler();

    // Entry points used by the shared dispatcher classes.
    static void handleBackPress(Search_Results activity) {
        activity.finishIfNotFinishing();
    }

    static void onLoadingFinished(Search_Results activity) {
        activity.onLoadingFinished();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout); // Animation
        setContentView(R.layout.activity_search__results);

        applyInsets(findViewById(R.id.rootLayout));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar's up arrow closes this screen with the same fade as the other exits.
        toolbar.setNavigationOnClickListener(this::handleCloseClick);

        // Must be set before any send, since loadInstAd, startLoading and showAdThenOpenWebView
        // all read the last ad time from it.
        sharedPreferences = getSharedPreferences("AdPrefs", MODE_PRIVATE);

        firstWarn = findViewById(R.id.firstWarn);
        send_button = findViewById(R.id.send_button_id);
        send_text = findViewById(R.id.send_text_id);
        radioErr = findViewById(R.id.radioErr);
        btnMic = findViewById(R.id.btnMic);
        morButton = findViewById(R.id.morButton);
        dayButton = findViewById(R.id.dayButton);
        eveButton = findViewById(R.id.eveButton);
        radioGroup = findViewById(R.id.radioGroup);
        ic_cancel = findViewById(R.id.ic_cancel);
        IVerr = findViewById(R.id.IVerr);

        send_text.requestFocus();
        // The number keyboard plus a five-character cap mean typed input is at most five digits;
        // handleSendClick still rejects fewer than four.
        send_text.setInputType(InputType.TYPE_CLASS_NUMBER);
        send_text.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(5) });

        // Find the ad container as defined in the layout
        adContainerView = findViewById(R.id.ad_view_container);
        // Must run after the ad container and the three radio buttons are found, because it hides
        // the container and writes the draw-time labels onto those buttons.
        applyRemoteConfig();

        btnMic.setOnClickListener(this::handleMicClick);

        // The listener is attached right after creation so the ready, end, error and result events
        // from startVoiceInput reach the speech dialog and the text field.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        setupSpeechListener();

        ic_cancel.setOnClickListener(this::handleClearClick);


        send_button.setOnClickListener(this::handleSendClick); // Send Button





        // Choosing any draw time clears the draw-time warning and any text-field error; the
        // clearCheck in handleClearClick reports an id of -1, so it leaves them as they are.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            if (checkedId == R.id.morButton || checkedId == R.id.dayButton || checkedId == R.id.eveButton) {

                IVerr.setVisibility(View.GONE);
                radioErr.setText("");
                send_text.setError(null);
            }

        });

        setupBackPressedHandler();

    } // onCreate End

    void handleCloseClick(View v) {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Voice input starts at once when RECORD_AUDIO is granted; otherwise the answer to the request
     * arrives in onRequestPermissionsResult, which starts it on a grant.
     */
    void handleMicClick(View v) {
        if (checkAudioPermission()) {
            startVoiceInput();
        } else {
            requestAudioPermission();
        }
    }

    void handleClearClick(View v) {

        send_text.getText().clear();
        IVerr.setVisibility(View.GONE);
        radioErr.setText("");

        // Resets the draw-time choice so the next send starts with nothing selected.
        if (morButton.isChecked() || dayButton.isChecked() || eveButton.isChecked()) {
            radioGroup.clearCheck();
        }
    }

    void handleSendClick(View v) {

        // A valid entry has 4 or 5 characters (length > 3 and < 6) and a checked draw time; the
        // morning, day and evening buttons map to options 1, 2 and 3. For example, 1234 with the
        // day button checked goes to startLoading(2). The button stays at half opacity until
        // onStart restores it.
        if (morButton.isChecked() && send_text.getText().toString().length()> 3 && send_text.getText().toString().length() < 6){
            send_button.setAlpha(0.5f);

            startLoading(1);

        }

        else if (dayButton.isChecked() && send_text.getText().toString().length() > 3 && send_text.getText().toString().length() < 6) {
            send_button.setAlpha(0.5f);

            startLoading(2);

        }
        else if (eveButton.isChecked() && send_text.getText().toString().length() > 3 && send_text.getText().toString().length() < 6) {
            send_button.setAlpha(0.5f);
            startLoading(3);


        }
        else if (send_text.getText().toString().length() == 0) {

            // An empty field is reported before any draw-time warning.
            send_text.setError("Enter 4 or 5 Digit Number.");

        }
        else if (send_text.getText().toString().length() > 5 || send_text.getText().toString().length() < 4) {
            // With the five-character cap, this is reached by 1 to 3 digits, for example 123.
            send_text.setError("Invalid Number.");

        }
        else if (!morButton.isChecked() || !dayButton.isChecked() || !eveButton.isChecked()) {
            // Reaching here means the entry has 4 or 5 characters but no draw time is checked.
            radioError();

        }

    }


    //For Banner Ads
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Converts the container width from pixels to density-independent pixels for an adaptive
        // banner: a 1080 px container at density 2.75 gives (int) 392.7 = 392 dp. Before layout
        // the container reports width 0, so the full display width is used instead.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    private void loadBanner() {
        String adUnitId = MyApplication.getBannerAdId();
        // A missing banner ID leaves the container empty with nothing loaded.
        if (adUnitId == null || adUnitId.isEmpty()) {
            Log.e(TAG, "Banner Ad ID is null or empty! Skipping ad load.");
            return;
        }

        // An empty list is applied, so the request configuration names no test devices.
        ArrayList<String> testDeviceIds = new ArrayList<String>();

        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adView = new AdView(this);
        // Set adaptive ad unit ID
        adView.setAdUnitId(adUnitId);
        // Any earlier banner view is removed so the container holds only this one.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Get ad size
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        // Network extra asking AdMob for a collapsible banner anchored at the bottom.
        extras.putString("collapsible", "bottom");
        AdRequest.Builder adRequestBuilder =
                new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);

        // Load the adaptive ad
        adView.loadAd(adRequestBuilder.build());
    }


    //For Interstitial Ads
    public void loadInstAd() {
        // Returns without a request while the last dismissed ad is younger than AD_INTERVAL, or
        // when an ad is already loaded or loading. For example, last ad at 0 ms, now 100000 ms and
        // an interval of 180000 means no request.
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);

        if (System.currentTimeMillis() - lastAdTime < AD_INTERVAL) return;
        if (mInterstitialAd != null || adIsLoading) return;

        // The flag is set before the ID check, so every early exit after this point must clear it
        // again.
        adIsLoading = true;
        String adUnitId = MyApplication.getInterstitialAdId();
        if (adUnitId == null || adUnitId.isEmpty()) {
            Log.e(TAG, "Inst Ad ID is null or empty! Skipping ad load.");
            adIsLoading = false;
            return;
        }

        AdRequest.Builder adRequest = new AdRequest.Builder();
        // The callback fills mInterstitialAd asynchronously; showAdThenOpenWebView shows it only
        // if it has arrived by then.
        InterstitialAd.load(this, adUnitId, adRequest.build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                adIsLoading = false;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
                adIsLoading = false;
            }
        });
    }




    private void applyRemoteConfig() {
        // Values are read from the remote config instance held by MyApplication.
        mFirebaseRemoteConfig = ((MyApplication) getApplication()).getRemoteConfig();

        // Fetch ad settings
        AD_INTERVAL = mFirebaseRemoteConfig.getLong("admob_inst_ads_interval_millis");
        Log.d("FirebaseConfig", "AD INTERVAL: " + AD_INTERVAL);

        // Each ad switch is on only when its remote value is exactly 1; any other number turns it
        // off.
        showBannerAd = mFirebaseRemoteConfig.getLong("admob_banner_today_search_active_value") == 1;
        if (showBannerAd) {
            loadBanner();
        } else {
            adContainerView.setVisibility(View.GONE);
        }

        showInterstitialAd = mFirebaseRemoteConfig.getLong("admob_inst_today_search_active_value") == 1;

        // The three buttons show whatever draw times are configured.
        morButton.setText(mFirebaseRemoteConfig.getString("morning_draw_time"));
        dayButton.setText(mFirebaseRemoteConfig.getString("day_draw_time"));
        eveButton.setText(mFirebaseRemoteConfig.getString("evening_draw_time"));
    }


    private boolean checkAudioPermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestAudioPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST_CODE);
    }

    private void setupSpeechListener() {
        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                // The listening dialog appears once the recognizer is ready for speech; it is
                // hidden on end of speech, on error and on results.
                showSpeechDialog();
            }

            @Override
            public void onBeginningOfSpeech() {
                // Do nothing
            }

            @Override
            public void onRmsChanged(float rmsdB) {
                // Do nothing
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
                // Do nothing
            }

            @Override
            public void onEndOfSpeech() {
                hideSpeechDialog();
            }

            @Override
            public void onError(int error) {
                hideSpeechDialog();
                // Any recognizer error, including no match, gives this same toast.
                Toast.makeText(Search_Results.this, "Speech Not Found", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResults(Bundle results) {
                hideSpeechDialog();
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null && !matches.isEmpty()) {
                    // Only the top recognition match is used.
                    String numberText = matches.get(0);
                    // Extract only digits from the recognized text
                    String extractedNumber = numberText.replaceAll("\\D+", "");
                    if (extractedNumber.length() >= 4 && extractedNumber.length() <= 5) {
                        send_text.setText(extractedNumber);
                    } else {
                        Toast.makeText(Search_Results.this, "Please say a 4 or 5 digit number", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                // Do nothing
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
                // Do nothing
            }
        });
    }

    // Show the listening dialog
    private void showSpeechDialog() {
        // The dialog is built once and reused by later listening sessions; it cannot be cancelled
        // by the user, only closed by hideSpeechDialog.
        if (speechDialog == null) {
            speechDialog = new Dialog(Search_Results.this);
            speechDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            speechDialog.setContentView(R.layout.dialog_listening);
            speechDialog.setCancelable(false);
            if (speechDialog.getWindow() != null) {
                speechDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        speechDialog.show();
    }

    // Hide the listening dialog
    private void hideSpeechDialog() {
        if (speechDialog != null && speechDialog.isShowing()) {
            speechDialog.dismiss();
        }
    }



    private void startLoading(int option) {

        // The interstitial request goes out first so it can load during the three-second wait
        // below.
        if (showInterstitialAd){
            loadInstAd();
        }

        switch (option) {
            case 1:
                String numberText_morning = send_text.getText().toString();
                // The URL is the configured check URL with the entered number appended as q; for
                // example, 12345 gives the configured URL followed by ?q=12345.
                pendingWebUrl = mFirebaseRemoteConfig.getString("morning_check_url") + "?q=" + numberText_morning;
                pendingTitle = mFirebaseRemoteConfig.getString("morning_check_e");
                pendingOptions = 1;
                break;
            case 2:
                String numberText_day = send_text.getText().toString();
                pendingWebUrl = mFirebaseRemoteConfig.getString("day_check_url") + "?q=" + numberText_day;
                pendingTitle = mFirebaseRemoteConfig.getString("day_check_e");
                pendingOptions = 2;
                break;
            case 3:
                String numberText_evening = send_text.getText().toString();
                pendingWebUrl = mFirebaseRemoteConfig.getString("evening_check_url") + "?q=" + numberText_evening;
                pendingTitle = mFirebaseRemoteConfig.getString("evening_check_e");
                pendingOptions = 3;
                break;
        }

        long lastAdTime_TodaySearch = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();

        // With interstitials off, or an ad dismissed less than AD_INTERVAL ago, the result opens
        // at once; showAdThenOpenWebView then finds no ad to show and goes straight to
        // openResultActivity.
        if (!showInterstitialAd || currentTime - lastAdTime_TodaySearch < AD_INTERVAL) {
            showAdThenOpenWebView();
            return;
        }
        // The dialog is skipped when the screen is already finishing, but the delayed call is
        // still posted.
        if (!isFinishing()) {
            showProgressDialog();
        }
        // After three seconds the dialog closes and the ad, if it has loaded by then, is shown.
        loadingHandler.postDelayed(this::onLoadingFinished, 3000);
    }

    private void showProgressDialog() {
        // A new dialog is built on every call and kept in progressDialog so onLoadingFinished and
        // onDestroy can dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View customLayout = getLayoutInflater().inflate(R.layout.common_loading_dialog, null);
        progressBar = customLayout.findViewById(R.id.progressBar);
        builder.setView(customLayout);
        progressDialog = builder.create();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void onLoadingFinished() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        showAdThenOpenWebView();
    }

    private void showAdThenOpenWebView() {
        long lastAdTime_TodaySearch = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();

        // An ad is shown only when an interstitial has loaded and more than AD_INTERVAL has passed
        // since the last recorded dismissal.
        if (mInterstitialAd != null && currentTime - lastAdTime_TodaySearch > AD_INTERVAL) {
            mInterstitialAd.show(Search_Results.this);
            // The callback is set right after show. Both of its paths drop the ad and open the
            // result, but only a dismissal records the time, so a failed show does not start a new
            // interval.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd = null;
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
            // No ad loaded in time, or the interval has not passed, so the result opens without an
            // ad.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            openResultActivity();
        }
    }

    private void openResultActivity() {
        Bundle extras = new Bundle();
        // The pending URL, title and option travel as the url, title and options extras.
        Intent intent = new Intent(getApplicationContext(), Today_Web_Activity.class);
        extras.putString("url", pendingWebUrl);
        extras.putString("title", pendingTitle);
        extras.putInt("options", pendingOptions);
        intent.putExtras(extras);
        startActivity(intent);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    private void setupBackPressedHandler() {
        // On API 34 and up the platform back-invoked dispatcher is used, and older versions use
        // the AndroidX dispatcher; both end in finishIfNotFinishing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT, this::finishIfNotFinishing);
        } else {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    finishIfNotFinishing();
                }
            });
        }
    }

    private void finishIfNotFinishing() {
        // Both back paths and handleBackPress come here, and the guard keeps a back event after
        // finish from running finish and the transition again.
        if (!isFinishing()) {
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Releases the banner, closes both dialogs and destroys the recognizer so none outlives
        // the activity.
        if (adView != null) {
            adView.destroy();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (speechDialog != null && speechDialog.isShowing()) {
            speechDialog.dismiss();
        }
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        // A 3-second wait still running when the screen goes no longer runs.
        loadingHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Voice input starts only for this screen's request code with the first permission
        // granted; a denial, an empty result or any other code shows the denial toast.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startVoiceInput();
        } else {
            Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }

    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Free-form recognition runs in the device's default language, and the digits are pulled
        // out later in onResults.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        speechRecognizer.startListening(intent);
    }

    private void radioError(){

        // Shows the warning icon and text that the radio group listener and handleClearClick later
        // hide or clear.
        IVerr.setVisibility(View.VISIBLE);
        radioErr.setVisibility(View.VISIBLE);
        radioErr.setText("Select Draw Time");

    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called when starting the activity. */
    @Override
    public void onStart() {
        super.onStart();
        // Restores the send button dimmed by handleSendClick once the screen becomes visible
        // again, for example on return from the result screen.
        send_button.setAlpha(1.0f);

    }
}
