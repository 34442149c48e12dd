/*
 * Lets the user enter a 4 or 5 digit number by typing or by voice, then opens Today_Web_Activity
 * on a search URL built from that number, sometimes with an AdMob interstitial first. onCreate
 * wires the views and shows a disclaimer until it is accepted for the current version code. It
 * then calls applyRemoteConfig, whose Firebase values decide the banner, the interstitial and the
 * ad interval. A valid submit goes to startLoading, then to showAdThenOpenWebView either at once
 * or after a 3-second progress dialog, and that path reaches openResultActivity once any ad is
 * closed or fails to show. The time of the last shown ad is kept in the "USER" shared preferences,
 * so the interval carries across visits to this screen.
 */
package com.galralia.sangbadlottery;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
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
import java.util.List;
import java.util.Locale;

public class Target_Prediction_Activity extends BaseActivity {

    TextView title;
    RelativeLayout firstWarn;

    EditText send_text;
    LinearLayout submit_guide_note;
    TextView terms_BT;
    Button submit_predict;
    ImageView btnMic, IVerr, ic_cancel;
    TextView radioErr;

    private SpeechRecognizer speechRecognizer;
    private Dialog speechDialog;

    private AdView adView;
    /**
     * Set only by applyRemoteConfig; true when the remote banner value is 1.
     */
    private boolean showBannerAd = false;
    private InterstitialAd mInterstitialAd;
    /**
     * Gates both the interstitial preload and the 3-second wait in startLoading.
     */
    private boolean showInterstitialAd;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private AlertDialog progressDialog;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so the delayed callback runs on the UI thread.
     */
    private final Handler loadingHandler = new Handler();
    private ProgressBar progressBar;
    private SharedPreferences sharedPreferences;
    /**
     * startLoading sets these and openResultActivity reads them, possibly later from an ad
     * callback, which is why they live in fields.
     */
    private String pendingWebUrl, pendingTitle;
    private FrameLayout adContainerView;

    /**
     * Stops loadInstAd from starting a second request while one is in flight; the load and show
     * callbacks clear it.
     */
    private boolean adIsLoading = false;
    /**
     * Milliseconds between interstitials; the default 180000 (three minutes) is replaced by the
     * remote value in applyRemoteConfig.
     */
    private long AD_INTERVAL = 180000;

    // Entry points used by the shared dispatcher classes.
    static void closeOnBack(Target_Prediction_Activity activity) {
        activity.closeOnBack();
    }

    static void onLoadingDelayDone(Target_Prediction_Activity activity) {
        activity.onLoadingDelayDone();
    }

    /**
     * Routes a dialog button press to onRetryClicked, which ignores both arguments.
     */
    static void handleDialogClick(Target_Prediction_Activity activity, DialogInterface dialog, int which) {
        activity.onRetryClicked(dialog, which);
    }

    /**
     * Anchored adaptive banners take a width in density-independent pixels: a container 1080 px
     * wide at density 2.75 gives 1080 / 2.75 = 392.7, which truncates to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();

        // The container reports a width of 0 before it has been laid out, and this can be reached
        // from onCreate, so the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBanner() {

        String bannerAdId = MyApplication.getBannerAdId();


        if (bannerAdId == null || bannerAdId.isEmpty()) {
            Log.e(TAG, "Banner Ad ID is null or empty! Skipping ad load.");
            return;
        }


        // The empty list marks no device as a test device.
        List<String> testDeviceList = new ArrayList<>();


        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceList).build();
        MobileAds.setRequestConfiguration(requestConfiguration);


        // A banner made by an earlier call is destroyed before it is replaced.
        if (adView != null) adView.destroy();
        adView = new AdView(this);
        adView.setAdUnitId(bannerAdId);
        // Clearing the container first means it holds only one banner view after repeated loads.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);


        // The "collapsible" extra set to "bottom" asks the AdMob adapter for a collapsible banner
        // anchored at the bottom edge.
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        AdRequest.Builder builder = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras);
        AdRequest adRequest = builder.build();


        adView.loadAd(adRequest);
    }

    /**
     * Preloads only when the interval since the last shown ad has passed, no ad is held and none
     * is loading. Example: last ad at 1,000,000 ms, now 1,100,000, interval 180000; 100000 <
     * 180000, so it returns without loading.
     */
    public void loadInstAd() {
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();

        if (currentTime - lastAdTime < AD_INTERVAL) return;
        if (mInterstitialAd != null) return;
        if (adIsLoading) return;

        // The flag is raised before the ad ID check, so the early exit below has to lower it
        // again.
        adIsLoading = true;

        String interstitialAdId = MyApplication.getInterstitialAdId();

        if (interstitialAdId == null || interstitialAdId.isEmpty()) {
            Log.e(TAG, "Inst Ad ID is null or empty! Skipping ad load.");
            adIsLoading = false;
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, interstitialAdId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                // Clearing both fields lets the next startLoading try a fresh load.
                mInterstitialAd = null;
                adIsLoading = false;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                adIsLoading = false;
                Log.i(TAG, "onAdLoaded");
            }
        });
    }

    /**
     * "Try" reruns the connectivity check through onRetryClicked, and "Exit" only closes the
     * dialog; because the dialog cannot be cancelled, one of the two must be pressed.
     */
    private void Alert_dialog_Net_Connection_submit_predict() {
        if (isFinishing()) {
            return;
        }
        Dialog dialog = new AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_internet_connection)
                .setTitle("No Internet!")
                .setMessage("Please check your Data/WiFi connection.")
                .setPositiveButton("Try", this::onRetryClicked)
                .setNegativeButton("Exit", Target_Prediction_Activity::ignoreNoInternetClick)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Informational only, so it can be dismissed by tapping outside it or by pressing back.
     */
    private void Alert_dialog_how_work() {
        if (isFinishing()) {
            return;
        }

        Dialog dialog = new AlertDialog.Builder(this)
                .setIcon(R.drawable.ic_app_notification)
                .setTitle("How to work Prediction!")
                .setMessage(getString(R.string.how_to_work))
                .setPositiveButton("Ok", Target_Prediction_Activity::ignoreHowWorkClick)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Unlike the disclaimer in onCreate, accepting here stores nothing.
     */
    private void Alert_dialog_terms_condition() {
        if (isFinishing()) {
            return;
        }

        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle("Disclaimer :")
                .setMessage(getString(R.string.disclaimer))
                .setPositiveButton("Accepted", Target_Prediction_Activity::ignoreTermsClick)
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Each flag is on only when its remote value is exactly 1, and any other value turns it off.
     * The banner is loaded or its container hidden right away, while the interstitial flag is read
     * later by startLoading.
     */
    private void applyRemoteConfig() {
        mFirebaseRemoteConfig = ((MyApplication) getApplication()).getRemoteConfig();
        AD_INTERVAL = mFirebaseRemoteConfig.getLong("admob_inst_ads_interval_millis");
        Log.d("FirebaseConfig", "AD INTERVAL: " + AD_INTERVAL);

        long bannerVal = mFirebaseRemoteConfig.getLong("admob_banner_prediction_active_value");
        showBannerAd = bannerVal == 1;
        if (showBannerAd) {
            loadBanner();
        } else {
            adContainerView.setVisibility(View.GONE);
        }

        long instVal = mFirebaseRemoteConfig.getLong("admob_inst_prediction_active_value");
        showInterstitialAd = instVal == 1;
    }

    private boolean checkAudioPermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Used as the toolbar navigation handler, with the same fade animation used on entry.
     */
    void closeActivity(View view) {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * No-op button handlers: an AlertDialog dismisses itself after a button press, so nothing more
     * is needed.
     */
    static void ignoreHowWorkClick(DialogInterface dialog, int which) {
    }

    static void ignoreNoInternetClick(DialogInterface dialog, int which) {
    }

    static void ignoreTermsClick(DialogInterface dialog, int which) {
    }

    /**
     * Resets the input and clears every visible error: the warning layout, the error icon and the
     * error text.
     */
    void onCancelClicked(View view) {
        firstWarn.setVisibility(View.GONE);
        send_text.getText().clear();
        IVerr.setVisibility(View.GONE);
        radioErr.setText("");
    }

    void onHowWorkClicked(View view) {
        Alert_dialog_how_work();
    }

    /**
     * Listening starts only when RECORD_AUDIO is granted; otherwise the answer comes back in
     * onRequestPermissionsResult, which starts listening on a grant.
     */
    void onMicClicked(View view) {
        if (checkAudioPermission()) {
            startVoiceInput();
        } else {
            requestAudioPermission();
        }
    }

    /**
     * When a connection is found it only reapplies remote config, which may reload the banner, and
     * does not resubmit the number. Without a connection the same dialog appears again, so it
     * repeats until a connection is found or "Exit" is pressed.
     */
    private void onRetryClicked(DialogInterface dialog, int which) {
        if (NetworkUtils.isInternetAvailable(Target_Prediction_Activity.this)) {
            applyRemoteConfig();
        } else {
            Alert_dialog_Net_Connection_submit_predict();
        }
    }

    void onTermsClicked(View view) {
        Alert_dialog_terms_condition();
    }

    private void requestAudioPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_REQUEST_CODE);
    }


    /**
     * API 34 and above registers a platform callback, and older versions use the AndroidX
     * dispatcher tied to this activity's lifecycle; both paths end in closeOnBack.
     */
    private void setupBackPressedHandler() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, this::closeOnBack);
        } else {
            OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    closeOnBack();
                }
            };
            onBackPressedDispatcher.addCallback(this, callback);
        }
    }

    /**
     * The isFinishing check stops a second back event from finishing and animating again.
     */
    private void closeOnBack() {
        if (!isFinishing()) {
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }

    /**
     * Drives the listening dialog: it is shown when the recognizer is ready and hidden on end of
     * speech, on error and on results.
     */
    private void setupSpeechListener() {
        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
                hideSpeechDialog();
            }

            @Override
            public void onError(int error) {
                hideSpeechDialog();
                Toast.makeText(Target_Prediction_Activity.this, "Speech Not Found", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onReadyForSpeech(Bundle params) {
                showSpeechDialog();
            }

            @Override
            public void onResults(Bundle results) {
                hideSpeechDialog();
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null && !matches.isEmpty()) {
                    // Only the top match is used, reduced to its digits; for example "12 34"
                    // becomes "1234".
                    String spokenText = matches.get(0).replaceAll("\\D+", ""); // keep only digits

                    // Uses the same 4 to 5 digit range as the submit check; a result such as "123"
                    // gives a toast and leaves the field unchanged.
                    if (spokenText.length() >= 4 && spokenText.length() <= 5) {
                        send_text.setText(spokenText);
                    } else {
                        Toast.makeText(Target_Prediction_Activity.this, "Please say a 4 or 5 digit number", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }
        });
    }

    /**
     * Shows the held interstitial only when one is loaded and strictly more than AD_INTERVAL has
     * passed since the last one; otherwise it goes straight to the result screen.
     */
    private void showAdThenOpenWebView() {
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();

        if (mInterstitialAd != null && (currentTime - lastAdTime > AD_INTERVAL)) {
            mInterstitialAd.show(this);
            // The last-ad time is written only when the ad is dismissed, so an ad that fails to
            // show does not start a new interval.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd = null;
                    sharedPreferences.edit().putLong(AD_PREFS_KEY, System.currentTimeMillis()).apply();
                    adIsLoading = false;
                    openResultActivity();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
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

    /**
     * The transparent window background leaves only the inflated layout visible. The dialog cannot
     * be cancelled, so it stays up for the whole wait until onLoadingDelayDone or onDestroy closes
     * it.
     */
    private void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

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

    /**
     * Built on first use and reused for later voice inputs; since it cannot be cancelled, only the
     * recognizer callbacks or onDestroy close it.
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

    /**
     * Starts an interstitial load, builds the result URL, then picks a path. With interstitials
     * off, or before the interval has passed, it continues at once. Otherwise it shows a spinner
     * for 3000 ms, which gives the load time to finish before showAdThenOpenWebView checks for an
     * ad.
     */
    private void startLoading() {
        if (showInterstitialAd) {
            loadInstAd();
        }
        String number = send_text.getText().toString();
        // The number is appended as typed; for a remote value U and input 12345, the URL is
        // U?q=12345.
        pendingWebUrl = mFirebaseRemoteConfig.getString("prediction_search_url") + "?q=" + number;
        pendingTitle = "Prediction Results";

        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();

        if (!showInterstitialAd || currentTime - lastAdTime < AD_INTERVAL) {
            showAdThenOpenWebView();
        } else {
            if (!isFinishing()) showProgressDialog();
            loadingHandler.postDelayed(this::onLoadingDelayDone, 3000);
        }
    }

    /**
     * Runs from the Handler after 3 seconds; if no ad has loaded by then, the result opens without
     * one.
     */
    private void onLoadingDelayDone() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();

        }
        showAdThenOpenWebView();
    }

    /**
     * Depends on startLoading having set pendingWebUrl and pendingTitle. This activity is not
     * finished, so it stays below the result screen.
     */
    private void openResultActivity() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getApplicationContext(), Today_Web_Activity.class);
        bundle.putString("url", pendingWebUrl);
        bundle.putString("title", pendingTitle);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Uses the free-form language model in the device's default language. Results arrive in the
     * listener installed by setupSpeechListener, which must be set before this runs.
     */
    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        speechRecognizer.startListening(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.activity_target_prediction);

        View rootLayout = findViewById(R.id.rootLayout);
        applyInsets(rootLayout);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(view -> closeActivity(view));

        title = findViewById(R.id.title);
        // The title comes from the launching intent's "title" extra; without extras, the layout's
        // text stays.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title.setText(bundle.getString("title"));
        }

        // AdMob
        adContainerView = findViewById(R.id.ad_view_container);

        // Shared Preferences
        sharedPreferences = getSharedPreferences("USER", MODE_PRIVATE);


        // A stored "Version" that differs from R.string.version_code (the default "0" is used when
        // nothing is stored) brings up the disclaimer. "Accept" stores the current code, so the
        // disclaimer shows once per version code; "Decline" closes the screen.
        String version = sharedPreferences.getString("Version", "0");
        if (!getString(R.string.version_code).equals(version) && !isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Disclaimer :")
                    .setMessage(getString(R.string.disclaimer))
                    .setCancelable(false)
                    .setIcon(R.drawable.caution).setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("Version", getString(R.string.version_code));
                            editor.apply();
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("Decline", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            finish();
                        }
                    });
            builder.create().show();
        }

        firstWarn = findViewById(R.id.firstWarn);
        submit_guide_note = findViewById(R.id.submit_guide_note);
        terms_BT = findViewById(R.id.terms_BT);
        submit_predict = findViewById(R.id.submit_predict);
        btnMic = findViewById(R.id.btnMic);
        send_text = findViewById(R.id.send_text_id);
        radioErr = findViewById(R.id.radioErr);
        ic_cancel = findViewById(R.id.ic_cancel);
        IVerr = findViewById(R.id.IVerr);

        // The numeric keyboard and the 5-character cap limit typed input to at most five digits.
        send_text.requestFocus();
        send_text.setInputType(InputType.TYPE_CLASS_NUMBER);
        send_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        // Must follow the adContainerView lookup, because it either fills or hides that container.
        applyRemoteConfig();

        btnMic.setOnClickListener(this::onMicClicked);

        // The listener is installed here, before the mic button can call startListening.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        setupSpeechListener();

        ic_cancel.setOnClickListener(this::onCancelClicked);
        submit_guide_note.setOnClickListener(this::onHowWorkClicked);
        terms_BT.setOnClickListener(this::onTermsClicked);


        submit_predict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isInternetAvailable(Target_Prediction_Activity.this)) {
                    // Accepts lengths 4 and 5. The dimmed button returns to full opacity in
                    // onStart when this screen comes back into view.
                    if (send_text.getText().toString().length() > 3 && send_text.getText().toString().length() < 6) {
                        submit_predict.setAlpha(0.5f);
                        startLoading();
                    } else if (send_text.getText().toString().length() == 0) {
                        send_text.setError("Enter 4 or 5 Digit Number.");
                    } else if (send_text.getText().toString().length() > 5 || send_text.getText().toString().length() < 4) {
                        send_text.setError("Invalid Number.");
                    }
                } else {
                    Alert_dialog_Net_Connection_submit_predict();
                }
            }
        });
        setupBackPressedHandler();
    }

    @Override
    public void onDestroy() {
        // Releases the banner, both dialogs and the recognizer before the pending Handler work is
        // dropped.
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

    private void hideSpeechDialog() {
        if (speechDialog != null && speechDialog.isShowing()) {
            speechDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner while the screen is not in the foreground; onResume resumes it.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result other than a grant for this request code, including an empty result array
        // from an interrupted request, shows the denial toast.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startVoiceInput();
        } else {
            Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
        }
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
        // Restores the submit button dimmed by a successful submit, for example on returning from
        // the result screen.
        submit_predict.setAlpha(1.0f);
    }

    /**
     * Key in the "USER" preferences holding the epoch milliseconds of the last interstitial shown
     * from this screen.
     */
    private static final String AD_PREFS_KEY = "lastAdTime_Prediction";

    private static final int PERMISSION_REQUEST_CODE = 1;
    private static final String TAG = "ContentValues";

}
