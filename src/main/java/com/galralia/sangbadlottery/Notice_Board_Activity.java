/*
 * Shows a scrollable list of notice images fetched from the server, and switches between loading,
 * list, no-internet and try-again views. onCreate wires the toolbar, swipe-to-refresh, the retry
 * button and back handling, then either calls fetchNotices or shows the offline state. Swipe and
 * retry come back to the same path after their own connectivity check. fetchNotices shows the
 * loading overlay, starts a timed percentage animation and enqueues a Retrofit call. Its callback
 * hides the overlay, stops any swipe spinner, and then either installs a fresh adapter or shows
 * the try-again state. Every exit path finishes with the same fade transition.
 */
package com.galralia.sangbadlottery;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Notice_Board_Activity extends BaseActivity{
    private RecyclerView noticeList;
    private Notice_Board_Adapter adapter;
    TextView title;
    private ProgressBar circularProgressBar;
    private TextView tvProgress;
    private RelativeLayout loadingLayout;
    private TextView noInternetText;
    private ImageView noInternetIV;
    private Button retryButton;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Replaced by a new copy of the response body on each successful load, never appended to, so a
     * refresh holds only the latest server list.
     */
    List<CommonModels> list_data = new ArrayList<>();

    // Entry points used by the shared dispatcher classes.
    static void refreshOnSwipe(Notice_Board_Activity activity) {
        activity.refreshContent();
    }

    static void onNavigationClick(Notice_Board_Activity activity, View view) {
        activity.closeScreen(view);
    }

    /**
     * Back events go through the finishing guard, so a repeated back event does not finish the
     * activity twice.
     */
    static void onBackPressedCallback(Notice_Board_Activity activity) {
        activity.finishIfNotFinishing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fade pair is applied on entry, and closeScreen and finishIfNotFinishing apply the
        // same pair after finish().
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.activity_notice_board);
        applyInsets(findViewById(R.id.rootLayout));
        // If any toolbar or title step throws, onCreate returns at once, and none of the views
        // below are looked up or wired.
        try{
            //--------------- Toolbar ------------------
            androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            toolbar.setNavigationOnClickListener(v -> closeScreen(v));
            title = findViewById(R.id.title);
            // The heading text comes from the launching Intent's "title" extra; with no extras the
            // layout's own text stays.
            Bundle extras = getIntent().getExtras();
            if(extras != null){
                title.setText(extras.getString("title"));
            }
        }catch (Exception e){
            return;
        }
        noticeList = findViewById(R.id.resultsList);
        noInternetText = findViewById(R.id.noInternetText);
        noInternetIV = findViewById(R.id.noInternetIV);
        retryButton = findViewById(R.id.retryButton);
        circularProgressBar = findViewById(R.id.circularProgressBar);
        tvProgress = findViewById(R.id.tvProgress);
        loadingLayout = findViewById(R.id.loadingLayout);
        noticeList.setLayoutManager(new LinearLayoutManager(Notice_Board_Activity.this, LinearLayoutManager.VERTICAL, false));
        swipeLayout = findViewById(R.id.swipe_container);
        // Pull-to-refresh goes through refreshContent, which checks connectivity before fetching.
        swipeLayout.setOnRefreshListener(() -> refreshContent());
        // Connectivity is checked once for the first load; when offline, the list stays hidden and
        // the retry button is shown.
        if(NetworkUtils.isInternetAvailable(this)) {
            fetchNotices();
        }
        else{
            showNoInternetState();
        }
        retryButton.setOnClickListener(v -> {
            // The button is dimmed as tap feedback; showNoInternetState and showTryAgainState set
            // it back to full opacity.
            v.setAlpha(0.5f);
            if(NetworkUtils.isInternetAvailable(this)) {
                // Show a loading animation or indicator here
                loadingLayout.setVisibility(View.VISIBLE);
                noInternetText.setVisibility(View.GONE);
                noInternetIV.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                fetchNotices();
            }
            else{
                // Show a message when there is no internet connection
                showNoInternetState();
            }
        });
        //--------------- BACK KEY ----------------
        setupBackPressedHandler();
    }
    /**
     * A Retrofit service proxy is built on each call, and a new request is enqueued every time
     * this runs.
     */
    private void fetchNotices(){
        showLoading();
        // The percentage animation runs on its own timer and does not follow the request's real
        // progress.
        simulateLoading();
        Retrofit retrofit = RetrofitRequest.getRetrofitInstance();
        Notice_Board_RetrofitInterface notice_board_retrofitInterface = retrofit.create(Notice_Board_RetrofitInterface.class);
        Call<List<CommonModels>> call = notice_board_retrofitInterface.getAllNoticeModels();
        call.enqueue(new Callback<List<CommonModels>>() {
            @Override
            public void onResponse(Call<List<CommonModels>> call, Response<List<CommonModels>> response) {
                // Retrofit delivers these callbacks on the main thread, so views are updated
                // directly. A successful HTTP status with a null body is handled like an error.
                if (response.raw().isSuccessful() & response.body() != null) {
                    hideLoading();
                    if(swipeLayout.isRefreshing()){
                        swipeLayout.setRefreshing(false);
                    }

                    // A new adapter is set rather than notifying the old one, so every successful
                    // refresh rebinds all rows from the copied body.
                    list_data = new ArrayList<>(response.body());
                    adapter = new Notice_Board_Adapter(Notice_Board_Activity.this, list_data);
                    noticeList.setAdapter(adapter);
                    // Make the list visible
                    noticeList.setVisibility(View.VISIBLE);
                }
                else{
                    hideLoading();
                    if(swipeLayout.isRefreshing()){
                        swipeLayout.setRefreshing(false);
                    }
                    showTryAgainState();
                }
            }
            @Override
            public void onFailure(Call<List<CommonModels>> call, Throwable throwable) {
                // Network and conversion errors arrive here and share the try-again view with
                // unsuccessful HTTP responses.
                hideLoading();
                if(swipeLayout.isRefreshing()){
                    swipeLayout.setRefreshing(false);
                }
                showTryAgainState();
            }
        });
    }
    /**
     * Offline state: hides the overlay and the list, then shows the message, the connection icon
     * and the retry button.
     */
    private void showNoInternetState() {
        retryButton.setAlpha(1f);
        loadingLayout.setVisibility(View.GONE);
        noticeList.setVisibility(View.GONE);
        noInternetText.setVisibility(View.VISIBLE);
        noInternetText.setText("\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u099a\u09be\u09b2\u09c1 \u09a8\u09c7\u0987 ! \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09c1\u09a8 \u0964");
        noInternetIV.setVisibility(View.VISIBLE);
        noInternetIV.setImageResource(R.drawable.ic_internet_connection);
        retryButton.setVisibility(View.VISIBLE);
    }
    /**
     * Uses the same layout as the offline state but with the error image, for requests that
     * reached no usable result.
     */
    private void showTryAgainState() {
        retryButton.setAlpha(1f);
        loadingLayout.setVisibility(View.GONE);
        noticeList.setVisibility(View.GONE);
        noInternetText.setVisibility(View.VISIBLE);
        noInternetText.setText("\u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u09ac\u09cd\u09af\u09b8\u09cd\u09a4 / \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0997\u09a4\u09bf \u0995\u09ae ! \u09aa\u09c1\u09a8\u09b0\u09be\u09df \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8 \u0964");
        noInternetIV.setVisibility(View.VISIBLE);
        noInternetIV.setImageResource(R.drawable.error_img);
        retryButton.setVisibility(View.VISIBLE);
    }
    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }
    private void closeScreen(View view) {
        // overridePendingTransition is called after finish() so the fade replaces the default exit
        // animation.
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
    /**
     * When online, the error views are hidden and the fetch callback stops the swipe spinner. When
     * offline, no fetch runs, so the spinner is stopped here instead.
     */
    private void refreshContent() {
        if(NetworkUtils.isInternetAvailable(this)) {
            noInternetText.setVisibility(View.GONE);
            noInternetIV.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            fetchNotices();
        }
        else{
            swipeLayout.setRefreshing(false);
            showNoInternetState();
        }
    }
    private void finishIfNotFinishing() {
        // Checks isFinishing so back events from either dispatcher cannot finish the activity
        // twice.
        if (!isFinishing()) {
            Notice_Board_Activity.this.finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }
    private void setupBackPressedHandler() {
        // API 34 and later use the platform back dispatcher. Earlier versions use the AndroidX
        // dispatcher, whose callback is tied to this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    () -> finishIfNotFinishing()
            );
        } else {
            OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    finishIfNotFinishing();
                }
            };
            getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        }
    }
    private void showLoading() {
        // Show a loading animation or indicator
        loadingLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Steps progress through 0, 10, …, 100 every 200 ms, which gives eleven updates over about two
     * seconds and ends at "100%". Once the value reaches 110, the runnable stops rescheduling
     * itself.
     */
    private void simulateLoading() {
        final Handler handler = new Handler(Looper.getMainLooper());
        final int[] progress = {0}; // Use an array to allow modifying the variable inside the Runnable
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progress[0] <= 100) {
                    // Update the progress of the CircularProgressBar
                    circularProgressBar.setProgress(progress[0]);
                    // Update the text below the progress bar
                    tvProgress.setText(String.format(Locale.US, "%d%%", progress[0]));
                    // Increment the progress
                    progress[0] += 10; // Adjust this value to change the speed
                    // Schedule the next update
                    handler.postDelayed(this, 200); // Adjust this value to change the speed
                }
            }
        });
    }
}
