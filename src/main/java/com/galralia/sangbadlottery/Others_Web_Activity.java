/*
 * Shows a web page in a WebView, taking the page address and toolbar title from the launching
 * intent's "url" and "title" extras. Before loading, it checks connectivity and then probes the
 * address through HttpHeaderGet. Only a 200 result loads the page. Any other result, a missing
 * address or no network switches to an error panel with a retry button. The retry button,
 * pull-to-refresh and the static entry points all restart the same path through fetchWebUrls. The
 * progress callbacks in MyChromeClient then hide the loading overlay and reveal the WebView once
 * loading reaches 100.
 */
package com.galralia.sangbadlottery;

import static android.content.ContentValues.TAG;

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
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Locale;

public class Others_Web_Activity extends BaseActivity {

    private ProgressBar circularProgressBar;
    /**
     * Set from the intent extra on each fetch, and overwritten with the WebView's current address
     * when a main-frame load fails.
     */
    String url;
    TextView title;
    private RelativeLayout loadingLayout;
    private TextView tvProgress;
    private SwipeRefreshLayout swipeLayout;
    private TextView noInternetText;
    private ImageView noInternetIV;
    private WebView myWebView;
    private Button retryButton;

    // Entry points used by the shared dispatcher classes.
    static void retryLoad(Others_Web_Activity activity) {
        activity.onRefresh();
    }

    static void finishWithTransition(Others_Web_Activity activity, View view) {
        activity.onNavigationClick(view);
    }

    static void finishIfNotFinishing(Others_Web_Activity activity) {
        activity.onBackPressedAction();
    }

    public class MyChromeClient extends WebChromeClient {
        private MyChromeClient() {
        }

        /**
         * Drives the circular bar and its percentage label. At 100 the loading overlay is replaced
         * by the WebView, which is the only place in this class that makes the WebView visible
         * after a retry.
         */
        public void onProgressChanged(WebView webView, int newProgress) {
            circularProgressBar.setProgress(newProgress);
            // Locale.US keeps the digits Western regardless of the device locale, for example
            // "42%".
            tvProgress.setText(String.format(Locale.US, "%d%%", newProgress));
            if (newProgress == 100) {
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
                loadingLayout.setVisibility(View.GONE);
                myWebView.setVisibility(View.VISIBLE);
            }

        }
    }

    public class MyBrowser extends WebViewClient {
        private MyBrowser() {
        }

        /**
         * This is one of three places that stop the swipe spinner, together with the 100% progress
         * callback and the non-200 branch, so a refresh started by swiping always has some path
         * that ends it.
         */
        public void onPageFinished(WebView webView, String pageUrl) {
            super.onPageFinished(webView, pageUrl);
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
        }

        public void onPageStarted(WebView webView, String pageUrl, Bitmap bitmap) {
            super.onPageStarted(webView, pageUrl, bitmap);
        }

        /**
         * This runs for any failed request the WebView reports; only a main frame failure replaces
         * the whole page with the error page. The failing URL is kept in url.
         */
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            if (!webResourceRequest.isForMainFrame()) return;
            url = myWebView.getUrl();
            loadErrorPage(webView);
        }

        public void loadErrorPage(WebView webView) {
            webView.loadUrl("about:blank");
            webView.loadDataWithBaseURL(null, "<html><head>  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">  <style type=\"text/css\">       #btn{       color:white;       background-color:#4285f4;        border:none;        padding:5px 32px;        margin-top:10px;       text-decoration:none;        }       #div1{        width:auto;        height:auto;        margin-left:10px;        }    </style></head><body><br><br><br><br><div align=\"center\">    <img src=\"file:///android_res/drawable/error_img.png\" width=\"75px\" height=\"75px\" alt=\"this is image\"/><br>    <p>Oops,<br> Server Busy / Slow Internet!</p> </div><div id=\"div1\">  <th>Suggestions:<th>    <ul>        <li>Your data speed may be slow</li>      <li>Make sure you have a data connection</li>       <li>Reload this web page later</li>    </ul></div></body></html>", "text/html", "UTF-8", null);
            webView.invalidate();
        }

        /**
         * Every link, whatever its host, is loaded inside this WebView instead of being handed to
         * another app, because returning true tells the WebView the request is handled.
         */
        public boolean shouldOverrideUrlLoading(WebView webView, String pageUrl) {
            webView.loadUrl(pageUrl);
            return true;
        }
    }

    /**
     * Hides both the loading overlay and the WebView, so this panel is the only thing left on
     * screen. It also restores the retry button's full opacity after the dimmed pressed state.
     */
    private void showNoInternetState() {
        retryButton.setAlpha(1.0f);
        loadingLayout.setVisibility(View.GONE);
        myWebView.setVisibility(View.GONE);
        noInternetText.setVisibility(View.VISIBLE);
        noInternetText.setText("ইন্টারনেট সংযোগ চালু নেই ! চালু করুন ।");
        noInternetIV.setVisibility(View.VISIBLE);
        noInternetIV.setImageResource(R.drawable.ic_internet_connection);
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * This is the same panel as showNoInternetState, but with the server-error text and
     * error_img.
     */
    private void showTryAgainState() {
        retryButton.setAlpha(1.0f);
        loadingLayout.setVisibility(View.GONE);
        myWebView.setVisibility(View.GONE);
        noInternetText.setVisibility(View.VISIBLE);
        noInternetText.setText("সার্ভার ব্যস্ত / ইন্টারনেট গতি কম ! পুনরা\u09df চেষ্টা করুন ।");
        noInternetIV.setVisibility(View.VISIBLE);
        noInternetIV.setImageResource(R.drawable.error_img);
        retryButton.setVisibility(View.VISIBLE);
    }

    public void onCreate(Bundle bundle) 
    {
        super.onCreate(bundle);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.activity_web_all);
        applyInsets(findViewById(R.id.rootLayout)); // from BaseActivity

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


         if (getSupportActionBar() != null) {
          getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationOnClickListener(this::onNavigationClick);


        title = findViewById(R.id.title);
        swipeLayout = findViewById(R.id.swipe_container);
        noInternetText = findViewById(R.id.noInternetText);
        noInternetIV = findViewById(R.id.noInternetIV);
        myWebView = findViewById(R.id.webView);
        retryButton = findViewById(R.id.retryButton);
        circularProgressBar = findViewById(R.id.circularProgressBar);
        tvProgress = findViewById(R.id.tvProgress);


        loadingLayout = findViewById(R.id.loadingLayout);


        swipeLayout.setOnRefreshListener(this::onRefresh);
        // When the network is unavailable at start, fetchWebUrls is never reached, so the title
        // stays unset until a retry succeeds.
        if (NetworkUtils.isInternetAvailable(Others_Web_Activity.this) ) {
            fetchWebUrls();
        } else {
            showNoInternetState();
        }
        retryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Dimming gives feedback that the press was taken. Every error panel path sets the
                // alpha back to 1.0.
                retryButton.setAlpha(0.5f);
                if (NetworkUtils.isInternetAvailable(Others_Web_Activity.this)) {
                    // Only the loading overlay is shown here. The WebView stays hidden until
                    // MyChromeClient reports 100% progress.
                    loadingLayout.setVisibility(View.VISIBLE);
                    noInternetText.setVisibility(View.GONE);
                    noInternetIV.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    fetchWebUrls();
                    return;
                }
                showNoInternetState();
            }
        });
        // Modern Back Handling
        setupBackPressedHandler();
    }

    // =========================
    // Modern Back Handling
    // =========================
    private void setupBackPressedHandler() {

        // UPSIDE_DOWN_CAKE is API 34. From that level the platform dispatcher is used, and older
        // versions fall back to the AndroidX callback, which is enabled from the start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    this::onBackPressedAction
            );

        } else {

            OnBackPressedCallback callback =
                    new OnBackPressedCallback(true) {
                        @Override
                        public void handleOnBackPressed() {
                            onBackPressedAction();
                        }
                    };

            getOnBackPressedDispatcher().addCallback(this, callback);
        }
    }

    private void onBackPressedAction() {

        // The isFinishing check means repeated back events while the activity is closing do not
        // call finish or the transition again.
        if (!isFinishing()) {

            finish();

            overridePendingTransition(
                    R.anim.fadein,
                    R.anim.fadeout
            );
        }
    }

    /**
     * Unlike the retry button, this does not show the loading overlay. The swipe spinner is the
     * only progress cue until the page finishes or the status probe fails.
     */
    private void onRefresh() {

        if (NetworkUtils.isInternetAvailable(this)) {

            noInternetText.setVisibility(View.GONE);

            noInternetIV.setVisibility(View.GONE);

            retryButton.setVisibility(View.GONE);

            fetchWebUrls();

        } else {

            // The spinner must be stopped here, because this branch never reaches fetchWebUrls or
            // the WebView callbacks that would otherwise clear it.
            swipeLayout.setRefreshing(false);

            showNoInternetState();
        }
    }

    private void onNavigationClick(View v) {

        // Unlike onBackPressedAction, this closes without checking isFinishing.
        finish();

        overridePendingTransition(
                R.anim.fadein,
                R.anim.fadeout
        );
    }

    /**
     * This runs after each 200 probe result, so the settings and both clients are applied again on
     * every refresh or retry.
     */
    private void setupWebView() {
        this.myWebView.getSettings().setLoadsImagesAutomatically(true);
        this.myWebView.getSettings().setJavaScriptEnabled(true);
        this.myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.myWebView.getSettings().setBuiltInZoomControls(true);
        this.myWebView.getSettings().setDisplayZoomControls(false);
        this.myWebView.clearCache(true);
        // Together with clearCache(true) above, every load is fetched from the network.
        this.myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.myWebView.getSettings().setDomStorageEnabled(true);
        this.myWebView.getSettings().setUseWideViewPort(true);
        // DOM storage and a wide viewport let pages that rely on localStorage and on their own
        // viewport meta tag render as they would in a browser.
        this.myWebView.getSettings().setSaveFormData(true);
        this.myWebView.setWebViewClient(new MyBrowser());
        this.myWebView.setWebChromeClient(new MyChromeClient());
        this.myWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Pull-to-refresh only while the page is scrolled to the top
                swipeLayout.setEnabled(scrollY == 0);
            }
        });
    }

    /**
     * Reads the extras on every call, so refreshes always go back to the address the activity was
     * started with, not to a page reached by following links.
     */
    private void fetchWebUrls() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String pageUrl = extras.getString("url");
            this.url = pageUrl;
            String titleName = extras.getString("title");
            // The title is set before the address is checked, so a missing "url" extra still shows
            // the given title above the error panel.
            this.title.setText(titleName);
            if (pageUrl != null) {
                // The status callback may arrive off the UI thread, so it is posted to the main
                // looper before any view is touched.
                HttpHeaderGet.fetchHeaderStatus(pageUrl, statusCode -> new Handler(Looper.getMainLooper()).post(new Runnable() {

                    public void run() {

                        if (statusCode == 200) {
                            // The page loads only when the probe reports exactly 200. A redirect
                            // status such as 301, or any other code, goes to the error panel
                            // instead.
                            myWebView.loadUrl(pageUrl);
                            setupWebView();
                            Log.d(TAG, "URL STATUS NEW: " + statusCode);

                        } else {
                            Log.d(TAG, "URL STATUS NEW: " + statusCode);
                            if (swipeLayout.isRefreshing()) {
                                swipeLayout.setRefreshing(false);
                            }
                            // This matches showTryAgainState except for the line break in the
                            // message, and it also stops the swipe spinner when a refresh
                            // triggered the probe.
                            loadingLayout.setVisibility(View.GONE);
                            myWebView.setVisibility(View.GONE);
                            noInternetText.setVisibility(View.VISIBLE);
                            noInternetText.setText("সার্ভার ব্যস্ত / ইন্টারনেট গতি কম !\n পুনরা\u09df চেষ্টা করুন ।");
                            noInternetIV.setVisibility(View.VISIBLE);
                            noInternetIV.setImageResource(R.drawable.error_img);
                            retryButton.setAlpha(1.0f);
                            retryButton.setVisibility(View.VISIBLE);
                        }
                    }
                }));
                 // Returning here skips the fallback below. The panel for this path is decided
                 // later by the asynchronous status callback.
                 return;
            }
        }
        // Reached only when the intent has no extras or no "url" extra, so there is nothing to
        // load.
        showTryAgainState();
    }
}
