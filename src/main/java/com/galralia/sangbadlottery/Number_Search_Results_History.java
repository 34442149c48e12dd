/*
 * Shows the draw history for one searched number: the request URL and screen title come from the
 * intent extras, and an OkHttp request is queued. A separate callback class parses the reply on a
 * background thread and hands the rows and counts back through the static accessors below, which
 * run the private UI methods. The screen switches between loading, results, empty, no-connection
 * and try-again states by changing view visibility. The retry button and swipe-to-refresh both
 * lead back into loadFromExtras. The adapter's base URL is read from remote config and is applied
 * again after each result set builds a new adapter.
 */
package com.galralia.sangbadlottery;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class Number_Search_Results_History extends BaseActivity {
    TextView title;
    private RecyclerView historyList;
    private ImageView noInternetIV, noFileIV;
    private TextView noInternetText, failedText;
    private Button retryButton;
    private OkHttpClient client;
    /**
     * The callback fills this off the main thread, and updateUI reads it on the main thread. Each
     * successful reply replaces it with a new list instead of appending, so a refresh does not
     * duplicate rows.
     */
    private List<Object> list_data;
    /**
     * Stays null until the first results arrive, which is why applyRemoteConfig checks it before
     * setting the base URL.
     */
    private Number_Search_History_Adapter adapter;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private SwipeRefreshLayout swipeLayout;
    private RelativeLayout numberCount,loadingLayout;
    private TextView searchNumberHeader, foundCountHeader, tvProgress;
    private ProgressBar circularProgressBar;

    // Accessors used by the response callback
    public static void setListData(Number_Search_Results_History history, ArrayList<Object> list_data) {
        history.list_data = list_data;
    }

    public static List<Object> getListData(Number_Search_Results_History history) {
        return history.list_data;
    }

    public static void showFailure(Number_Search_Results_History history) {
        history.handleFailure();
    }

    /**
     * The callback wraps this in runOnUiThread, because updateUI touches views and must run on the
     * main thread.
     */
    public static void showResults(Number_Search_Results_History history, String searchNumber, int foundCount) {
        history.updateUI(searchNumber, foundCount);
    }

    // Entry points used by the shared dispatcher classes.
    static void invokeRetryRefresh(Number_Search_Results_History activity) {
        activity.retryLoad();
    }

    static void invokeNavigationClick(Number_Search_Results_History activity, View view) {
        activity.closeFromNavigation(view);
    }

    static void invokeBackPressed(Number_Search_Results_History activity) {
        activity.finishIfNotFinishing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same fade pair is applied on entry and on each exit path below.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        // Use the layout for this activity
        setContentView(R.layout.activity_number_search_results_history);

        // --- MODERN INSETS HANDLING ---
        // Apply padding to the root view of this activity's layout
        applyInsets(findViewById(R.id.rootLayout));

        // --- TOOLBAR SETUP ---
        try {
            // If any toolbar step throws, onCreate returns here, before the other views are bound
            // and before any load starts.
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            toolbar.setNavigationOnClickListener(this::closeFromNavigation);
            title = findViewById(R.id.title);
        } catch (Exception e) {
            return;
        }

        // --- ID MAPPING ---
        historyList = findViewById(R.id.resultsList);
        noInternetText = findViewById(R.id.noInternetText);
        noInternetIV = findViewById(R.id.noInternetIV);
        failedText = findViewById(R.id.failedText);
        noFileIV = findViewById(R.id.noFileIV);
        retryButton = findViewById(R.id.retryButton);
        numberCount = findViewById(R.id.numberCount);
        searchNumberHeader = findViewById(R.id.searchNumberHeader);
        foundCountHeader = findViewById(R.id.foundCountHeader);
        circularProgressBar = findViewById(R.id.circularProgressBar);
        tvProgress = findViewById(R.id.tvProgress);
        loadingLayout = findViewById(R.id.loadingLayout);

        historyList.setLayoutManager(new LinearLayoutManager(this));
        // No adapter exists yet at this point, so this call only logs the configured URL. The URL
        // reaches an adapter when updateUI calls it again.
        applyRemoteConfig();
        // One client per activity; every load and retry enqueues on it.
        client = new OkHttpClient();

        swipeLayout = findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this::retryLoad);

        // The first load happens only when NetworkUtils reports a connection. Otherwise no request
        // is made until the user retries.
        if (NetworkUtils.isInternetAvailable(this)) {
            loadFromExtras();
        } else {
            showNoInternetState();
        }

        // Retry button logic
        retryButton.setOnClickListener(v -> {
            // Dimmed as press feedback. Both error states set the alpha back to 1 whenever they
            // show the button again.
            retryButton.setAlpha(0.5f);
            if (NetworkUtils.isInternetAvailable(this)) {
                // loadFromExtras may still end in the try-again state when the URL is missing, and
                // that state hides this overlay again.
                loadingLayout.setVisibility(View.VISIBLE);
                noInternetText.setVisibility(View.GONE);
                noInternetIV.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                loadFromExtras();
            } else {
                showNoInternetState();
            }
        });

        setupBackPressedHandler();
    }

    private void closeFromNavigation(View v) {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Unlike the retry button, this leaves the overlay to fetchNumberHistory. The swipe spinner
     * keeps turning until handleFailure or updateUI stops it, or until this method stops it at
     * once when there is no connection.
     */
    private void retryLoad() {
        if (NetworkUtils.isInternetAvailable(this)) {
            noInternetText.setVisibility(View.GONE);
            noInternetIV.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            loadFromExtras(); // Retry fetching history
        } else {
            swipeLayout.setRefreshing(false); // Stop loader if no internet
            showNoInternetState(); // Show internet error
        }
    }

    // Handles back button press, using the back-invoked API on Android 14 and later.
    private void setupBackPressedHandler() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    this::finishIfNotFinishing
            );
        } else {
            // Enabled from creation and registered against this activity's lifecycle, so it is
            // removed when the activity is destroyed.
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
        // The guard stops a second back or navigation event from finishing the activity twice and
        // running the transition again.
        if (!isFinishing()) {
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }

    /**
     * Clears both loaders before the try-again state appears, so no spinner stays over the error.
     */
    private void handleFailure() {
        hideLoading();
        if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
        showTryAgainState();
    }

    /**
     * A new adapter is built for every reply instead of updating the old one. The choice between
     * the list and the empty state rests only on foundCount, not on the list size. For example, a
     * reply with found_count missing parses as 0 and shows the empty state even when results holds
     * rows.
     */
    private void updateUI(String searchNumber, int foundCount) {
        searchNumberHeader.setText("\uD83D\uDD0D " + searchNumber);
        foundCountHeader.setText("\uD83C\uDFC6 " + foundCount);
        adapter = new Number_Search_History_Adapter(list_data, this);
        historyList.setAdapter(adapter);
        hideLoading();
        if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
        numberCount.setVisibility(View.VISIBLE);
        if (foundCount != 0) {
            // An earlier empty reply may have left the empty state showing.
            noFileIV.setVisibility(View.GONE);
            failedText.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);
        } else {
            historyList.setVisibility(View.GONE);
            noFileIV.setVisibility(View.VISIBLE);
            failedText.setVisibility(View.VISIBLE);
        }
        // Called again because the adapter was just replaced, so the new instance also gets the
        // configured base URL.
        applyRemoteConfig();
    }

    /**
     * Shares its visibility settings with showTryAgainState and differs only in the message and
     * image. Both hide the header, list and empty state so that only the error and retry button
     * remain.
     */
    private void showNoInternetState() {
        retryButton.setAlpha(1f);
        loadingLayout.setVisibility(View.GONE);
        noFileIV.setVisibility(View.GONE);
        failedText.setVisibility(View.GONE);
        numberCount.setVisibility(View.GONE);
        historyList.setVisibility(View.GONE);
        noInternetText.setVisibility(View.VISIBLE);
        noInternetText.setText("\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u099a\u09be\u09b2\u09c1 \u09a8\u09c7\u0987 ! \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09c1\u09a8 \u0964");
        noInternetIV.setVisibility(View.VISIBLE);
        noInternetIV.setImageResource(R.drawable.ic_internet_connection);
        retryButton.setVisibility(View.VISIBLE);
    }

    private void showTryAgainState() {
        retryButton.setAlpha(1f);
        loadingLayout.setVisibility(View.GONE);
        noFileIV.setVisibility(View.GONE);
        failedText.setVisibility(View.GONE);
        numberCount.setVisibility(View.GONE);
        historyList.setVisibility(View.GONE);
        noInternetText.setVisibility(View.VISIBLE);
        noInternetText.setText("\u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u09ac\u09cd\u09af\u09b8\u09cd\u09a4 / \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0997\u09a4\u09bf \u0995\u09ae ! \u09aa\u09c1\u09a8\u09b0\u09be\u09df \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8 \u0964");
        noInternetIV.setVisibility(View.VISIBLE);
        noInternetIV.setImageResource(R.drawable.error_img);
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the key from the application's remote config instance on every call. When the value is
     * empty, it only logs, and the adapter keeps whatever URL it already had.
     */
    private void applyRemoteConfig() {
        mFirebaseRemoteConfig = (((MyApplication) getApplication()).getRemoteConfig());
        String newBaseUrl = mFirebaseRemoteConfig.getString("number_search_history_details");
        if (!newBaseUrl.isEmpty()) {
            android.util.Log.d("Search_History", "New Base URL: " + newBaseUrl);
            if (adapter != null) adapter.setBaseUrl(newBaseUrl);
        } else {
            android.util.Log.e("Search_History", "Base URL for button click is not available.");
        }
    }

    /**
     * The title is set on every call, before the URL is checked. If the extras or the "url" key
     * are missing, the try-again state shows and no request is sent.
     */
    private void loadFromExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String apiUrl = extras.getString("url");
            title.setText(extras.getString("title"));
            if (apiUrl != null) {
                fetchNumberHistory(apiUrl);
            } else {
                showTryAgainState();
            }
        } else {
            showTryAgainState();
        }
    }

    private void fetchNumberHistory(String apiUrl) {
        showLoading();
        simulateLoading();
        Request request = new Request.Builder().url(apiUrl).build();

        // enqueue runs the call on OkHttp's threads and invokes the callback there, not on the
        // main thread.
        client.newCall(request).enqueue(new Number_Search_Results_History_Callback(this));
    }

    /**
     * The progress display runs on a timer and is not tied to the request. It shows 0, 10, up to
     * 100 in eleven steps 200 ms apart, about two seconds, then stops once the count reaches 110.
     * Each call starts its own separate chain on the main looper.
     */
    private void simulateLoading() {
        final Handler handler = new Handler(Looper.getMainLooper());
        // A one-element array lets the anonymous Runnable change the count, because a captured
        // local must be effectively final.
        final int[] progress = {0};

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progress[0] <= 100) {
                    circularProgressBar.setProgress(progress[0]);
                    tvProgress.setText(String.format(Locale.US, "%d%%", progress[0]));
                    progress[0] += 10;
                    // The Runnable posts itself again, and the chain ends only when the count
                    // passes 100, whether or not the response has arrived.
                    handler.postDelayed(this, 200);
                }
            }
        });
    }

    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Counts a connection only when the active network has a Wi-Fi or cellular transport; any
     * other transport returns false.
     */
    private boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network network = cm.getActiveNetwork();
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
        }
        return false;
    }
}
