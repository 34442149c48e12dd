/*
 * Home menu fragment that turns taps on its tiles into launches of result, search and info
 * screens, and fills its labels, URLs, ad interval and promo card from values held by Firebase
 * Remote Config. Most tiles start their activity at once. Four tiles go through startLoading. It
 * stores a pending intent, URL and title, may begin loading an interstitial, and either opens the
 * target straight away or shows a loading dialog for three seconds before showAdThenOpenWebView.
 * One timestamp in the "AdPrefs" preferences gates both loading and showing against AD_INTERVAL,
 * and it is written only when an ad is dismissed. onViewCreated must run before any tap, since it
 * binds the preferences, the config instance and the listeners.
 */
package com.galralia.sangbadlottery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Acts as the single click listener for every tile registered in onViewCreated, so onClick tells
 * tiles apart by view ID.
 */
public class Menu_Activity extends Fragment implements View.OnClickListener {
    /**
     * Replaced with a fresh Bundle in onCreateView and again on each launch in openResultActivity,
     * so extras from one launch are not carried into the next.
     */
    Bundle bundle;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Target screen chosen by startLoading and launched later by openResultActivity, possibly
     * after an ad or a three-second wait.
     */
    private Intent pendingIntent;

    // Entry points used by the shared dispatcher classes.
    static void dismissProgressAndShowAd(Menu_Activity fragment) {
        fragment.dismissProgressAndShowAd();
    }

    /**
     * The dialog and button index are ignored; any call opens the promo link.
     */
    static void handleDialogClick(Menu_Activity fragment, DialogInterface dialog, int which) {
        fragment.openPromoInPlayStore();
    }
    /**
     * Sent as the "url" and "title" extras. startLoading sets them together with pendingIntent.
     */
    private String pendingWebUrl;
    private String pendingTitle;

    private TextView todayTimeTV;
    private RelativeLayout promoLayout;
    private ImageView promoLogo;
    private TextView promoTitle, promoDesc;
    private TextView newTag;
    /**
     * Starts empty, so tapping the promo card shows no dialog until applyRemoteConfig has stored a
     * link.
     */
    private String promoUrl = "";

    /**
     * One timestamp shared by loadInstAd, startLoading and showAdThenOpenWebView. A missing entry
     * reads as 0, which counts as long past, so the first eligible tap can show an ad.
     */
    private static final String AD_PREFS_KEY = "lastAdTime_Home";
    private SharedPreferences sharedPreferences;

    private ProgressBar progressBar;
    private AlertDialog progressDialog;
    /**
     * Holds the three-second wait posted by startLoading. onDestroy clears it so the callback
     * never runs on a destroyed fragment.
     */
    private final Handler loadingHandler = new Handler();

    private InterstitialAd mInterstitialAd;
    /**
     * Stops a second load from starting while one is in flight. It is cleared on load success,
     * load failure, an empty ad ID, and in both show callbacks.
     */
    private boolean adIsLoading = false;

    // 3 MINUTES | admob_inst_ads_interval_millis
    private long AD_INTERVAL = 180000;
    private boolean showInterstitialAd;


    /**
     * Reads values the shared config instance already holds and does no fetch here. The views it
     * writes to must already be bound, which is why onViewCreated calls it after the findViewById
     * calls.
     */
    private void applyRemoteConfig() {
        todayTimeTV.setText(mFirebaseRemoteConfig.getString("ml_dl_el_time"));
        AD_INTERVAL = mFirebaseRemoteConfig.getLong("admob_inst_ads_interval_millis");

        long homeActiveValue = mFirebaseRemoteConfig.getLong("admob_inst_home_active_value");
        // Only an exact value of 1 enables home interstitials; 0, 2 or a missing key (read as 0)
        // disables them.
        showInterstitialAd = (homeActiveValue == 1);

        // Kill Switch for Promo
        boolean isPromoEnabled = mFirebaseRemoteConfig.getLong("show_promo") == 1;

        // The same exact-1 rule applies, and a disabled promo hides the whole card.
        if (isPromoEnabled) {
            promoLayout.setVisibility(View.VISIBLE);

            String logoUrl = mFirebaseRemoteConfig.getString("promo_logo_url");
            String title = mFirebaseRemoteConfig.getString("promo_title");
            String desc = mFirebaseRemoteConfig.getString("promo_description");
            // May hold a full http(s) link or a bare package id; openPromoInPlayStore handles both
            // forms.
            promoUrl = mFirebaseRemoteConfig.getString("promo_app_url");

            promoTitle.setText(title);
            promoDesc.setText(desc);

            // Load the promo logo with a placeholder, bound to this fragment on the main thread
            Glide.with(this).load(logoUrl).placeholder(R.drawable.ic_bumper).into(promoLogo);

            // Fades the tag to full opacity over 500 ms, starting 300 ms after this call.
            newTag.animate()
                    .alpha(1.0f)
                    .setDuration(500)
                    .setStartDelay(300)
                    .start();
        } else {
            promoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts an asynchronous interstitial load only when the interval has passed, no ad is held
     * and none is loading. The result arrives later through the callback, so callers cannot use
     * the ad in the same call.
     */
    public void loadInstAd() {
        // Check if enough time has passed
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();

        // Uses a strict less-than, so loading is allowed once exactly AD_INTERVAL has elapsed.
        // showAdThenOpenWebView needs strictly more than AD_INTERVAL.
        if (currentTime - lastAdTime < AD_INTERVAL) {
            return;
        }

        if (mInterstitialAd != null) {
            return;
        }

        if (adIsLoading) {
            return;
        }

        // Set before the ID check, so the empty-ID branch must reset it or no later load could
        // start.
        adIsLoading = true;
        String adId = MyApplication.getInterstitialAdId();

        if (adId == null || adId.isEmpty()) {
            Log.e("AdError", "Inst Ad ID is null or empty! Skipping ad load.");
            adIsLoading = false;
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();

        // This returns at once. The three-second delay in startLoading is the only wait for it,
        // and if the load has not finished by then, the result opens without an ad.
        InterstitialAd.load(requireContext(), adId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                adIsLoading = false;

                Log.i("AdMob", "Interstitial Ad Loaded Successfully");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("AdMob", "Ad Failed to Load: " + loadAdError.getMessage());

                mInterstitialAd = null;
                adIsLoading = false;
            }
        });
    }

    /**
     * The else-if chain and the later separate ifs test distinct IDs, so at most one branch runs
     * per tap. The shared Bundle is only filled for the prediction and privacy screens.
     */
    @Override
    public void onClick(View v) {
        Bundle b = new Bundle();
        if (v.getId() == R.id.NumSearch) {
            Intent intent = new Intent(getActivity(), Search_Results.class);
            startActivity(intent);
            requireActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        } else if (v.getId() == R.id.todayResults) {
            Intent intent = new Intent(getActivity(), Today_Activity.class);
            startActivity(intent);
            requireActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        } else if (v.getId() == R.id.yesterdayResults) {
            // The yesterday, notice, bumper and horoscope tiles pass type codes 1 to 4 into the
            // ad-gated path rather than launching directly.
            startLoading(1);

        } else if (v.getId() == R.id.oldResults) {
            Intent intent = new Intent(getActivity(), Old_Activity.class);
            startActivity(intent);
            requireActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        } else if (v.getId() == R.id.predictNum) {
            Intent intent = new Intent(getActivity(), Target_Prediction_Activity.class);
            b.putString("title", mFirebaseRemoteConfig.getString("target_prediction_text_title"));
            intent.putExtras(b);
            startActivity(intent);
            requireActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        } else if (v.getId() == R.id.numberHistory) {
            Intent intent = new Intent(getActivity(), Search_Number_History.class);
            startActivity(intent);
            requireActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        } else if (v.getId() == R.id.middleResearch) {
            Intent intent = new Intent(getActivity(), Middle_Research_Activity.class);
            startActivity(intent);
            requireActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        } else if (v.getId() == R.id.noticeR) {
            startLoading(2);

        } else if (v.getId() == R.id.bumperResults) {
            startLoading(3);

        } else if (v.getId() == R.id.horoscopeR) {
            startLoading(4);

        } else if (v.getId() == R.id.repeatNum) {
            Intent intent = new Intent(getActivity(), Repeat_Number_Activity.class);
            startActivity(intent);
            requireActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
        if (v.getId() == R.id.repeatPart) {
            Intent intent = new Intent(getActivity(), Part_Number_Activity.class);
            startActivity(intent);
            requireActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
        if (v.getId() == R.id.GraphRL) {
            Intent intent = new Intent(getActivity(), Repeat_Number_Graph_Main.class);
            startActivity(intent);
            requireActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
        if (v.getId() == R.id.privacyApp) {
            Intent intentHome = new Intent(getActivity(), Others_Web_Activity.class);
            b.putString("url", mFirebaseRemoteConfig.getString("privacy_url"));
            b.putString("title", mFirebaseRemoteConfig.getString("privacy_text_title"));
            intentHome.putExtras(b);
            startActivity(intentHome);
            requireActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
        if (v.getId() == R.id.disclaimerRL) {
            // The disclaimer opens without the fade transition that the other screens use.
            Intent intent = new Intent(getActivity(), Disclaimer_Dialog.class);
            startActivity(intent);
        }
        if (v.getId() == R.id.promoLayout) {
            // An empty link means the promo is off or unset, so the tap does nothing.
            if (!promoUrl.isEmpty()) {
                new AlertDialog.Builder(requireContext())
                        .setTitle("Open App")
                        .setMessage("Do you want to open this app in Play Store?")
                        .setPositiveButton("Yes", (dialogInterface, i) -> openPromoInPlayStore())
                        .setNegativeButton("Cancel", null)
                        .show();
            }
        }
    }

    private void openPromoInPlayStore() {
        try {
            Uri uri = Uri.parse(promoUrl.startsWith("http") ? promoUrl : "market://details?id=" + promoUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_TASK opens the store or browser as its own task rather than
            // stacking it on this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.android.vending");
            requireActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Uri uri = Uri.parse(promoUrl.startsWith("http") ? promoUrl : "https://play.google.com/store/apps/details?id=" + promoUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            requireActivity().startActivity(intent);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is attached later by the container, hence the false attachToRoot.
        bundle = new Bundle();
        return inflater.inflate(R.layout.activity_menu, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must be set before any tap, because loadInstAd, startLoading and showAdThenOpenWebView
        // all read it without a null check.
        sharedPreferences = requireActivity().getSharedPreferences("AdPrefs", Context.MODE_PRIVATE);

        LinearLayout todayR = view.findViewById(R.id.todayResults);
        RelativeLayout searchNum = view.findViewById(R.id.NumSearch);
        RelativeLayout yesterdayR = view.findViewById(R.id.yesterdayResults);
        RelativeLayout predictN = view.findViewById(R.id.predictNum);
        RelativeLayout oldR = view.findViewById(R.id.oldResults);
        RelativeLayout bumperR = view.findViewById(R.id.bumperResults);
        RelativeLayout historyN = view.findViewById(R.id.numberHistory);
        RelativeLayout middleR = view.findViewById(R.id.middleResearch);
        RelativeLayout repeatNum = view.findViewById(R.id.repeatNum);
        RelativeLayout repeatPart = view.findViewById(R.id.repeatPart);
        RelativeLayout GraphRR = view.findViewById(R.id.GraphRL);
        RelativeLayout noticeRes = view.findViewById(R.id.noticeR);
        RelativeLayout horoscopeRes = view.findViewById(R.id.horoscopeR);
        LinearLayout disclaimerRL = view.findViewById(R.id.disclaimerRL);
        LinearLayout privacy = view.findViewById(R.id.privacyApp);

        todayTimeTV = view.findViewById(R.id.todayTimeTV);
        promoLayout = view.findViewById(R.id.promoLayout);
        promoLogo = view.findViewById(R.id.promoLogo);
        promoTitle = view.findViewById(R.id.promoTitle);
        promoDesc = view.findViewById(R.id.promoDesc);
        newTag = view.findViewById(R.id.newTag);

        // Bound before applyRemoteConfig and before the listeners, since both that method and
        // onClick read config values through this field.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        applyRemoteConfig();

        searchNum.setOnClickListener(this);
        todayR.setOnClickListener(this);
        yesterdayR.setOnClickListener(this);
        oldR.setOnClickListener(this);
        noticeRes.setOnClickListener(this);
        horoscopeRes.setOnClickListener(this);
        repeatNum.setOnClickListener(this);
        middleR.setOnClickListener(this);
        repeatPart.setOnClickListener(this);
        GraphRR.setOnClickListener(this);
        bumperR.setOnClickListener(this);
        predictN.setOnClickListener(this);
        historyN.setOnClickListener(this);
        privacy.setOnClickListener(this);
        disclaimerRL.setOnClickListener(this);
        promoLayout.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // A wait still running when the fragment goes is dropped, with its dialog.
        loadingHandler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void dismissProgressAndShowAd() {
        // onDestroy drops a wait that is still running; the dialog is only dismissed while it is
        // still showing and the fragment is added.
        if (progressDialog != null && progressDialog.isShowing() && isAdded()) {
            progressDialog.dismiss();
        }
        // Runs even when no dialog was shown, for example when the activity was finishing at the
        // time startLoading ran.
        showAdThenOpenWebView();
    }

    /**
     * Launches the target stored by startLoading, and skips the launch when the host activity is
     * gone or finishing, which can happen after an ad or the delayed callback.
     */
    private void openResultActivity() {
        if (getActivity() == null || getActivity().isFinishing()) {
            Log.w("Home_Fragment", "Activity is finishing. Skipping transition.");
            return;
        }

        // The same Intent object may be launched again. Each launch puts fresh "url" and "title"
        // extras on it, which replace the earlier values.
        Intent i = this.pendingIntent;
        bundle = new Bundle();
        bundle.putString("url", pendingWebUrl);
        bundle.putString("title", pendingTitle);
        i.putExtras(bundle);
        startActivity(i);
        requireActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Records where type 1 (yesterday), 2 (notice board), 3 (bumper) or 4 (horoscope) should lead,
     * then opens it at once or after a three-second loading dialog that lets an ad load.
     */
    private void startLoading(int type) {
        if (showInterstitialAd) {
            // Called before the branch below, so a load can already be in flight during the wait.
            loadInstAd();
        }

        if (type == 3) {
            pendingIntent = new Intent(getActivity(), Today_Web_Activity.class);
            pendingWebUrl = mFirebaseRemoteConfig.getString("bumper_old_url");
            pendingTitle = mFirebaseRemoteConfig.getString("bumper_text_title");
        } else if (type == 2) {
            pendingIntent = new Intent(getActivity(), Notice_Board_Activity.class);
            // The notice board gets an empty URL and a fixed title instead of remote values.
            pendingWebUrl = "";
            pendingTitle = "নোটিশ বোর্ড";
        } else if (type == 1) {
            pendingIntent = new Intent(getActivity(), Today_Web_Activity.class);
            pendingWebUrl = mFirebaseRemoteConfig.getString("yesterday_url");
            pendingTitle = mFirebaseRemoteConfig.getString("yesterday_text_title");
        } else if (type == 4) {
            pendingIntent = new Intent(getActivity(), Common_Web_Activity.class);
            pendingWebUrl = mFirebaseRemoteConfig.getString("today_horoscope_url");
            pendingTitle = "আজকের শুভ রাশি";
        }

        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();

        // When ads are off or the interval has not passed, showAdThenOpenWebView finds no ad due
        // and opens the result at once. Example: ads on, last ad 600000 ms ago and AD_INTERVAL
        // 180000. The elapsed time is not below the interval, so the dialog shows and the wait
        // starts.
        if (!showInterstitialAd || currentTime - lastAdTime < AD_INTERVAL) {
            showAdThenOpenWebView();

        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                showProgressDialog();
            }

            // Posted even if the dialog was skipped, so the result still opens after the wait.
            loadingHandler.postDelayed(this::dismissProgressAndShowAd, 3000);
        }
    }

    /**
     * Builds a non-cancelable dialog with a transparent window, so back or an outside tap cannot
     * close it. Only dismissProgressAndShowAd or onDestroy dismiss it.
     */
    private void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View dialogView = getLayoutInflater().inflate(R.layout.common_loading_dialog, null);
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
     * Shows the held interstitial only when one is loaded and strictly more than AD_INTERVAL has
     * passed since the last dismissal. Otherwise it goes straight to openResultActivity.
     */
    private void showAdThenOpenWebView() {
        long lastAdTime = sharedPreferences.getLong(AD_PREFS_KEY, 0);
        long currentTime = System.currentTimeMillis();

        if (mInterstitialAd != null && (currentTime - lastAdTime) > AD_INTERVAL) {
            mInterstitialAd.show(requireActivity());
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd = null;
                    // The timestamp is stored when the user closes the ad, so the next interval
                    // counts from the dismissal rather than the tap.
                    sharedPreferences.edit().putLong(AD_PREFS_KEY, System.currentTimeMillis()).apply();
                    adIsLoading = false;

                    // Start the next activity or perform an action after the ad is dismissed.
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
            // This branch covers both an unloaded ad and an interval that has not yet passed.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            openResultActivity();
        }
    }
}
