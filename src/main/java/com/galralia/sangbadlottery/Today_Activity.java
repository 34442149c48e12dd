/*
 * Shows today's lottery draws. It reads timings, labels and feature switches from Firebase Remote
 * Config, polls a JSON endpoint every ten seconds for first-prize numbers, runs one-second
 * countdowns to each draw, and opens a result viewer when a draw is tapped. Four Handler loops
 * (prize fetch, countdown, shake, progress label) share the last*Number fields and the countdown
 * views' visibility, and together these decide whether a row shows a number, a countdown or the
 * in-progress label. applyRemoteConfig must run after the views are bound in onCreate, and it
 * restarts the loops on each online connectivity broadcast; onResume restarts them too and
 * onDestroy removes them. A tap may first show an interstitial ad, gated by a timestamp kept in
 * the AdPrefs SharedPreferences.
 */
package com.galralia.sangbadlottery;

import static android.content.ContentValues.TAG;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.activity.OnBackPressedCallback;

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
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Acts as the click listener for the four draw rows and the search row, all registered in
 * onCreate.
 */
public class Today_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Containers holding each draw's time; the shake loop animates them.
     */
    RelativeLayout morningTime, dayTime, eveTime, bumperTime;
    /**
     * Rows that show a live first-prize number; updatePrizeTextView toggles their visibility and
     * the shake loop reads it.
     */
    RelativeLayout morningFirstRL, dayFirstRL, eveningFirstRL, bumperFirstRL;
    /**
     * Tappable rows: morning, day and night map to result types 1 to 3, BumperNight to 4, and
     * searchDear opens the search screen.
     */
    RelativeLayout morning, day, night, BumperNight, searchDear;
    /**
     * Large first-prize number for each draw, filled by updatePrizeTextView together with the
     * matching text view on the next line.
     */
    private TextView morningFirstNumber, dayFirstNumber, eveningFirstNumber, bumperFirstNumber;
    private TextView morningFirstText, dayFirstText, eveningFirstText, bumperFirstText;
    private TextView morningN, dayN, eveN, bumperN, morTextE, dayTextE, eveTE, bumperTE;
    private TextView morningDearT, dayDearT, eveningDearT;
    private TextView morningStateT, dayStateT, eveningStateT, bumperStateT;
    /**
     * Countdown labels set by processTime; a GONE countdown means the draw time has passed, which
     * the shake and progress loops both test.
     */
    private TextView morningTimeTV, dayTimeTV, eveningTimeTV, bumperTimeTV;
    private TextView bumperName;

    /**
     * In-progress indicators; progressRunnable toggles the first three, and
     * hideAllPrizeNumberLayoutViews hides all four.
     */
    RelativeLayout morningProgressRL, dayProgressRL, eveningProgressRL, bumperProgressRL;
    private TextView morningProgressTV, dayProgressTV, eveningProgressTV, bumperProgressTV;

    /**
     * Loading dialog shown for three seconds before an interstitial; dismissed in
     * hideProgressAndShowAd or onDestroy.
     */
    private AlertDialog progressDialog;
    /**
     * Holds the delayed hideProgressAndShowAd step; its queue is cleared in onDestroy.
     */
    private final Handler loadingHandler = new Handler();
    private ProgressBar progressBar;
    /**
     * The AdPrefs store, which keeps the time of the last dismissed interstitial under
     * AD_PREFS_KEY.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Replaced by the MyApplication instance each time applyRemoteConfig runs.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private AdView adView;
    /**
     * At most one loaded interstitial; set on load, cleared when it is dismissed or fails to show.
     */
    private InterstitialAd mInterstitialAd;
    private FrameLayout adContainerView;

    /**
     * One Handler per loop, so removeLoops can cancel each runnable on its own queue.
     */
    private final Handler firstPrizeHandler = new Handler();
    private final Handler timerHandler = new Handler();
    private final Handler shakeHandler = new Handler();
    private final Handler progressHandler = new Handler();
    /** Registered in onCreate and unregistered in onDestroy. */
    private BroadcastReceiver networkReceiver;

    private boolean showBannerAd = false;
    /**
     * Whether taps may show an interstitial; read by startLoading on each tap.
     */
    private boolean showInterstitialAd;
    /**
     * Last first-prize number shown per draw, where empty means none is shown; progressRunnable
     * shows the in-progress label only while a number is empty and its countdown is gone.
     */
    private String lastMorningNumber = "", lastDayNumber = "", lastEveningNumber = "", lastBumperNumber = "";

    /**
     * Set from the today_draw_active_value switch; when false, the loops exit or are never started
     * and the prize rows are hidden.
     */
    private boolean isFetchingEnabled = false;
    private boolean isFetchingBumperEnabled = false; // controls bumper visibility
    /**
     * Updated by the connectivity receiver; while false, fetchLiveFirstPrizeText starts no thread,
     * though the poll loop keeps rescheduling itself.
     */
    private boolean isNetworkAvailable = true;
    /**
     * Blocks a second interstitial load while one is in flight.
     */
    private boolean adIsLoading = false;
    /**
     * Minimum gap between interstitials in milliseconds; 180000 is three minutes until
     * applyRemoteConfig replaces it with admob_inst_ads_interval_millis.
     */
    private long AD_INTERVAL = 180000;
    /**
     * URLs chosen in startLoading and passed on by openResultActivity, which may run later, after
     * an ad is dismissed.
     */
    private String pendingWebUrl;
    private String pendingPdfUrl;
    private String pendingPdfUrl2;
    Bundle bundle;

    /**
     * Loaded once in onCreate and reused by the shake loop for every container.
     */
    private Animation shake;

    /**
     * SharedPreferences key for the time the last interstitial was dismissed.
     */
    private static final String AD_PREFS_KEY = "lastAdTime_TodayResults";

    // Entry points used by the shared dispatcher classes.
    static void runCloseFromNavigation(Today_Activity activity, View view) {
        activity.closeFromNavigation(view);
    }

    /**
     * Same close path as the system back callbacks registered in onCreate.
     */
    static void runBackPressedClose(Today_Activity activity) {
        activity.finishIfNotFinishing();
    }

    /**
     * Polls the prize endpoint every 10 seconds while fetching is enabled; once the flag is false
     * the runnable stops reposting itself and the loop ends.
     */
    private final Runnable fetchFirstPrizeRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFetchingEnabled) {
                fetchLiveFirstPrizeText();
                // The delay counts from when the fetch thread starts, not from when it finishes;
                // each poll runs on its own thread.
                firstPrizeHandler.postDelayed(this, 10000);
            }
        }
    };

    /**
     * Every 3.5 seconds, shakes the time container of each daily draw whose first-prize row is
     * visible.
     */
    private final Runnable shakeRunnable = new Runnable() {
        @Override
        public void run() {
            if (morningFirstRL.getVisibility() == View.VISIBLE) morningTime.startAnimation(shake);
            if (dayFirstRL.getVisibility() == View.VISIBLE) dayTime.startAnimation(shake);
            if (eveningFirstRL.getVisibility() == View.VISIBLE) eveTime.startAnimation(shake);

            // Only shake bumper time if it's enabled and its countdown is hidden
            if (isFetchingBumperEnabled && bumperTimeTV.getVisibility() == View.GONE) {
                bumperTime.startAnimation(shake);
            }
            // Reposts unconditionally, so only removeLoops ends this loop, even when no row is
            // visible.
            shakeHandler.postDelayed(this, 3500);
        }
    };

    /**
     * Every 2 seconds, shows the in-progress label for a morning, day or evening draw whose
     * countdown has ended but whose number has not arrived; the bumper indicator is not handled
     * here.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Morning
            if (lastMorningNumber.isEmpty() && morningTimeTV.getVisibility() == View.GONE) {
                morningProgressRL.setVisibility(View.VISIBLE);
                morningProgressTV.setText("Result In Progress...");
            } else {
                morningProgressRL.setVisibility(View.GONE);
            }

            // Day
            if (lastDayNumber.isEmpty() && dayTimeTV.getVisibility() == View.GONE) {
                dayProgressRL.setVisibility(View.VISIBLE);
                dayProgressTV.setText("Result In Progress...");
            } else {
                dayProgressRL.setVisibility(View.GONE);
            }

            // Evening
            if (lastEveningNumber.isEmpty() && eveningTimeTV.getVisibility() == View.GONE) {
                eveningProgressRL.setVisibility(View.VISIBLE);
                eveningProgressTV.setText("Result In Progress...");
            } else {
                eveningProgressRL.setVisibility(View.GONE);
            }

            // Reposts unconditionally, like the shake loop.
            progressHandler.postDelayed(this, 2000);
        }
    };

    /**
     * Once a second, updates each draw's countdown; it stops rescheduling once fetching is
     * disabled.
     */
    private final Runnable fetchResultTimerRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFetchingEnabled) return;

            Calendar calendar = Calendar.getInstance();
            // Packs the clock into an HHmmss integer, for example 14:05:09 becomes 140509, so it
            // can be compared with the config times.
            int currentTime = Integer.parseInt(new SimpleDateFormat("HHmmss", Locale.ENGLISH).format(calendar.getTime()));

            processTime(calendar, currentTime, "morning_active_time_hh_mm", "morning_active_time_all", morningTimeTV);
            processTime(calendar, currentTime, "day_active_time_hh_mm", "day_active_time_all", dayTimeTV);
            processTime(calendar, currentTime, "night_active_time_hh_mm", "night_active_time_all", eveningTimeTV);

            if (isFetchingBumperEnabled) { // Only process bumper time if enabled
                processTime(calendar, currentTime, "bumper_active_time_hh_mm", "bumper_active_time_all", bumperTimeTV);
            }

            timerHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Banner width in dp: the container's pixel width, or the screen width while the container is
     * not laid out yet (width 0), divided by density. Example: 1080 px at density 3.0 gives 360
     * dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Sets a zero minimum fetch interval and the XML defaults on the singleton, then applies the
     * values; applyRemoteConfig then swaps mFirebaseRemoteConfig for the instance held by
     * MyApplication.
     */
    private void initializeFirebaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder configBuilder = new FirebaseRemoteConfigSettings.Builder();
        configBuilder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings configSettings = configBuilder.build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        applyRemoteConfig();
    }

    private void loadBanner() {
        String bannerAdId = MyApplication.getBannerAdId();

        // A missing ID leaves the container as it is and creates no AdView.
        if (bannerAdId == null || bannerAdId.isEmpty()) {
            Log.e(TAG, "Banner Ad ID is null or empty! Skipping ad load.");
            return;
        }

        // Passes an empty test-device list before each banner request.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(new ArrayList<>()).build());

        // A banner made by an earlier call is destroyed before it is replaced.
        if (adView != null) adView.destroy();
        adView = new AdView(this);
        adView.setAdUnitId(bannerAdId);
        // Clears the container so only the new AdView remains in it.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Computed after the view is added; getAdSize falls back to the screen width if the
        // container has no width yet.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    // === LOAD AD ===
    public void loadInstAd() {
        // Loads only when the last ad was dismissed at least AD_INTERVAL ago, none is held and no
        // load is running. Example: with 180000 ms and a dismissal 60 s ago, it returns at once.
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);

        if (System.currentTimeMillis() - lastAdTime < AD_INTERVAL) return;

        // A held ad is kept rather than replaced.
        if (mInterstitialAd != null) return;

        if (adIsLoading) return;
        // Set before the asynchronous load and cleared in both callbacks and on the empty-ID path,
        // so a failure does not block later loads.
        adIsLoading = true;

        String interstitialAdId = MyApplication.getInterstitialAdId();

        if (interstitialAdId == null || interstitialAdId.isEmpty()) {
            Log.e(TAG, "Inst Ad ID is null or empty! Skipping ad load.");
            adIsLoading = false;
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();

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

    /**
     * Reads the switches, labels and ad interval from the app-wide Remote Config and writes them
     * into the views. It needs every view field bound, so in onCreate it runs after the
     * findViewById calls.
     */
    private void applyRemoteConfig() {
        mFirebaseRemoteConfig = ((MyApplication) getApplication()).getRemoteConfig();
        AD_INTERVAL = mFirebaseRemoteConfig.getLong("admob_inst_ads_interval_millis");

        // A switch is on only for the exact value 1; any other value turns it off.
        isFetchingEnabled = mFirebaseRemoteConfig.getLong("today_draw_active_value") == 1;
        isFetchingBumperEnabled = mFirebaseRemoteConfig.getLong("bumper_active_value") == 1;

        Log.d("FirebaseConfig", "Fetching Enabled: " + isFetchingEnabled);

        // This method runs from onCreate and from every connectivity broadcast. Each run restarts
        // all four loops, removing the copies posted before.
        if (isFetchingEnabled) {
            removeLoops();
            firstPrizeHandler.post(fetchFirstPrizeRunnable);
            timerHandler.post(fetchResultTimerRunnable);
            shakeHandler.post(shakeRunnable);
            progressHandler.post(progressRunnable);
        } else {
            hideAllPrizeNumberLayoutViews(); // Only hide if disabled
        }

        // The banner is reloaded on every call while enabled; loadBanner destroys the previous
        // AdView first.
        showBannerAd = mFirebaseRemoteConfig.getLong("admob_banner_today_result_active_value") == 1;
        if (showBannerAd) {
            loadBanner();
        } else {
            // Hidden when off, so no empty banner space remains.
            adContainerView.setVisibility(View.GONE);
        }
        // Read here but applied on each tap in startLoading.
        showInterstitialAd = mFirebaseRemoteConfig.getLong("admob_inst_today_result_active_value") == 1;

        morningN.setText(mFirebaseRemoteConfig.getString("morning_result_time_n"));
        morTextE.setText(mFirebaseRemoteConfig.getString("morning_result_text_pm"));
        dayN.setText(mFirebaseRemoteConfig.getString("day_result_time_n"));
        dayTextE.setText(mFirebaseRemoteConfig.getString("day_result_text_pm"));
        eveN.setText(mFirebaseRemoteConfig.getString("evening_result_time_n"));
        eveTE.setText(mFirebaseRemoteConfig.getString("evening_result_text_pm"));

        bumperN.setText(mFirebaseRemoteConfig.getString("bumper_result_time_n"));
        bumperTE.setText(mFirebaseRemoteConfig.getString("bumper_result_text_pm"));

        // The same dear_text_e value labels all three daily draws.
        morningDearT.setText(mFirebaseRemoteConfig.getString("dear_text_e"));
        morningStateT.setText(mFirebaseRemoteConfig.getString("morning_state_text_e"));
        dayDearT.setText(mFirebaseRemoteConfig.getString("dear_text_e"));
        dayStateT.setText(mFirebaseRemoteConfig.getString("day_state_text_e"));
        eveningDearT.setText(mFirebaseRemoteConfig.getString("dear_text_e"));
        eveningStateT.setText(mFirebaseRemoteConfig.getString("night_state_text_e"));
        bumperStateT.setText(mFirebaseRemoteConfig.getString("bumper_state_text_e"));
        bumperName.setText(mFirebaseRemoteConfig.getString("bumper_name_text_e"));
    }

    /**
     * Network I/O cannot run on the main thread, so each poll starts a thread; the poll is skipped
     * while the receiver reports no connection.
     */
    private void fetchLiveFirstPrizeText() {
        if (!isNetworkAvailable) return;
        new Thread(this::fetchLiveFirstPrizeTextInBackground).start();
    }

    /**
     * Reapplies the values whether or not the fetch succeeded, since onComplete ignores the task
     * result; the listener is tied to this activity.
     */
    private void fetchRemoteConfigValues() {
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                applyRemoteConfig();
            }
        });
    }

    /**
     * Shows a countdown to one draw. hhConfigKey holds HHmm, scaled by 100 for comparison with the
     * HHmmss clock; timeConfigKey holds the exact HHmmss target. An empty HHmm value leaves the
     * view as it is.
     */
    private void processTime(Calendar calendar, int currentTime, String hhConfigKey, String timeConfigKey, TextView timeTextView) {
        String configTime = mFirebaseRemoteConfig.getString(hhConfigKey);
        if (configTime.isEmpty()) return;

        // Example: HHmm 1300 gives 130000; at 12:59:30 the clock is 125930, so the countdown
        // shows.
        if (currentTime < Integer.parseInt(configTime) * 100) {
            timeTextView.setVisibility(View.VISIBLE);

            String timeStr = mFirebaseRemoteConfig.getString(timeConfigKey);
            // The target string must have at least six digits: characters 0-1 are hours, 2-3
            // minutes and the rest seconds.
            int h = Integer.parseInt(timeStr.substring(0, 2));
            int m = Integer.parseInt(timeStr.substring(2, 4));
            int s = Integer.parseInt(timeStr.substring(4));

            Calendar target = Calendar.getInstance();
            target.set(Calendar.HOUR_OF_DAY, h);
            target.set(Calendar.MINUTE, m);
            target.set(Calendar.SECOND, s);
            target.set(Calendar.MILLISECOND, 0);

            // Seconds left. Example: target 13:00:00 at 12:59:30 gives 30, shown as 00:00:30. At
            // zero or below the label hides, even if the HHmm check above still passes.
            long diff = (target.getTimeInMillis() - calendar.getTimeInMillis()) / 1000;
            if (diff > 0) {
                timeTextView.setText(String.format(Locale.ENGLISH, "⏱️ %02d:%02d:%02d", diff / 3600, (diff % 3600) / 60, diff % 60));
            } else {
                timeTextView.setVisibility(View.GONE);
            }
        } else {
            // Once past the HHmm time the countdown hides, which the progress loop reads as the
            // draw having started.
            timeTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the prize and progress rows of all four draws; used when the today switch is off.
     */
    private void hideAllPrizeNumberLayoutViews() {
        morningFirstRL.setVisibility(View.GONE);
        dayFirstRL.setVisibility(View.GONE);
        eveningFirstRL.setVisibility(View.GONE);
        bumperFirstRL.setVisibility(View.GONE);

        morningProgressRL.setVisibility(View.GONE);
        dayProgressRL.setVisibility(View.GONE);
        eveningProgressRL.setVisibility(View.GONE);
        bumperProgressRL.setVisibility(View.GONE);
    }

    /**
     * Runs on a worker thread. It sends a GET to the configured URL with 5-second timeouts, reads
     * the body as one JSON object and hands eight trimmed strings to the UI thread. Missing keys
     * become empty strings, which hide the matching row. A non-200 reply or any exception leaves
     * the views unchanged.
     */
    void fetchLiveFirstPrizeTextInBackground() {
        try {
            String urlStr = mFirebaseRemoteConfig.getString("first_prize_number_today_live_url");
            // An empty URL ends the poll with no request.
            if (urlStr.isEmpty()) return;

            HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);

            // Only HTTP 200 is parsed; any other code just closes the connection.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder response = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) response.append(line);
                reader.close();
                conn.disconnect();

                JSONObject json = new JSONObject(response.toString());
                String morningNum = json.optString("morning_num", "").trim();
                String morningText = json.optString("morning_text", "").trim();
                String dayNum = json.optString("day_num", "").trim();
                String dayText = json.optString("day_text", "").trim();
                String eveNum = json.optString("evening_num", "").trim();
                String eveText = json.optString("evening_text", "").trim();
                String bumperNum = json.optString("bumper_num", "").trim();
                String bumperText = json.optString("bumper_text", "").trim();

                // Views may only be touched on the main thread, so the update is posted there.
                runOnUiThread(() -> updatePrizeTextView(morningNum, morningText, dayNum, dayText, eveNum, eveText, bumperNum, bumperText));
            } else {
                conn.disconnect();
            }
        } catch (Exception e) {
            Log.e("Result_Activity", "Error fetching first prize number", e);
        }
    }

    /**
     * The search row starts Search_Results with a fixed activityName string in its extras.
     */
    @Override
    public void onClick(View v) {
        int selectedResult = 0;

        if (v.getId() == R.id.morning) selectedResult = 1;
        else if (v.getId() == R.id.day) selectedResult = 2;
        else if (v.getId() == R.id.night) selectedResult = 3;

        // The bumper and search checks run separately; a view id matches at most one branch.
        if (selectedResult != 0) startLoading(selectedResult);

        if (v.getId() == R.id.BumperNight) {
            startLoading(4);
        }

        if (v.getId() == R.id.searchDear) {
            Intent searchIntent = new Intent(this, Search_Results.class);
            bundle = new Bundle();
            bundle.putString("activityName", "রেজাল্ট সার্চিং");
            searchIntent.putExtras(bundle);
            startActivity(searchIntent);
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }

    /**
     * Binds every view before applyRemoteConfig, which writes to them, then registers the network
     * receiver and the click and back handlers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.activity_today);
        applyInsets(findViewById(R.id.rootLayout));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationOnClickListener(this::closeFromNavigation);

        // The same store name and key serve every read and write of the ad timestamp in this
        // class.
        sharedPreferences = getSharedPreferences("AdPrefs", MODE_PRIVATE);

        morningTime = findViewById(R.id.morningTime);
        dayTime = findViewById(R.id.dayTime);
        eveTime = findViewById(R.id.eveTime);
        bumperTime = findViewById(R.id.bumperTime);

        morningFirstRL = findViewById(R.id.morningFirstRL);
        morningFirstNumber = findViewById(R.id.morningFirstNumber);
        morningFirstText = findViewById(R.id.morningFirstText);
        // Selecting the text view lets it run a marquee if its layout asks for one.
        morningFirstText.setSelected(true);

        dayFirstRL = findViewById(R.id.dayFirstRL);
        dayFirstNumber = findViewById(R.id.dayFirstNumber);
        dayFirstText = findViewById(R.id.dayFirstText);
        dayFirstText.setSelected(true);

        eveningFirstRL = findViewById(R.id.eveningFirstRL);
        eveningFirstNumber = findViewById(R.id.eveningFirstNumber);
        eveningFirstText = findViewById(R.id.eveningFirstText);
        eveningFirstText.setSelected(true);

        bumperFirstRL = findViewById(R.id.bumperFirstRL);
        bumperFirstNumber = findViewById(R.id.bumperFirstNumber);
        bumperFirstText = findViewById(R.id.bumperFirstText);
        bumperFirstText.setSelected(true);

        shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        morning = findViewById(R.id.morning);
        day = findViewById(R.id.day);
        night = findViewById(R.id.night);
        BumperNight = findViewById(R.id.BumperNight);
        searchDear = findViewById(R.id.searchDear);

        morningN = findViewById(R.id.morningN);
        dayN = findViewById(R.id.dayN);
        eveN = findViewById(R.id.eveN);
        bumperN = findViewById(R.id.bumperN);
        morTextE = findViewById(R.id.morTextE);
        dayTextE = findViewById(R.id.dayTextE);
        eveTE = findViewById(R.id.eveTE);
        bumperTE = findViewById(R.id.bumperTE);
        morningDearT = findViewById(R.id.morningDearT);
        morningStateT = findViewById(R.id.morningStateT);
        dayDearT = findViewById(R.id.dayDearT);
        dayStateT = findViewById(R.id.dayStateT);
        eveningDearT = findViewById(R.id.eveningDearT);
        eveningStateT = findViewById(R.id.eveningStateT);

        morningTimeTV = findViewById(R.id.morningTimeTV);
        dayTimeTV = findViewById(R.id.dayTimeTV);
        eveningTimeTV = findViewById(R.id.eveningTimeTV);
        bumperTimeTV = findViewById(R.id.bumperTimeTV);
        bumperStateT = findViewById(R.id.bumperStateT);
        bumperName = findViewById(R.id.bumperName);

        morningProgressRL = findViewById(R.id.morningProgressRL);
        dayProgressRL = findViewById(R.id.dayProgressRL);
        eveningProgressRL = findViewById(R.id.eveningProgressRL);
        bumperProgressRL = findViewById(R.id.bumperProgressRL);
        morningProgressTV = findViewById(R.id.morningProgressTV);
        dayProgressTV = findViewById(R.id.dayProgressTV);
        eveningProgressTV = findViewById(R.id.eveningProgressTV);
        bumperProgressTV = findViewById(R.id.bumperProgressTV);

        // Must be bound before applyRemoteConfig, which may load a banner into it or hide it.
        adContainerView = findViewById(R.id.ad_view_container);

        // Also starts the four loops when fetching is enabled.
        applyRemoteConfig();
        // Each connectivity change re-runs applyRemoteConfig while online.
        registerNetworkReceiver();

        morning.setOnClickListener(this);
        day.setOnClickListener(this);
        night.setOnClickListener(this);
        BumperNight.setOnClickListener(this);
        searchDear.setOnClickListener(this);

        // Android 14 and later use the platform back dispatcher, and older versions use the
        // AndroidX callback; both end in finishIfNotFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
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

    /**
     * Toolbar up arrow: finishes with the fade transition.
     */
    private void closeFromNavigation(View view) {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * The isFinishing check keeps a repeated back gesture from calling finish twice.
     */
    private void finishIfNotFinishing() {
        if (!isFinishing()) {
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }

    /**
     * Releases the banner, closes the dialog, cancels the delayed ad step, then unregisters the
     * receiver and stops the loops so no runnable keeps updating this screen.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A 3-second wait still running when the screen goes no longer runs.
        loadingHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Unregisters the same instance kept in networkReceiver at registration.
        unregisterReceiver(networkReceiver);
        removeLoops();
    }

    // Removing the callbacks stops all four repeating loops.
    private void removeLoops() {
        firstPrizeHandler.removeCallbacks(fetchFirstPrizeRunnable);
        timerHandler.removeCallbacks(fetchResultTimerRunnable);
        shakeHandler.removeCallbacks(shakeRunnable);
        progressHandler.removeCallbacks(progressRunnable);
    }

    /**
     * Pauses the banner while the screen is hidden.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner and restarts the four loops; removeLoops runs first so only one copy of
     * each stays queued.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

        if (isFetchingEnabled) { // Restart handlers when coming back
            removeLoops();
            firstPrizeHandler.post(fetchFirstPrizeRunnable);
            timerHandler.post(fetchResultTimerRunnable);
            shakeHandler.post(shakeRunnable);
            progressHandler.post(progressRunnable);
        }
    }

    // === PROGRESS DIALOG ===
    private void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.common_loading_dialog, null);

        progressBar = dialogView.findViewById(R.id.progressBar);

        builder.setView(dialogView);
        progressDialog = builder.create();

        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Records the chosen draw's web URL and two PDF URLs. It then either opens the result at once,
     * or shows the loading dialog for three seconds while the load started above may finish,
     * before showAdThenOpenWebView.
     */
    private void startLoading(int resultType) {
        if (showInterstitialAd) {
            loadInstAd();
        }

        // Any other resultType leaves the previous pending URLs in place.
        switch (resultType) {
            case 1:
                pendingWebUrl = mFirebaseRemoteConfig.getString("morning_url");
                pendingPdfUrl = mFirebaseRemoteConfig.getString("morning_pdf_url_1");
                pendingPdfUrl2 = mFirebaseRemoteConfig.getString("morning_pdf_url_2");
                break;
            case 2:
                pendingWebUrl = mFirebaseRemoteConfig.getString("day_url");
                pendingPdfUrl = mFirebaseRemoteConfig.getString("day_pdf_url_1");
                pendingPdfUrl2 = mFirebaseRemoteConfig.getString("day_pdf_url_2");
                break;
            case 3:
                pendingWebUrl = mFirebaseRemoteConfig.getString("night_url");
                pendingPdfUrl = mFirebaseRemoteConfig.getString("night_pdf_url_1");
                pendingPdfUrl2 = mFirebaseRemoteConfig.getString("night_pdf_url_2");
                break;
            case 4:
                pendingWebUrl = mFirebaseRemoteConfig.getString("today_bumper_url");
                pendingPdfUrl = mFirebaseRemoteConfig.getString("bumper_pdf_url_1");
                pendingPdfUrl2 = mFirebaseRemoteConfig.getString("bumper_pdf_url_2");
                break;
        }

        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);

        // Short path when ads are off or the last ad was within AD_INTERVAL. Example: last ad 60 s
        // ago with 180000 ms opens the result at once.
        if (!showInterstitialAd || System.currentTimeMillis() - lastAdTime < AD_INTERVAL) {
            showAdThenOpenWebView();
        } else {
            // No dialog appears on a finishing activity, but the delayed step is still posted.
            if (!isFinishing()) {
                showProgressDialog();
            }
            // Runs even if the ad failed to load; showAdThenOpenWebView then opens the result with
            // no ad.
            loadingHandler.postDelayed(this::hideProgressAndShowAd, 3000);
        }
    }

    /**
     * Runs after the 3-second wait and dismisses the dialog if it is still up.
     */
    void hideProgressAndShowAd() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        showAdThenOpenWebView();
    }

    /**
     * Shows the held interstitial only when more than AD_INTERVAL has passed since the last
     * dismissal. The result screen opens after the ad closes or fails, and otherwise opens
     * immediately.
     */
    private void showAdThenOpenWebView() {
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();

        if (mInterstitialAd != null && currentTime - lastAdTime > AD_INTERVAL) {
            mInterstitialAd.show(this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd = null;
                    // The timestamp is written only on dismissal; it gates both loadInstAd and
                    // this method.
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
            // Also reached when an ad is held but the interval has not yet passed.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            openResultActivity();
        }
    }

    /**
     * Passes the pending URLs under URL_WEB, URL_PDF and URL_PDF2 with a fixed title string; empty
     * config values are passed as they are.
     */
    private void openResultActivity() {
        Intent intent = new Intent(this, Multi_Web_Server_Activity.class);
        bundle = new Bundle();

        bundle.putString("URL_WEB", pendingWebUrl);
        bundle.putString("URL_PDF", pendingPdfUrl);
        bundle.putString("URL_PDF2", pendingPdfUrl2);

        bundle.putString("title", "আজকের ফলাফল");
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Applies one fetch result on the UI thread.
     */
    private void updatePrizeTextView(String morningNum, String morningText, String dayNum, String dayText, String eveningNum, String eveningText, String bumperNum, String bumperText) {
        // With fetching disabled everything is hidden, even if a response arrives after the switch
        // went off.
        if (!isFetchingEnabled) {
            hideAllPrizeNumberLayoutViews();
            return;
        }

        // A row is rewritten only when a new non-empty number arrives. If the same number repeats,
        // the view is left untouched. An empty number hides the row and forgets its number.
        if (!morningNum.isEmpty() && !morningNum.equals(lastMorningNumber)) {
            lastMorningNumber = morningNum;
            morningFirstRL.setVisibility(View.VISIBLE);
            morningFirstNumber.setText(morningNum);
            morningFirstText.setText(morningText);
        } else if (morningNum.isEmpty()) {
            lastMorningNumber = "";
            morningFirstRL.setVisibility(View.GONE);
        }

        if (!dayNum.isEmpty() && !dayNum.equals(lastDayNumber)) {
            lastDayNumber = dayNum;
            dayFirstRL.setVisibility(View.VISIBLE);
            dayFirstNumber.setText(dayNum);
            dayFirstText.setText(dayText);
        } else if (dayNum.isEmpty()) {
            lastDayNumber = "";
            dayFirstRL.setVisibility(View.GONE);
        }

        if (!eveningNum.isEmpty() && !eveningNum.equals(lastEveningNumber)) {
            lastEveningNumber = eveningNum;
            eveningFirstRL.setVisibility(View.VISIBLE);
            eveningFirstNumber.setText(eveningNum);
            eveningFirstText.setText(eveningText);
        } else if (eveningNum.isEmpty()) {
            lastEveningNumber = "";
            eveningFirstRL.setVisibility(View.GONE);
        }

        // With the bumper switch off, a non-empty bumper number is ignored, but an empty one still
        // hides the row.
        if (isFetchingBumperEnabled && !bumperNum.isEmpty() && !bumperNum.equals(lastBumperNumber)) {
            lastBumperNumber = bumperNum;
            bumperFirstRL.setVisibility(View.VISIBLE);
            bumperFirstNumber.setText(bumperNum);
            bumperFirstText.setText(bumperText);
        } else if (bumperNum.isEmpty()) {
            lastBumperNumber = "";
            bumperFirstRL.setVisibility(View.GONE);
        }
    }

    /**
     * Listens for CONNECTIVITY_ACTION; each broadcast received while online reapplies the config,
     * which restarts the loops and reloads the banner.
     */
    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // NetworkUtils decides availability, and this flag gates each prize fetch.
                isNetworkAvailable = NetworkUtils.isInternetAvailable(Today_Activity.this);
                if (isNetworkAvailable) applyRemoteConfig();
            }
        }, filter);
    }
}
