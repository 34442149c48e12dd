/*
 * Shows a web page whose URL and title come from the launching intent's extras. Before loading, it
 * checks connectivity through NetworkUtils and asks HttpHeaderGet for the URL's status code. Only
 * a 200 result loads the page into the WebView; any other outcome shows an error panel with a
 * retry button. onCreate, the retry button and pull-to-refresh all lead into fetchWebUrls. Once a
 * page loads, MyChromeClient drives the progress overlay and reveals the WebView, and MyBrowser
 * stops the refresh spinner and swaps in an inline error page when the main frame fails.
 */
package com.galralia.sangbadlottery;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Locale;

public class Common_Web_Activity extends BaseActivity {

    /**
     * Set from the "url" extra in fetchWebUrls, and overwritten with the WebView's current URL
     * when a main-frame error occurs.
     */
    String url;
    TextView title;
    private WebView myWebView;
    private SwipeRefreshLayout swipeLayout;
    private TextView noInternetText, tvProgress;
    private Button retryButton;
    private ImageView noInternetIV;
    private ProgressBar circularProgressBar;

    /**
     * Progress overlay holding the circular bar and percentage label; the error states hide it,
     * and it is hidden again when progress reaches 100.
     */
    private RelativeLayout loadingLayout;

    // Entry points used by the shared dispatcher classes.
    static void runRetryLoad(Common_Web_Activity activity) {
        activity.retryLoad();
    }

    static void runNavigationFinish(Common_Web_Activity activity, View view) {
        activity.closeFromNavigation(view);
    }

    static void runBackPressedFinish(Common_Web_Activity activity) {
        activity.finishIfNotFinishing();
    }

    /**
     * Hides the overlay and WebView so that only the message, the connection icon and the retry
     * button show. It leaves the swipe spinner alone, so retryLoad stops the spinner itself before
     * calling this.
     */
    private void showNoInternetState() {
        retryButton.setAlpha(1f);
        loadingLayout.setVisibility(View.GONE);
        myWebView.setVisibility(View.GONE);
        noInternetText.setVisibility(View.VISIBLE);
        noInternetText.setText("ইন্টারনেট সংযোগ চালু নেই ! চালু করুন ।");
        noInternetIV.setVisibility(View.VISIBLE);
        noInternetIV.setImageResource(R.drawable.ic_internet_connection);
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Same layout as showNoInternetState, but with a different message and the error image;
     * fetchWebUrls uses it when the extras or the url extra are missing.
     */
    private void showTryAgainState() {
        retryButton.setAlpha(1f);
        loadingLayout.setVisibility(View.GONE);
        myWebView.setVisibility(View.GONE);
        noInternetText.setVisibility(View.VISIBLE);
        noInternetText.setText("সার্ভার ব্যস্ত / ইন্টারনেট গতি কম ! পুনরায় চেষ্টা করুন ।");
        noInternetIV.setVisibility(View.VISIBLE);
        noInternetIV.setImageResource(R.drawable.error_img);
        retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called right after super.onCreate so that the fade animation applies to this activity's
        // entry.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.activity_web_all);

        applyInsets(findViewById(R.id.rootLayout));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The navigation icon closes the activity with the fade exit instead of running the
        // default up navigation.
        toolbar.setNavigationOnClickListener(this::closeFromNavigation);

        title = findViewById(R.id.title);
        swipeLayout = findViewById(R.id.swipe_container);
        noInternetText = findViewById(R.id.noInternetText);
        noInternetIV = findViewById(R.id.noInternetIV);
        myWebView = findViewById(R.id.webView);
        retryButton = findViewById(R.id.retryButton);
        circularProgressBar = findViewById(R.id.circularProgressBar);
        tvProgress = findViewById(R.id.tvProgress);
        loadingLayout = findViewById(R.id.loadingLayout);

        // Pull-to-refresh reuses retryLoad, so a refresh with no connection ends in the offline
        // panel rather than a spinner that keeps running.
        swipeLayout.setOnRefreshListener(this::retryLoad);

        // With no connection, no status request is made and the offline panel shows at once.
        if (NetworkUtils.isInternetAvailable(this)) {
            fetchWebUrls();
        } else {
            showNoInternetState();
        }

        // Unlike retryLoad, this path makes the loading overlay visible itself before fetching,
        // because fetchWebUrls never shows it.
        retryButton.setOnClickListener(
                view -> {
                    // Dimmed as tap feedback. Both state methods restore full alpha if the retry
                    // fails again.
                    retryButton.setAlpha(0.5f);
                    if (NetworkUtils.isInternetAvailable(Common_Web_Activity.this)) {
                        loadingLayout.setVisibility(View.VISIBLE);
                        noInternetText.setVisibility(View.GONE);
                        noInternetIV.setVisibility(View.GONE);
                        retryButton.setVisibility(View.GONE);
                        fetchWebUrls();
                    } else {
                        showNoInternetState();
                    }
                });

        // Registered last, after the views are bound, so that back closes the screen.
        setupBackPressedHandler();
    }

    /**
     * The View parameter is unused; it exists so the method matches View.OnClickListener and can
     * be passed as this::closeFromNavigation.
     */
    private void closeFromNavigation(View v) {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * The swipe spinner stays on until onPageFinished, 100% progress or a non-200 status turns it
     * off. With no connection nothing would end it, so it is stopped here.
     */
    private void retryLoad() {
        if (NetworkUtils.isInternetAvailable(Common_Web_Activity.this)) {
            noInternetText.setVisibility(View.GONE);
            noInternetIV.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            fetchWebUrls();
        } else {
            swipeLayout.setRefreshing(false);
            showNoInternetState();
        }
    }

    /**
     * Reads the extras again on every call, so each retry requests the same url and title. The
     * local title and url shadow the fields; this.title is the TextView.
     */
    private void fetchWebUrls() {
        Bundle bundle = getIntent().getExtras();

        String title;
        if (bundle != null) {
            String url = bundle.getString("url");
            this.url = url;
            title = bundle.getString("title");
            this.title.setText(title);
            if (url != null) {
                // Posts to the main looper so that the listener's view updates run on the UI
                // thread, whatever thread HttpHeaderGet calls back on.
                Handler mainHandler = new Handler(Looper.getMainLooper());

                // Fetch the header status using the helper method
                HttpHeaderGet.fetchHeaderStatus(url, new HttpHeaderGet.HttpHeaderListener() {
                    @Override
                    public void onHeaderReceived(int statusCode) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Only an exact 200 loads the page. A 301 redirect or a 503, for
                                // example, falls through to the error panel.
                                if (statusCode == 200) {
                                    myWebView.loadUrl(url);
                                    // Runs on every successful fetch, so each retry applies the
                                    // settings again, clears the cache and installs new client
                                    // instances.
                                    setupWebView();
                                    Log.d("ContentValues", "URL STATUS NEW: " + statusCode);
                                } else {
                                    Log.d("ContentValues", "URL STATUS NEW: " + statusCode);

                                    // Needed when pull-to-refresh started this fetch; otherwise
                                    // the spinner would keep going over the error panel.
                                    if (swipeLayout.isRefreshing()) {
                                        swipeLayout.setRefreshing(false);
                                    }
                                    loadingLayout.setVisibility(View.GONE);
                                    myWebView.setVisibility(View.GONE);
                                    noInternetText.setVisibility(View.VISIBLE);
                                    // Same panel as showTryAgainState, except that this message
                                    // text contains a line break.
                                    noInternetText.setText("সার্ভার ব্যস্ত / ইন্টারনেট গতি কম !\n পুনরায় চেষ্টা করুন ।");
                                    noInternetIV.setVisibility(View.VISIBLE);
                                    noInternetIV.setImageResource(R.drawable.error_img);
                                    retryButton.setAlpha(1f);
                                    retryButton.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                });

            } else {
                // The extras exist but carry no url, so there is nothing to request.
                showTryAgainState();
            }

        } else {
            // The activity was started without any extras.
            showTryAgainState();
        }
    }

    public class MyBrowser extends WebViewClient {

        /**
         * Only stops the refresh spinner; MyChromeClient makes the WebView visible when progress
         * reaches 100.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }

        }

        // This method is called when an error occurs during the page loading process.
        public void loadErrorPage(WebView webView) {
            // Clears the current page before the inline HTML replaces it.
            webView.loadUrl("about:blank");
            final String customErrorPageHtml =
                    "<html>"
                            + "<head>  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">  <style type=\"text/css\"> "
                            + "      #btn{"
                            + "       color:white;"
                            + "       background-color:#4285f4; "
                            + "       border:none; "
                            + "       padding:5px 32px; "
                            + "       margin-top:10px;"
                            + "       text-decoration:none; "
                            + "       }"
                            + "       #div1{ "
                            + "       width:auto; "
                            + "       height:auto; "
                            + "       margin-left:10px; "
                            + "       }"
                            + "    </style>"
                            + "</head>"
                            + "<body>"
                            + "<br><br><br><br>"
                            + "<div align=\"center\">    "
                            + "<img src=\"file:///android_res/drawable/error_img.png\" width=\"75px\" height=\"75px\" alt=\"this is image\"/>"
                            + "<br>    <p>Oops,<br> Server Busy / Slow Internet!</p> "
                            + "</div>"
                            + "<div id=\"div1\">  "
                            + "<th>Suggestions:<th>    <ul>        <li>Your data speed may be slow</li>"
                            + "      <li>Make sure you have a data connection</li>"
                            + "       <li>Reload this web page later</li>"
                            + "    </ul></div></body></html>";

            // With a null base URL the page has no origin of its own; the img tag points at the
            // packaged drawable through an android_res file URL.
            webView.loadDataWithBaseURL(null, customErrorPageHtml, "text/html", "UTF-8", null);

            // Optionally, you can invalidate the WebView to trigger a refresh
            webView.invalidate();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedError(
                WebView view, WebResourceRequest request, WebResourceError error) {
            // Failures in subresources such as images or scripts are ignored, so one broken asset
            // does not replace the whole page.
            if (!request.isForMainFrame()) return;
            url = myWebView.getUrl();
            loadErrorPage(view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    private void setupWebView() {
        myWebView.getSettings().setLoadsImagesAutomatically(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setDisplayZoomControls(false);
        // The cache is cleared and caching is turned off, so each load and refresh fetches fresh
        // content from the network.
        myWebView.clearCache(true);
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.getSettings().setSaveFormData(true);
        myWebView.setWebViewClient(new MyBrowser());
        myWebView.setWebChromeClient(new MyChromeClient());

        // Pull-to-refresh is enabled only at scrollY 0. Anywhere lower on the page, a downward
        // swipe scrolls the page instead of reloading it.
        myWebView.setOnScrollChangeListener(
                new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(
                            View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        swipeLayout.setEnabled(scrollY == 0);
                    }
                });
    }

    public class MyChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100; a value of 42 sets the bar to 42 and the label to
            // "42%". Locale.US keeps the digits ASCII whatever the device locale.
            circularProgressBar.setProgress(newProgress);
            tvProgress.setText(String.format(Locale.US, "%d%%", newProgress));

            // This is the only place that makes the WebView visible again after an error state or
            // a retry has hidden it.
            if (newProgress == 100) {
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
                loadingLayout.setVisibility(View.GONE);
                myWebView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * On API 34 and above the platform OnBackInvokedDispatcher is used; below that, the AndroidX
     * dispatcher is used. Both finish the activity, so back never steps through WebView history.
     */
    private void setupBackPressedHandler() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getOnBackInvokedDispatcher()
                    .registerOnBackInvokedCallback(
                            android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                            this::finishIfNotFinishing);
        } else {
            OnBackPressedCallback callback =
                    new OnBackPressedCallback(true) { // 'true' means this callback is enabled by default
                        @Override
                        public void handleOnBackPressed() {
                            finishIfNotFinishing();
                        }
                    };
            // Tied to this activity as lifecycle owner, so the callback is removed when the
            // activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, callback);
        }
    }

    /**
     * Guards against a second finish and a repeated transition when back fires again, or after the
     * toolbar has already closed the screen.
     */
    private void finishIfNotFinishing() {
        // Only finish if activity is not already finishing
        if (!isFinishing()) {
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }
}
