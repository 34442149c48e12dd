/*
 * Shows one web page whose URL and title come from the launching intent, with separate states for
 * loading, no internet and server error. At creation, and again on each retry, it checks
 * connectivity and then asks HttpHeaderGet for the URL's status. Only a 200 loads the page and
 * configures the WebView; any other status shows the error panel. MyChromeClient moves the
 * progress display and reveals the WebView at 100 percent, and MyBrowser swaps in an inline error
 * page when the main frame fails. Back, toolbar navigation and swipe refresh come in through the
 * shared dispatcher classes and the static run methods.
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

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.activity.OnBackPressedCallback;

import java.util.Locale;

public class Today_Web_Activity extends BaseActivity  {

    /**
     * Hidden by every error state and made visible only when MyChromeClient reports progress of
     * 100.
     */
    private WebView myWebView;
    TextView title;
    private SwipeRefreshLayout swipeLayout;
    private Button retryButton;
    private ImageView noInternetIV;
    private TextView noInternetText;
    /**
     * Set from the intent's url extra in fetchWebUrls, and overwritten with the WebView's current
     * URL when a main-frame error occurs.
     */
    String url;

    private ProgressBar circularProgressBar;
    private TextView tvProgress;

    /**
     * Hidden by both error states and by progress reaching 100; only the retry button's click
     * makes it visible again.
     */
    private RelativeLayout loadingLayout;

    // Entry points used by the shared dispatcher classes.
    public static void runBackPressedFinish(Today_Web_Activity activity) {
        // Reached from BackInvokeDispatcher's default branch on API 34 and later, where this
        // activity registers id 18.
        activity.finishIfNotFinishing();
    }

    /**
     * Reached from CallbackDispatcher's default branch when the swipe layout, registered with id
     * 10, is pulled down.
     */
    public static void runRetryLoad(Today_Web_Activity activity) {
        activity.retryLoad();
    }

    /**
     * Reached from ClickDispatcher's default branch through the toolbar listener registered with
     * id 13.
     */
    public static void runNavigationFinish(Today_Web_Activity activity, View view) {
        activity.closeFromNavigation(view);
    }

    /**
     * Puts the retry button back to full alpha after the click handler dimmed it to 0.5, and hides
     * the overlay and the WebView so only the message, the icon and the button show. It does not
     * stop a running refresh spinner; retryLoad does that before it calls this.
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
     * Used when the intent has no extras or no url extra, and shows the same layout with the error
     * image in place of the connection icon.
     */
    private void showTryAgainState() {
        retryButton.setAlpha(1f);
        loadingLayout.setVisibility(View.GONE);
        myWebView.setVisibility(View.GONE);
        noInternetText.setVisibility(View.VISIBLE);
        noInternetText.setText(
                "সার্ভার ব্যস্ত / ইন্টারনেট গতি কম ! পুনরায় চেষ্টা করুন ।"
        );
        noInternetIV.setVisibility(View.VISIBLE);
        noInternetIV.setImageResource(R.drawable.error_img);
        retryButton.setVisibility(View.VISIBLE);

    }

    /**
     * Reads the intent extras again on every call, so each retry checks the same URL again. The
     * title is set before the null check on url, so the title appears even when the error state
     * follows.
     */
    private void fetchWebUrls(){
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String url = extras.getString("url");
            this.url = url;
            String titleName = extras.getString("title");
            title.setText(titleName);

            if (url != null){

                // The page is loaded only once the status check has reported back.
                HttpHeaderGet.fetchHeaderStatus(url, new HttpHeaderGet.HttpHeaderListener() {
                    @Override
                    public void onHeaderReceived(int statusCode) {
                        // Posting to the main looper keeps every view change on the UI thread,
                        // whichever thread delivers the status.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Only an exact 200 loads; a 301 or a 404, for example, goes to
                                // the error branch. loadUrl is issued before setupWebView, and
                                // each successful check applies the settings and clears the cache
                                // again.
                                if (statusCode == 200) {
                                    myWebView.loadUrl(url);
                                    setupWebView();
                                    Log.d(TAG, "URL STATUS NEW: " + statusCode);
                                } else {
                                    Log.d(TAG, "URL STATUS NEW: " + statusCode);
                                    // The spinner is stopped here because no page load follows in
                                    // this branch to stop it in onPageFinished.
                                    if(swipeLayout.isRefreshing()){
                                        swipeLayout.setRefreshing(false);
                                    }
                                    loadingLayout.setVisibility(View.GONE);
                                    myWebView.setVisibility(View.GONE);
                                    noInternetText.setVisibility(View.VISIBLE);
                                    noInternetText.setText(
                                            "সার্ভার ব্যস্ত / ইন্টারনেট গতি কম !\n পুনরায় চেষ্টা করুন ।"
                                    );
                                    noInternetIV.setVisibility(View.VISIBLE);
                                    noInternetIV.setImageResource(R.drawable.error_img);
                                    retryButton.setAlpha(1f);
                                    retryButton.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                    }

                });

            }else {
                showTryAgainState();
            }
        }else {
            showTryAgainState();
        }
    }

    /**
     * The view argument is only there to fit the dispatcher's signature; the fade animation is set
     * straight after finish so it applies to this close.
     */
    private void closeFromNavigation(View view) {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * The swipe-refresh path. Unlike the retry button, it does not show the loading overlay, and
     * offline it stops the spinner first, since nothing else would.
     */
    private void retryLoad() {
        if (NetworkUtils.isInternetAvailable(this)){
            noInternetText.setVisibility(View.GONE);
            noInternetIV.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            fetchWebUrls();
        }else {
            swipeLayout.setRefreshing(false);
            showNoInternetState();
        }
    }

    /**
     * The isFinishing check means a back event delivered again during closing does not call finish
     * a second time or set the transition again.
     */
    private void finishIfNotFinishing() {
        if (!isFinishing()) {
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }

    private void setupBackPressedHandler() {
        // From API 34 the platform back callback is used. Id 18 has no case in
        // BackInvokeDispatcher, so it falls to the default branch, which calls
        // runBackPressedFinish. Older versions register an OnBackPressedCallback with the same finish-once
        // behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    new BackInvokeDispatcher(this, 18));
        } else {
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (!isFinishing()) {
                        finish();
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                    }
                }
            };
            // Passing the activity as lifecycle owner ties the callback to this activity, so it is
            // removed when the activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, callback);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the quicker fade becomes this activity's enter
        // animation.
        overridePendingTransition(R.anim.fadeinfast, R.anim.fadeoutfast);
        setContentView(R.layout.activity_web_all);
        applyInsets(findViewById(R.id.rootLayout));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Id 13 has no case in ClickDispatcher, so the click falls through to its default and
        // closes this activity.
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 13)
        );

        title = findViewById(R.id.title);

        swipeLayout = findViewById(R.id.swipe_container);

        noInternetText = findViewById(R.id.noInternetText);
        noInternetIV = findViewById(R.id.noInternetIV);

        myWebView = findViewById(R.id.webView);
        retryButton = findViewById(R.id.retryButton);

        circularProgressBar = findViewById(R.id.circularProgressBar);
        tvProgress = findViewById(R.id.tvProgress);

        loadingLayout = findViewById(R.id.loadingLayout);

        // Id 10 has no onRefresh case, so the default calls runRetryLoad here.
        swipeLayout.setOnRefreshListener(new CallbackDispatcher(this, 10));

        // If offline at start, the WebView is never configured and stays hidden until a retry gets
        // a 200.
        if (NetworkUtils.isInternetAvailable(this)) {
            fetchWebUrls();

        } else {
            showNoInternetState();
        }

        // Unlike the swipe path, this shows the loading overlay before it fetches again.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dimmed as pressed feedback; both state methods set it back to 1.
                retryButton.setAlpha(0.5f);
                if (NetworkUtils.isInternetAvailable(Today_Web_Activity.this)){
                    loadingLayout.setVisibility(View.VISIBLE);
                    noInternetText.setVisibility(View.GONE);
                    noInternetIV.setVisibility(View.GONE);
                    retryButton.setVisibility(View.GONE);
                    fetchWebUrls();
                } else {
                    showNoInternetState();
                }
            }
        });
        setupBackPressedHandler();
    }


    /**
     * Runs after every 200 response. clearCache(true) together with LOAD_NO_CACHE makes each load
     * fetch the page fresh instead of from cache.
     */
    private void setupWebView(){
        myWebView.getSettings().setLoadsImagesAutomatically(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setDisplayZoomControls(false);
        myWebView.clearCache(true);
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.getSettings().setSaveFormData(true);
        myWebView.setWebViewClient(new MyBrowser());
        myWebView.setWebChromeClient(new MyChromeClient());

        myWebView.setOnScrollChangeListener(new WebView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Pull-to-refresh only works with the page at the very top; for example scrollY 0
                // enables it and scrollY 120 disables it, so a downward drag in the middle of the
                // page scrolls the page.
                swipeLayout.setEnabled(scrollY == 0);
            }
        });

    }




    public class MyBrowser extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Stops the spinner once any page finishes, including the inline error page.
            if(swipeLayout.isRefreshing()){
                swipeLayout.setRefreshing(false);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failures of subresources such as images or scripts are ignored; only a main-frame
            // failure replaces the page.
            if (!request.isForMainFrame()) return;
            // Records the WebView's URL just before the error page replaces it.
            url = myWebView.getUrl();
            loadErrorPage(view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded inside this same WebView, and returning true tells the WebView
            // the load is already handled.
            view.loadUrl(url);
            return true;
        }
        /**
         * Loads about:blank first and then the inline HTML with a null base URL; its image points
         * to an app drawable through a file URL.
         */
        public void loadErrorPage(WebView webView) {
            webView.loadUrl("about:blank");
            String customHtml = "<html><head>  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">  <style type=\"text/css\">       #btn{       color:white;       background-color:#4285f4;        border:none;        padding:5px 32px;        margin-top:10px;       text-decoration:none;        }       #div1{        width:auto;        height:auto;        margin-left:10px;        }    </style></head><body><br><br><br><br><div align=\"center\">    <img src=\"file:///android_res/drawable/error_img.png\" width=\"75px\" height=\"75px\" alt=\"this is image\"/><br>    <p>Oops,<br> Server Busy / Slow Internet!</p> </div><div id=\"div1\">  <th>Suggestions:<th>    <ul>        <li>Your data speed may be slow</li>      <li>Make sure you have a data connection</li>       <li>Reload this web page later</li>    </ul></div></body></html>";

            webView.loadDataWithBaseURL(null, customHtml, "text/html", "UTF-8", null);
            webView.invalidate();

        }
    }
    public class MyChromeClient extends WebChromeClient {
        public MyChromeClient() {
        }
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and goes straight into the bar.
            circularProgressBar.setProgress(newProgress);
            // Locale.US keeps the digits ASCII on any device locale; for example 45 becomes "45%".
            tvProgress.setText(String.format(Locale.US, "%d%%", newProgress));
            // Only at exactly 100 is the overlay hidden and the WebView shown; the inline error
            // page also reaches 100, so it gets revealed the same way.
            if(newProgress == 100){
                if(swipeLayout.isRefreshing()){
                    swipeLayout.setRefreshing(false);
                }
                loadingLayout.setVisibility(View.GONE);
                myWebView.setVisibility(View.VISIBLE);
            }
        }
    }

}
