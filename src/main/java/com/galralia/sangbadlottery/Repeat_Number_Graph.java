package com.galralia.sangbadlottery;

import static android.content.ContentValues.TAG;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class Repeat_Number_Graph extends BaseActivity {
    private ImageView noInternetIV;
    private Button retryButton;
    private TextView noInternetText;
    private RelativeLayout loadingLayout;
    List<String> newNumbers;
    TextView title;
    String option;
    String OLD_JSON_URL,NEW_JSON_URL;
    private BarChart barChart;
    private CardView zoomCV;
    private TextView failedText;
    private ImageView noFileIV;

    private SwipeRefreshLayout swipeLayout;

    private ProgressBar circularProgressBar;
    private TextView tvProgress;
    private RequestQueue requestQueue;
    // JSON keys
    String OLD_JSON_KEY = "repeat_numbers";
    String ML_JSON_KEY = "morning_repeat";
    String DL_JSON_KEY = "day_repeat";
    String EL_JSON_KEY = "night_repeat";

    // admob banner ad
    private FrameLayout adContainerView;
    private AdView adView;
    private boolean showBannerAd = false;
    // firebase remote config
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    // Entry points used by the shared dispatcher classes.
    static void resetAndRetryLoad(Repeat_Number_Graph activity) {
        activity.resetAndRetryLoad();
    }

    static void closeActivity(Repeat_Number_Graph activity, View view) {
        activity.closeActivity(view);
    }

    static void finishActivityIfRunning(Repeat_Number_Graph activity) {
        activity.finishActivityIfRunning();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout); // Transition
        setContentView(R.layout.activity_repeat_number_graph);

        applyInsets(findViewById(R.id.rootLayout)); // Apply inset
        // Toolbar setup
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> closeActivity(v));
        // Title
        title = findViewById(R.id.title);

        //get intent value
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title.setText(bundle.getString("title"));
            option = bundle.getString("option");
            NEW_JSON_URL = bundle.getString("NEW_JSON_URL");
            OLD_JSON_URL = bundle.getString("OLD_JSON_URL");
        }
        //Intialize views
        barChart = findViewById(R.id.barChart);
        zoomCV = findViewById(R.id.zoomCV);
        failedText = findViewById(R.id.failedText);
        noFileIV = findViewById(R.id.noFileIV);
        noInternetIV = findViewById(R.id.noInternetIV);
        noInternetText = findViewById(R.id.noInternetText);
        swipeLayout = findViewById(R.id.swipe_refresh);

        circularProgressBar = findViewById(R.id.circularProgressBar);
        tvProgress = findViewById(R.id.tvProgress);
        loadingLayout = findViewById(R.id.loadingLayout);
        retryButton = findViewById(R.id.retryButton);

        //Initialize Request Queue
        requestQueue = Volley.newRequestQueue(this);

        adContainerView = findViewById(R.id.ad_view_container);
        // Apply remote config
        applyRemoteConfig();

        // Set up SwipeRefreshLayout listener
        swipeLayout.setOnRefreshListener(() -> {
            resetAndRetryLoad();
        });
        //Fetch Data
        if (NetworkUtils.isInternetAvailable(this)) {
            // Only the old list is requested here. The new list follows from its success callback.
            fetchOldLotteryNumbers();
        } else {
            showNoInternetState();
        }
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is dimmed while a retry is attempted. Both state methods set it back
                // to 1.
                retryButton.setAlpha(0.5F);
                if (NetworkUtils.isInternetAvailable(Repeat_Number_Graph.this)) {
                    loadingLayout.setVisibility(VISIBLE);
                    noInternetText.setVisibility(GONE);
                    noInternetIV.setVisibility(GONE);
                    retryButton.setVisibility(GONE);
                    fetchOldLotteryNumbers();
                } else {
                    showNoInternetState();
                }
            }
        });
        setupBackPressedHandler();
    }

    /**
     * Bars show numbers that appear more than once in oldNumbers and at least once in newNumbers.
     * Each bar's height is the count in oldNumbers only. Example: old ["0123","0123","0456"] and
     * new ["0123","0456"] give one bar "0123" of height 2, because "0456" occurs once. Empty lists
     * give an empty chart.
     */
    private void displayChart(List<String> oldNumbers, List<String> newNumbers) {
        // Map to track the count of each number in the old list
        Map<String, Integer> numberCountMap = new HashMap<>();
        ArrayList<String> repeatedNumbers = new ArrayList<>();

        // Populate the map with old numbers and their counts
        for (String number : oldNumbers) {
            Integer count = numberCountMap.get(number);
            if (count == null) {
                count = 0;
            }
            numberCountMap.put(number, count + 1);
        }

        // Find the repeated numbers that exist in both lists
        for (Map.Entry<String, Integer> entry : numberCountMap.entrySet()) {
            // Duplicates in newNumbers make no difference; only presence is checked.
            if (entry.getValue() > 1 && newNumbers.contains(entry.getKey())) {
                repeatedNumbers.add(entry.getKey());
            }
        }

        // Remove leading zeros and store as integers for value matching
        ArrayList<Integer> repeatedIntegers = new ArrayList<>();
        for (String numStr : repeatedNumbers) {
            // Parsing makes the sort numeric whatever the string width. Every repeated key must be
            // an integer string, or Integer.parseInt throws and nothing is drawn.
            repeatedIntegers.add(Integer.parseInt(numStr));
        }

        // Sort numbers using Collections.sort() with naturalOrder
        Collections.sort(repeatedIntegers);

        // Convert back to zero-padded four-digit strings
        repeatedNumbers.clear();
        for (Integer num : repeatedIntegers) {
            // Locale.US keeps the digits ASCII so the padded string can equal a key read from
            // JSON. For example, 7 becomes "0007". Values above 9999 keep all their digits.
            String formattedNum = String.format(Locale.US, "%04d", num);
            repeatedNumbers.add(formattedNum);
        }

        // Prepare data for the bar chart
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>(); // Store repeated numbers for x-axis labels
        // Bars sit at consecutive x positions from 0, and xVals is filled in the same order. Label
        // i therefore belongs to bar i.
        int index = 0;

        for (String key : repeatedNumbers) {
            Integer value = numberCountMap.get(key);
            // The keys here are rebuilt with %04d, so a repeated value that arrived without that
            // padding (for example "123") no longer matches its map key. It is skipped rather than
            // drawn with a null count.
            if (value != null) {
                entries.add(new BarEntry(index, value));
                xVals.add(key); // Add repeated number to x-axis labels
                index++;
            }
        }

        // Create a bar dataset and assign colors
        BarDataSet dataSet = new BarDataSet(entries, "Repeat Numbers");
        int[] barColors = ColorTemplate.MATERIAL_COLORS;

        // Convert the colors array to List<Integer>
        List<Integer> colorList = new ArrayList<>();
        for (int color : barColors) {
            colorList.add(color); // Boxing the int to Integer
        }

        // Set colors to the bar dataset
        dataSet.setColors(colorList);

        // Create the BarData object
        BarData barData = new BarData(dataSet);

        // Set a custom ValueFormatter to display integer values on the bars
        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getBarLabel(BarEntry barEntry) {
                // Display the value as an integer
                return String.valueOf((int) barEntry.getY());
            }
        };

        // Every data set in barData gets the same formatter, so all bar labels use the integer
        // form.
        barData.setValueFormatter(formatter);

        // Adjust label properties
        for (IBarDataSet barDataSet : barData.getDataSets()) {

            // Set the text size for the labels
            barDataSet.setValueTextSize(12f); // Font size for the labels


            // Create a bold typeface and set it to the data set
            Typeface boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
            barDataSet.setValueTypeface(boldTypeface); // Set the typeface for bold text
        }
        // Set data to the BarChart and update it
        barChart.setData(barData);
        // Disable the chart description
        barChart.getDescription().setEnabled(false);
        // Set x-axis properties
        XAxis xAxis = barChart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals)); // Use xVals as x-axis labels
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // Set the minimum interval between labels
        xAxis.setGranularityEnabled(true); // Ensure that the interval is used
        // Dynamically set the number of labels to the size of xVals but cap the max to 25
        int labelCount = Math.min(xVals.size(), 25); // Constrain label count to 25
        // The label count is clamped to the range 2..25. For example, 0 bars give 2, 7 bars give 7
        // and 40 bars give 25.
        xAxis.setLabelCount(Math.max(labelCount, 2)); // Ensure at least 2 labels, even if fewer unique values are available

// Optionally set label text properties
        xAxis.setLabelRotationAngle(90f); // Rotate labels if needed
        xAxis.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        xAxis.setTextSize(12f); // Set text size for x-axis labels
// Set the visible range on the x-axis to a manageable number
        barChart.setVisibleXRangeMaximum(20f); // Display up to 20 bars at a time

        // Get the left Y-axis
        YAxis yAxisLeft = barChart.getAxisLeft();
// Set the label interval
        yAxisLeft.setGranularity(1f); // Set the minimum interval between labels
        yAxisLeft.setGranularityEnabled(true); // Ensure that interval is used

// Set the custom range
        float customMin = 1f;
        float customMax = 10f;

// Set the custom minimum value
        yAxisLeft.setAxisMinimum(customMin);

// Enable custom axis min and max values
        yAxisLeft.setAxisMaximum(customMax);

// Set the text size and value formatter
        yAxisLeft.setTextSize(12f); // Set text size for y-axis labels
        yAxisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Display the value as an integer
                return String.valueOf((int) value);
            }
        });

// Disable the right Y-axis (if not needed)
        YAxis yAxisRight = barChart.getAxisRight();
        yAxisRight.setEnabled(false); // Disable right Y-axis


// Enable pinch zoom and scaling
        barChart.setPinchZoom(true); // Enable pinch zoom for both X and Y-axis
        barChart.setScaleEnabled(true); // Allow x-axis to be scalable

// Disable unnecessary chart elements
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
// Hide the right Y-axis
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false); // Disable the right Y-axis
// Optionally adjust the padding around the chart to ensure labels fit
        barChart.setExtraBottomOffset(12f); // Add extra padding to ensure labels aren't cut off
        // Invalidate the chart to refresh the view
        barChart.invalidate();


    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels are converted to dp. For example, 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBanner() {
        String bannerAdId = MyApplication.getBannerAdId();

        // Check if the banner ad ID is empty or null
        if (bannerAdId == null || bannerAdId.isEmpty()) {
            Log.e(TAG, "Banner Ad ID is null or empty! Skipping ad load.");
            return; // Avoid crashing due to a null or empty ad unit ID
        }

        // Set up test devices for AdMob
        ArrayList<String> testDeviceIds = new ArrayList<>();
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Initialize the adView and set the ad unit ID
        adView = new AdView(this);
        adView.setAdUnitId(bannerAdId);

        // Remove old ad view (if any) and add the new one to the container
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Get the ad size for the current device
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Load a new ad request
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

    private void showNoInternetState() {
        // This restores the alpha lowered by the retry click.
        retryButton.setAlpha(1F);
        loadingLayout.setVisibility(GONE);
        zoomCV.setVisibility(GONE);
        barChart.setVisibility(GONE);
        noInternetText.setVisibility(VISIBLE);
        noInternetText.setText("ইন্টারনেট সংযোগ চালু নেই ! চালু করুন ।");
        noInternetIV.setVisibility(VISIBLE);
        noInternetIV.setImageResource(R.drawable.ic_internet_connection);
        retryButton.setVisibility(VISIBLE);
    }

    private void showTryAgainState() {
        retryButton.setAlpha(1F);
        loadingLayout.setVisibility(GONE);
        zoomCV.setVisibility(GONE);
        barChart.setVisibility(GONE);
        noInternetText.setVisibility(VISIBLE);
        noInternetText.setText("সার্ভার ব্যস্ত / ইন্টারনেট গতি কম ! পুনরায় চেষ্টা করুন ।");
        noInternetIV.setVisibility(VISIBLE);
        noInternetIV.setImageResource(R.drawable.error_img);
        retryButton.setVisibility(VISIBLE);
    }

    private void applyRemoteConfig() {
        // Firebase Remote Config
        mFirebaseRemoteConfig = ((MyApplication) getApplication()).getRemoteConfig();
        // Only an exact value of 1 loads the banner. Any other value hides the container.
        showBannerAd = mFirebaseRemoteConfig.getLong("admob_banner_graph_active_value") == 1;

        // Set banner view visibility based on remote config
        if (showBannerAd) {
            loadBanner();
        } else {
            adContainerView.setVisibility(View.GONE);
        }
    }

    /**
     * This runs only after the old list has loaded, so the chart is drawn only when both responses
     * succeed. A failure here shows the retry screen just as an old-list failure does.
     */
    private void fetchNewLotteryNumbers(List<String> oldNumbers) {
        // Create a request for the new JSON data
        JsonObjectRequest newNumbersRequest = new JsonObjectRequest(NEW_JSON_URL,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Determine the correct JSON key based on the option
                        String jsonKey;
                        // Option "1", "2" or "3" selects the morning, day or night key. Any other
                        // value, or a missing one, is logged and the response is dropped without
                        // touching the views.
                        if (option != null && !option.isEmpty()) {
                            int optionNumber;
                            try {
                                optionNumber = Integer.parseInt(option);
                            } catch (NumberFormatException e) {
                                Log.e("onResponse", "Invalid option value: " + option, e);
                                return;
                            }
                            switch (optionNumber) {
                                case 1:
                                    jsonKey = ML_JSON_KEY;
                                    break;
                                case 2:
                                    jsonKey = DL_JSON_KEY;
                                    break;
                                case 3:
                                    jsonKey = EL_JSON_KEY;
                                    break;
                                default:
                                    Log.e("onResponse", "Unknown option value: " + optionNumber);
                                    return;
                            }
                        } else {
                            Log.e("onResponse", "Option is null or empty.");
                            return;
                        }

                        // Extract new numbers from the JSON response
                        newNumbers = parseJsonData(response, jsonKey);

                        // Check if newNumbers is not null before updating the chart
                        if (newNumbers != null) {
                            failedText.setVisibility(GONE);
                            noFileIV.setVisibility(GONE);
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                            hideLoading();
                            // Update the chart with old and new numbers
                            zoomCV.setVisibility(VISIBLE);
                            barChart.setVisibility(VISIBLE);
                            displayChart(oldNumbers, newNumbers); // Pass old and new numbers
                        } else {
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                            hideLoading();
                            zoomCV.setVisibility(GONE);
                            barChart.setVisibility(GONE);
                            failedText.setVisibility(VISIBLE);
                            noFileIV.setVisibility(VISIBLE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Handle new JSON errors
                        hideLoading();
                        if (swipeLayout.isRefreshing()) {
                            swipeLayout.setRefreshing(false);
                        }
                        showTryAgainState();
                    }
                });

        // Add the request to the queue
        requestQueue.add(newNumbersRequest);
    }

    /**
     * The progress animation runs on a timer and is not tied to either request. It can reach 100%
     * before or after the data arrives.
     */
    private void fetchOldLotteryNumbers() {
        showLoading();
        simulateLoading();
        // Create a request for the old JSON data
        JsonObjectRequest oldNumbersRequest = new JsonObjectRequest(OLD_JSON_URL,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Extract old numbers from the JSON response
                        List<String> oldNumbers = parseJsonData(response, OLD_JSON_KEY);

                        // Check if oldNumbers is not null before calling fetchNewLotteryNumbers
                        if (oldNumbers != null) {
                            fetchNewLotteryNumbers(oldNumbers);
                        } else {
                            hideLoading();
                            zoomCV.setVisibility(GONE);
                            barChart.setVisibility(GONE);
                            failedText.setVisibility(VISIBLE);
                            noFileIV.setVisibility(VISIBLE);
                            if(swipeLayout.isRefreshing())
                            {
                                swipeLayout.setRefreshing(false);
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Handle old JSON errors
                        hideLoading();
                        if(swipeLayout.isRefreshing())
                        {
                            swipeLayout.setRefreshing(false);
                        }
                        showTryAgainState();
                    }
                });
        // Add the request to the queue
        requestQueue.add(oldNumbersRequest);
    }
    private void hideLoading() {
            loadingLayout.setVisibility(GONE);
        }

    private void closeActivity(View view) {
        finish();
        overridePendingTransition(R.anim.fadein,R.anim.fadeout); // Use custom animation

        }
    private void resetAndRetryLoad() {
        // Reset UI elements
        failedText.setVisibility(GONE);
        noFileIV.setVisibility(GONE);
        noInternetText.setVisibility(GONE);
        noInternetIV.setVisibility(GONE);
        // Check internet connection and perform network call if available
        if (NetworkUtils.isInternetAvailable(this)) {
            // A failed load left the retry button showing; a load that fails again shows it again.
            retryButton.setVisibility(GONE);
            fetchOldLotteryNumbers();
        } else {
            // No request is started on this path, so nothing else would stop the refresh
            // indicator.
            swipeLayout.setRefreshing(false);
            showNoInternetState();
        }
    }

    private void finishActivityIfRunning() {
        // This guard stops a second finish call and transition when back is pressed repeatedly.
        if (!isFinishing()) {
        finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout); // Use custom animation
        }
    }
    private List<String> parseJsonData(JSONObject jsonObject, String key) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<String>>() {}.getType();
        // optString returns "" for a missing key and Gson returns null for empty input, so a
        // missing key yields null. Callers treat that as "no file" rather than an empty list. An
        // array value comes back as its JSON text, which Gson reads into List<String>.
        return gson.fromJson(jsonObject.optString(key), listType);
    }


    private void setupBackPressedHandler() {
        // API 34 and above use the platform back dispatcher. Older versions use the androidx one.
        // Both end in finishActivityIfRunning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT, () -> finishActivityIfRunning());
        } else {
            // For API 33 and lower, use OnBackPressedDispatcher
            OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    finishActivityIfRunning();
                }
            };
            getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        }
    }

    private void showLoading() {
        loadingLayout.setVisibility(VISIBLE);
    }

    private void simulateLoading() {
        // Example simulation of loading progress
        Handler handler = new Handler(Looper.getMainLooper());
        // The single-element array lets the anonymous Runnable change a value captured from this
        // method.
        final int[] progress = {0};

        handler.post(new Runnable() {
            @Override
            public void run() {
                // There are 11 steps of 10 every 200 ms (0..100), about 2 seconds in all. The
                // runnable stops rescheduling once progress passes 100. Each call starts its own
                // chain.
                if (progress[0] <= 100) {
                    circularProgressBar.setProgress(progress[0]);
                    tvProgress.setText(String.format(Locale.US, "%d%%", progress[0]));
                    progress[0] += 10; // Increment the progress
                    handler.postDelayed(this, 200); // Post the Runnable again after 200ms
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        // adView is null when the banner is disabled or has no ad ID.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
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
}
