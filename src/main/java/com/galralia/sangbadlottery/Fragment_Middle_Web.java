/*
 * Shows a single web page whose address arrives in the fragment's arguments under "url", with
 * loading, offline and error states around it. On view creation, swipe-to-refresh and retry, it
 * checks connectivity, then asks HttpHeaderGet for the address's HTTP status. Only a 200 leads to
 * configuring and loading the WebView; every other outcome shows a Bengali message, an icon and a
 * retry button. MyChromeClient reveals the WebView and hides the loading overlay when progress
 * reaches 100, while MyBrowser stops the refresh spinner and swaps failed main-frame loads for an
 * inline HTML error page.
 */
package com.galralia.sangbadlottery;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.net.HttpURLConnection;
import java.util.Locale;

public class Fragment_Middle_Web extends Fragment {
    private TextView failedText, noInternetText;
    private ImageView noFileIV, noInternetIV;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Stays hidden while a page loads; MyChromeClient makes it visible once progress reports 100.
     */
    private WebView myWebView;
    private ProgressBar circularProgressBar;
    private TextView tvProgress;
    private RelativeLayout loadingLayout;
    private Button retryButton;
    /**
     * Package-private; onReceivedError stores the WebView's current URL here before it shows the
     * error page.
     */
    String url;

    public Fragment_Middle_Web() {
        // no-arg constructor
    }

    // Entry points used by the shared dispatcher classes.
    static void refreshContent(Fragment_Middle_Web fragment) {
        // Static wrapper so code holding only a fragment reference can reach the private
        // refreshContent.
        fragment.refreshContent();
    }



    /**
     * Offline state, reached whenever CheckNetwork returns false. It does not stop the swipe
     * spinner itself; refreshContent does that before calling it.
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
     * Used when the arguments bundle or its "url" entry is missing. It differs from the offline
     * state only in its message and image.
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

    /**
     * Reports only whether an active network exists, not whether the server is reachable;
     * fetchWebUrls' status check covers reachability. requireContext throws if the fragment is not
     * attached.
     */
    private boolean CheckNetwork() {
        // Check Internet Connection
        final ConnectivityManager connectivityManager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // for api level 29 or above
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                // Only Wi-Fi or cellular transports count, so an active network reporting neither,
                // such as Ethernet, is treated as offline.
                return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));

            } else {
                // for api level less than 29
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                // Older API path uses NetworkInfo.isAvailable on the active network, with no
                // transport filter.
                return info != null && info.isAvailable();
            }
        }
        return false;
    }

    /**
     * Reads the address from the arguments and checks its status before anything is loaded. The
     * listener may run on any thread, so the result is posted to the main looper before any view
     * is touched.
     */
    private void fetchWebUrls() {

        // Access arguments passed to the Fragment (if any)
        Bundle args = getArguments();
        if (args != null) {
            // Arguments exist

            String url = args.getString("url");

            if (url != null) {

                Log.d(ContentValues.TAG, "PDF URL STRING: " + url);
                // Check the URL's HTTP status before loading it
                HttpHeaderGet.fetchHeaderStatus( url, new HttpHeaderGet.HttpHeaderListener() {
                    @Override
                    public void onHeaderReceived(int statusCode) {

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {

                                // Only exactly 200 loads the page. A 204, or a 301 if the header
                                // check reports redirects as such, falls to the error branch.
                                if (statusCode == HttpURLConnection.HTTP_OK) {

                                    myWebView.loadUrl(url);
                                    // Installs the settings and both clients on the WebView.
                                    setupWebView();

                                    Log.d(ContentValues.TAG, "URL STATUS NEW: " + statusCode);
                                } else {

                                    Log.d(ContentValues.TAG, "URL STATUS NEW: " + statusCode);

                                    // No page load will follow, so nothing else would stop a
                                    // spinner started by a swipe.
                                    if (swipeLayout.isRefreshing()){
                                        swipeLayout.setRefreshing(false);
                                    }

                                    loadingLayout.setVisibility(View.GONE);
                                    myWebView.setVisibility(View.GONE);

                                    noInternetText.setVisibility(View.VISIBLE);
                                    // Same content as showTryAgainState but with a line break, and
                                    // it also clears the refresh spinner.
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

                showTryAgainState();
            }

        } else {
            // No arguments passed to the Fragment
            showTryAgainState();

        }
    }

    /**
     * Runs for swipe-to-refresh and the static entry point. It shows the loading overlay and hides
     * the error views so that only the outcome of this fetch is visible.
     */
    private void refreshContent() {

        if (CheckNetwork()) {
            loadingLayout.setVisibility(View.VISIBLE);
            noInternetText.setVisibility(View.GONE);
            noInternetIV.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            fetchWebUrls();

        }else {

            // Offline means no page callback will ever end the refresh, so the spinner is cleared
            // here.
            swipeLayout.setRefreshing(false);
            showNoInternetState();
        }

    }

    public static Fragment_Middle_Web newInstance(String url) {
        Fragment_Middle_Web fragmentMiddleWeb = new Fragment_Middle_Web();
        Bundle args = new Bundle();
        // Same key fetchWebUrls reads. Fragment arguments are kept when the system recreates the
        // fragment, so the address survives recreation.
        args.putString("url", url);
        fragmentMiddleWeb.setArguments(args);
        return fragmentMiddleWeb;
    }

    @Override
    @SuppressLint("SuspiciousIndentation")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_fragment_middle_web, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {


        // Every later method uses these views, so refreshes and retries depend on this lookup
        // having run.
        failedText = view.findViewById(R.id.failedText);
        noFileIV = view.findViewById(R.id.noFileIV);
        noInternetText = view.findViewById(R.id.noInternetText);
        noInternetIV = view.findViewById(R.id.noInternetIV);
        swipeLayout = view.findViewById(R.id.swipe_refresh);
        myWebView = view.findViewById(R.id.webView);

        circularProgressBar = view.findViewById(R.id.circularProgressBar);
        tvProgress = view.findViewById(R.id.tvProgress);
        loadingLayout = view.findViewById(R.id.loadingLayout);
        retryButton = view.findViewById(R.id.retryButton);

       // swipe & refresh
        swipeLayout.setOnRefreshListener(this::refreshContent);

        // Initial load. Unlike refreshContent, it does not change the loading overlay or the error
        // views.
        if (CheckNetwork()) {
            fetchWebUrls();

        } else {
            showNoInternetState();
        }



        //-------------------------// Retry Button Click Stars \\-------------------------//
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dims the button as feedback that it was pressed. Both state methods restore full
                // opacity when they show it again.
                retryButton.setAlpha(0.5f);

                // Same steps as refreshContent, except the swipe spinner is not touched because a
                // button press never starts it.
                if (CheckNetwork()) {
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
        //-------------------------// Retry Button Click Ends \\-------------------------//

    }

    /**
     * WebViewClient installed by setupWebView; it handles page completion, main-frame errors and
     * link navigation.
     */
    public class MyBrowser extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            //----------------------------------------------------//
            if (swipeLayout.isRefreshing()){
                // Also fires after the inline error page finishes, so a failed refresh still ends
                // the spinner.
                swipeLayout.setRefreshing(false);
            }
            //----------------------------------------------------//

        }

        public void loadErrorPage(WebView view) {

            view.loadUrl("about:blank");
            String htmlData =

                    "<html><head>" +
                            "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
                            "  <style type=\"text/css\">" +
                            "       #btn{" +
                            "       color:white;" +
                            "       background-color:#4285f4; " +
                            "       border:none; " +
                            "       padding:5px 32px; " +
                            "       margin-top:10px;" +
                            "       text-decoration:none; " +
                            "       }" +
                            "       #div1{" +
                            "        width:auto;" +
                            "        height:auto;" +
                            "        margin-left:10px;" +
                            "        }" +
                            "    </style>" +
                            "</head>" +


                            "<body>" +
                            "<br><br><br><br>" +
                            "<div align=\"center\">" +

                            "    <img src=\"file:///android_res/drawable/error_img.png\" width=\"75px\" height=\"75px\" alt=\"this is image\"/>" +
                            "<br>" +
                            "    <p>Oops,<br> Server Busy / Slow Internet!</p> " +
                            "</div>" +
                            "<div id=\"div1\">" +
                            "  <th>Suggestions:<th>" +
                            "    <ul>" +

                            "        <li>Your data speed may be slow</li>" +
                            "      <li>Make sure you have a data connection</li>" +
                            "       <li>Reload this web page later</li>" +

                            "    </ul>" +
                            "</div>" +


                            "</body>" +


                            "</html>";


            view.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
            // Requests a redraw so the replacement content is drawn.
            view.invalidate();
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failures of subresources such as images or scripts leave the page as it is; only a
            // failed top-level document is replaced.
            if (!request.isForMainFrame()) return;

            // Captured before loadErrorPage replaces the content and the WebView's URL changes.
            url = myWebView.getUrl();
            loadErrorPage(view);
        }

        /**
         * Every link is loaded in this same WebView, and returning true stops the default handling
         * of the navigation.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Render all urls in the current webview
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Drives the circular progress bar and reveals the WebView when loading ends.
     */
    public class MyChromeClient extends WebChromeClient {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Update the progress bar with the current progress value
            if (isAdded() && (getActivity() != null)) {
                circularProgressBar.setProgress(newProgress);
                // Locale.US keeps the digits ASCII: a progress of 45 is shown as "45%".
                tvProgress.setText(String.format(Locale.US, "%d%%", newProgress));

                // The WebView is shown only at 100, so it stays hidden for the whole load,
                // including the load of the error page.
                if (newProgress == 100) {
                    // Page loading is complete, stop the refresh indicator and show the page
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                    }
                    loadingLayout.setVisibility(View.GONE);
                    myWebView.setVisibility(View.VISIBLE);

                }
            }
        }
    }

    /**
     * Runs after every successful status check, so each refresh installs fresh clients and clears
     * the cache again.
     */
    private void setupWebView() {

        myWebView.getSettings().setLoadsImagesAutomatically(true);
        myWebView.getSettings().setJavaScriptEnabled(true);

        myWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setDisplayZoomControls(false);
        // Clear the cache
        myWebView.clearCache(true);

        // Combined with the cache clear above, every load is fetched from the network.
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        myWebView.getSettings().setDomStorageEnabled(true);
        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.getSettings().setSaveFormData(true);
        myWebView.setWebViewClient(new MyBrowser());
        myWebView.setWebChromeClient(new MyChromeClient());

        myWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Swipe-to-refresh is enabled only at the top of the page. At scrollY 120 it is
                // disabled, so a downward swipe scrolls the page instead of refreshing it.
                if (scrollY == 0) {
                    swipeLayout.setEnabled(true);
                } else {
                    swipeLayout.setEnabled(false);
                }
            }

        });

    }


}
