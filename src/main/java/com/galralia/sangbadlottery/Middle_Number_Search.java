/*
 * Collects a two-digit number, typed or spoken, and a filter choice from a radio group, builds a
 * search URL from remote-config values, and opens it in Today_Web_Activity, sometimes after an
 * interstitial ad. onCreate binds the views and runs applyRemoteConfig, which sets the ad
 * interval, the banner and interstitial switches, and the radio labels. A valid send goes to
 * startLoading, which starts preloading the ad. It then either opens the result at once or shows a
 * progress dialog for three seconds and continues through onProgressDone to showAdThenOpenWebView.
 * The ad paths share mInterstitialAd, adIsLoading and the last-ad timestamp kept in
 * SharedPreferences.
 */
package com.galralia.sangbadlottery;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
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
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import java.util.Locale;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.RequestConfiguration;

public class Middle_Number_Search extends BaseActivity {
   ImageView btnMic;
   RadioButton allButton;
   RadioButton highButton;
   RadioButton lowButton;
   RadioGroup radioGroup;
   ImageView ic_cancel;
   Button send_button;
   EditText send_text;
   private FirebaseRemoteConfig mFirebaseRemoteConfig;
   private SpeechRecognizer speechRecognizer;
   private Dialog speechDialog;
   /**
    * The same code is passed in requestAudioPermission and checked in onRequestPermissionsResult,
    * so the result can be matched to the microphone request.
    */
   private static final int PERMISSION_REQUEST_CODE = 1;
   private FrameLayout adContainerView;
   private AdView adView;
   private boolean showBannerAd = false;
   /**
    * Stops overlapping interstitial loads. It is cleared when a load succeeds or fails, when the
    * ad id is empty, and when an ad is dismissed or fails to show.
    */
   private boolean adIsLoading;

   private ProgressBar progressBar;
   private AlertDialog progressDialog;
   /**
    * The no-argument Handler is bound to the looper of the thread that builds the activity, so the
    * delayed callback in startLoading runs on the UI thread.
    */
   private final Handler loadingHandler = new Handler();


   /**
    * This field and pendingWebUrl are written by startLoading and read by openResultActivity. That
    * read may happen later, from the ad's dismiss callback.
    */
   private String pendingTitle;
   private String pendingWebUrl;

   /**
    * Holds a loaded ad that has not yet been shown. It is nulled after a dismissal, a failed show
    * or a failed load.
    */
   private InterstitialAd mInterstitialAd;

   /**
    * Stores the time the last interstitial was dismissed. A missing entry reads as 0, so with a
    * normal interval the first check finds the interval already passed.
    */
   private static final String AD_PREFS_KEY = "lastAdTime_middleSearch";
   private SharedPreferences sharedPreferences;
   /**
    * The default is 3 * 60 * 1000 = 180000 ms. applyRemoteConfig replaces it from onCreate before
    * any ad check runs.
    */
   private long AD_INTERVAL = 3 * 60 * 1000;

   private boolean showInterstitialAd;

   // Entry points used by the shared dispatcher classes.
   static void dismissProgressThenOpen(Middle_Number_Search activity) {
      // Dismisses any progress dialog and moves on to the ad-or-result step, the same as the
      // 3-second delay does.
      activity.onProgressDone();
   }

   static void handleBackPress(Middle_Number_Search activity) {
      activity.onBackPressedFinish();
   }

   private AdSize getAdSize() {
      // Determine the screen width.
      Display display = getWindowManager().getDefaultDisplay();
      DisplayMetrics outMetrics = new DisplayMetrics();
      display.getMetrics(outMetrics);

      // density is the display density factor, not a pixel count, so adWidth / density
      // converts pixels to dp. For example, 1080 px at density 2.75 gives 392 dp.
      float density = outMetrics.density;
      // getWidth returns 0 before the container has been laid out, which is the case when this
      // runs from onCreate.
      float adWidth = adContainerView.getWidth();

      // If the ad container's width is not yet measured, fall back to full screen width.
      if (adWidth == 0) {
         adWidth = outMetrics.widthPixels;
      }

      // The cast truncates. For example, 1080 / 2.75 = 392.7 becomes 392 dp.
      int adWidthInDp = (int) (adWidth / density);

      // The SDK picks the banner height for this width and the current orientation.
      return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthInDp);
   }

   private void loadBanner() {
      final String bannerAdId = MyApplication.getBannerAdId();
      
      if (bannerAdId == null || bannerAdId.isEmpty()) {
         Log.e(TAG, "Banner Ad ID is null or empty! Skipping ad load.");
         return;
      }
      
      // An empty list registers no test devices for requests made after this call.
      List<String> testDeviceIds = new ArrayList<>();
      RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
      MobileAds.setRequestConfiguration(requestConfiguration);
      adView = new AdView(this);
      adView.setAdUnitId(bannerAdId);

      // Add the adView to your container (FrameLayout)
      adContainerView.removeAllViews();
      adContainerView.addView(adView);

      // Determine the adaptive banner size based on screen width
      AdSize adSize = getAdSize();
      adView.setAdSize(adSize);

      // Create an ad request with the "collapsible" parameter
      Bundle extras = new Bundle();
      // The "collapsible" extra with the value "bottom" asks AdMob for a collapsible banner
      // anchored to the bottom edge.
      extras.putString("collapsible", "bottom");

      AdRequest.Builder adRequestBuilder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
      AdRequest adRequest = adRequestBuilder.build();
      adView.loadAd(adRequest);
   }

   /**
    * This must run after adContainerView and the radio buttons are bound, because it uses them. It
    * also sets mFirebaseRemoteConfig, which startLoading reads later.
    */
   private void applyRemoteConfig() {
      mFirebaseRemoteConfig = ((MyApplication) getApplication()).getRemoteConfig();

      AD_INTERVAL = mFirebaseRemoteConfig.getLong("admob_inst_ads_interval_millis");
      Log.d("FirebaseConfig", "AD INTERVAL: " + AD_INTERVAL);

      long bannerValue = mFirebaseRemoteConfig.getLong("admob_banner_middle_search_active_value");
      // Only a value of exactly 1 enables the banner. Any other value hides the container and
      // loads nothing.
      showBannerAd = bannerValue == 1;
      if (showBannerAd) {
         loadBanner();
      } else {
         adContainerView.setVisibility(View.GONE);
      }

      long interstitialValue = mFirebaseRemoteConfig.getLong("admob_inst_middle_search_active_value");
      // Like the banner flag, only 1 turns interstitials on. startLoading reads this to choose
      // between the ad path and the direct path.
      showInterstitialAd = interstitialValue == 1;

      allButton.setText(mFirebaseRemoteConfig.getString("middle_radio_text_all"));
      highButton.setText(mFirebaseRemoteConfig.getString("middle_radio_text_high"));
      lowButton.setText(mFirebaseRemoteConfig.getString("middle_radio_text_low"));
   }

   /**
    * Starts an interstitial load only if the interval has passed, no ad is held, no load is
    * running and the ad id is non-empty. Example: last ad at 1,000,000, now 1,100,000, interval
    * 180,000. The difference of 100,000 is under the interval, so nothing is loaded.
    */
   public void loadInstAd() {
      long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
      long currentTime = System.currentTimeMillis();

      // Check if interval hasn't passed
      if (currentTime - lastAdTime < AD_INTERVAL) {
         return;
      }

      // Already loaded
      if (mInterstitialAd != null) return;

      if (adIsLoading) return;
      // The flag is set before the asynchronous load, so a second tap during the load returns
      // early instead of sending another request.
      adIsLoading = true;

      final String interstitialAdId = MyApplication.getInterstitialAdId();
      
      if (interstitialAdId == null || interstitialAdId.isEmpty()) {
         Log.e(TAG, "Inst Ad ID is null or empty! Skipping ad load.");
         adIsLoading = false;
         return;
      }

      AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
      AdRequest adRequest = adRequestBuilder.build();
      // The load finishes later through this callback. Its result only takes effect if
      // showAdThenOpenWebView runs after mInterstitialAd has been set.
      InterstitialAd.load(this, interstitialAdId, adRequest,
         new InterstitialAdLoadCallback() {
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

   private void startLoading() {
      // Start loading the interstitial ad in the background
      if (showInterstitialAd) {
         loadInstAd();
      }

      String number = send_text.getText().toString().trim();
      RadioButton radioButton = findViewById(radioGroup.getCheckedRadioButtonId());
      // The tag on the checked radio button becomes the filter parameter.
      String filterTag = radioButton.getTag().toString();

      // Example: number 47 and tag T give <base>?search=47&filter=T. The values are appended
      // exactly as they are.
      pendingWebUrl = mFirebaseRemoteConfig.getString("middle_search_url")
                      + "?search=" + number + "&filter=" + filterTag;
      pendingTitle = mFirebaseRemoteConfig.getString("middle_search_result");

      long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
      long currentTime = System.currentTimeMillis();

      // Within the ad interval no ad is shown, so open the result without the progress dialog
      if (!showInterstitialAd || currentTime - lastAdTime < AD_INTERVAL) {
         showAdThenOpenWebView();
      } else {
         // Show the progress dialog while the interstitial ad loads
         if (!isFinishing()) showProgressDialog();
         // The wait is a fixed three seconds, not tied to the load. If the ad is not loaded by
         // then, showAdThenOpenWebView opens the result without it.
         loadingHandler.postDelayed(() -> {
            onProgressDone();
         }, 3000);
      }
   }

   private boolean checkAudioPermission() {
      return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
   }

   private void hideSpeechDialog() {
      if (speechDialog != null && speechDialog.isShowing()) {
         speechDialog.dismiss();
      }
   }

   /**
    * Wired to the toolbar's navigation icon. It closes the screen with the same fade transition
    * used elsewhere.
    */
   void onBackButtonClick(View view) {
      finish();
      overridePendingTransition(R.anim.fadein, R.anim.fadeout);
   }

   /**
    * Without permission, voice input starts from onRequestPermissionsResult once the user grants
    * it.
    */
   void onMicButtonClick(View view) {
      // User tapped the mic icon
      if (checkAudioPermission()) {
         startVoiceInput();
      } else {
         requestAudioPermission();
      }
   }

   void onClearButtonClick(View view) {
      // Clear the EditText when cancel icon is clicked
      send_text.getText().clear();
   }

   /**
    * The trimmed text must be exactly two digits 0-9. For example, " 07 " passes as "07", while
    * "7", "123" and "4a" show the error.
    */
   void onSendButtonClick(View view) {
      String number = send_text.getText().toString().trim();
      if (number.length() == 2 && number.matches("\\d{2}")) {
         startLoading();
         return;
      }

      send_text.setError("Enter 2 Digit Number.");
   }

   /**
    * The isFinishing check makes a second back event during the finish do nothing.
    */
   private void onBackPressedFinish() {
      if (!isFinishing()) {
         finish();
         overridePendingTransition(R.anim.fadein, R.anim.fadeout);
      }
   }

   private void onProgressDone() {
      if (progressDialog != null && progressDialog.isShowing()) {
         progressDialog.dismiss();
      }
      showAdThenOpenWebView();
   }

   /**
    * Today_Web_Activity receives the last built URL and title as the "url" and "title" extras.
    */
   private void openResultActivity() {
      final Bundle bundle = new Bundle();
      final Intent intent = new Intent(getApplicationContext(), Today_Web_Activity.class);

      bundle.putString("url", pendingWebUrl);
      bundle.putString("title", pendingTitle);

      intent.putExtras(bundle);
      startActivity(intent);
      overridePendingTransition(R.anim.fadein, R.anim.fadeout);
   }

   private void requestAudioPermission() {
      // requesting permission to RECORD_AUDIO
      String[] permission = {Manifest.permission.RECORD_AUDIO};
      ActivityCompat.requestPermissions(this, permission, PERMISSION_REQUEST_CODE);
   }

   private void setupBackPressedHandler() {
      // From API 34 the platform OnBackInvokedDispatcher is used, and older versions use the
      // AndroidX dispatcher. Both paths end in onBackPressedFinish.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
         getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, this::onBackPressedFinish);
      } else {
         OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
               onBackPressedFinish();
            }
         };
         getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
      }
   }

   private void setupSpeechListener() {
      // The listening dialog appears when the recognizer is ready and is hidden on end of speech,
      // on error and on results.
      speechRecognizer.setRecognitionListener(new RecognitionListener() {
         @Override
         public void onReadyForSpeech(Bundle params) {
            // speech recognizer is listening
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
            // hide the dialog if error occur
            hideSpeechDialog();
            Toast.makeText(Middle_Number_Search.this, "Speech Not Found", Toast.LENGTH_SHORT).show();
         }

         @Override
         public void onResults(Bundle results) {
            // speech recognizer stopped listening
            hideSpeechDialog();
            ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (matches != null && !matches.isEmpty()) {
               // get the first result
               String spokenText = matches.get(0);

               // Filter out non-digit characters
               spokenText = spokenText.replaceAll("\\D+", "");
               if (spokenText.length() == 2) {
                  // set the text to the input field
                  send_text.setText(spokenText);
               } else {
                  Toast.makeText(Middle_Number_Search.this, "Please say a 2 digit middle number", Toast.LENGTH_SHORT).show();
               }
            }
         }

         @Override
         public void onPartialResults(Bundle partialResults) {}

         @Override
         public void onEvent(int eventType, Bundle params) {}
      });
   }

   /**
    * Shows the ad only when one is loaded and more than AD_INTERVAL has passed since the last
    * dismissal. The result screen then opens from the ad callback. In every other case it opens
    * immediately.
    */
   private void showAdThenOpenWebView() {
      long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
      long currentTime = System.currentTimeMillis();

      if (mInterstitialAd != null && (currentTime - lastAdTime > AD_INTERVAL)) {
         mInterstitialAd.show(this);

         mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
               // Reset interstitialAd
               mInterstitialAd = null;

               // Save the timestamp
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
    * A new dialog is built on each call and kept in progressDialog so onProgressDone and onDestroy
    * can dismiss it. Because it is not cancelable, the user waits out the 3-second delay.
    */
   private void showProgressDialog() {
      final AlertDialog.Builder builder = new AlertDialog.Builder(this);
      final View view = getLayoutInflater().inflate(R.layout.common_loading_dialog, null);
      // Initialize the ProgressBar
      progressBar = view.findViewById(R.id.progressBar);
      builder.setView(view);
      progressDialog = builder.create();

      // Set the window background to transparent
      if (progressDialog.getWindow() != null) {
         progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
      }
      progressDialog.setCancelable(false);
      progressDialog.show();
   }

   private void showSpeechDialog() {
      // The dialog is built once and reused for every later listening session.
      if (this.speechDialog == null) {
         this.speechDialog = new Dialog(this);
         this.speechDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         this.speechDialog.setContentView(R.layout.dialog_listening);
         this.speechDialog.setCancelable(false);

         // set transparent background for the dialog
         if (this.speechDialog.getWindow() != null) {
            this.speechDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
         }
      }
      this.speechDialog.show();
   }

   // method to start the voice input
   private void startVoiceInput() {
      Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
      intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
      // The device's default locale is passed as a language tag such as en-US. Recognition results
      // come back through the listener set in setupSpeechListener.
      intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());

      // starting the speech recognizer with the intent
      speechRecognizer.startListening(intent);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      overridePendingTransition(R.anim.fadein, R.anim.fadeout);
      setContentView(R.layout.activity_middle_number_search);
      applyInsets(findViewById(R.id.rootLayout));

      Toolbar toolbar = findViewById(R.id.toolbar);
      setSupportActionBar(toolbar);
      if (getSupportActionBar() != null) {
         // Enable the Up button
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      }
      toolbar.setNavigationOnClickListener(v -> onBackButtonClick(v));

      // This private preferences file holds the last-ad timestamp read by the interval checks.
      sharedPreferences = getSharedPreferences("AdPrefs", MODE_PRIVATE);

      send_button = findViewById(R.id.send_button_id);
      send_text = findViewById(R.id.send_text_id);
      btnMic = findViewById(R.id.btnMic);
      allButton = findViewById(R.id.allButton);
      highButton = findViewById(R.id.highButton);
      lowButton = findViewById(R.id.lowButton);
      radioGroup = findViewById(R.id.radioGroup);
      ic_cancel = findViewById(R.id.ic_cancel);

      send_text.requestFocus();

      adContainerView = findViewById(R.id.ad_view_container);
      applyRemoteConfig();
      btnMic.setOnClickListener(v -> {
         onMicButtonClick(v);
      });


      // Initialize SpeechRecognizer
      speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
      setupSpeechListener();
      ic_cancel.setOnClickListener(v -> {
         onClearButtonClick(v);
      });
      send_button.setOnClickListener(v -> {
         onSendButtonClick(v);
      });

      setupBackPressedHandler();
   }

   @Override
   public void onDestroy() {
      // The banner, both dialogs and the recognizer are released here so none of them outlive the
      // activity.
      if (adView != null) adView.destroy();

      if (progressDialog != null && progressDialog.isShowing()) {
         progressDialog.dismiss();
      }
      if (speechDialog != null && speechDialog.isShowing()) {
         speechDialog.dismiss();
      }

      // destroy the speech recognizer instance
      if (speechRecognizer != null) {
         speechRecognizer.destroy();
      }

      // A 3-second wait still running when the screen goes no longer runs.
      loadingHandler.removeCallbacksAndMessages(null);
      super.onDestroy();
   }

   @Override
   public void onPause() {
      // The banner is paused while the screen is hidden and resumed in onResume.
      if (adView != null) adView.pause();
      super.onPause();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Only the first grant result is checked, because only RECORD_AUDIO is requested.
      if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
         // permission granted, start the voice input
         startVoiceInput();
      } else {
         // permission denied show a message
         Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
      }
   }

   @Override
   public void onResume() {
      super.onResume();

      if (adView != null) adView.resume();
   }

   @Override
   public void onStart() {
      super.onStart();

      // Resets the send button to fully opaque each time the screen becomes visible.
      send_button.setAlpha(1);
   }
}
