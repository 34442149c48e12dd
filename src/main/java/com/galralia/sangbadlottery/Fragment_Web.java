/*
 * A fragment that shows one web page, whose address comes from the "url" argument set by
 * newInstance. Once the view exists it checks connectivity, and reloadWebUrls sends a HEAD request
 * on a background thread through HttpHeaderGet. Back on the main thread, it loads the page only
 * for status 200 and otherwise shows an error panel. The retry button and swipe-to-refresh both
 * run this same check-and-load path. During a load, MyChromeClient drives the progress overlay and
 * MyBrowser replaces main-frame failures with inline error HTML, while downloads are handed to
 * DownloadManager after a storage permission check on API 33 and below.
 */
package com.galralia.sangbadlottery;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.net.HttpURLConnection;
import java.util.Locale;

/**
 * The view fields are assigned in onViewCreated and then read by the inner clients, listeners and
 * posted callbacks, so none of them may be touched before the view is created.
 */
public class Fragment_Web extends Fragment {
    private TextView failedText, noInternetText, tvProgress;
    private ImageView noFileIV, noInternetIV;
    private SwipeRefreshLayout swipeLayout;
    private WebView myWebView;
    private ProgressBar circularProgressBar;
    private RelativeLayout loadingLayout;
    private Button retryButton;
    /**
     * Written by MyBrowser.onReceivedError with the WebView's current address; reloadWebUrls
     * declares its own local of the same name and reads the argument bundle instead.
     */
    String url;

    /**
     * Registered as a field initializer, which satisfies the rule that registerForActivityResult
     * be called before the fragment is created; every result is routed to onPermissionResult.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);

    /**
     * Only inflates the layout, with attachToRoot false because the fragment manager attaches it;
     * all wiring waits for onViewCreated.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__web, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // These lookups must come first, because the listeners and the initial load below read
        // these fields.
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

        // Add a SwipeRefreshListener to the SwipeRefreshLayout
        swipeLayout.setOnRefreshListener(this::retryConnection);

        // Load the URL when a connection is available
        if (isNetworkConnected())
            reloadWebUrls();
        else
            showNoInternetState();

        // Mirrors retryConnection, except that it dims the button and has no swipe spinner to
        // stop.
        retryButton.setOnClickListener(view1 -> {
            // Dimmed as press feedback; showNoInternetState and showTryAgainState put it back to
            // full opacity.
            retryButton.setAlpha(0.5f); // 50% opacity
            // The loading overlay is shown before the header check, and the check's callback may
            // replace it with the error panel.
            if (isNetworkConnected()){
                loadingLayout.setVisibility(LinearLayout.VISIBLE);
                noInternetText.setVisibility(LinearLayout.GONE);
                noInternetIV.setVisibility(LinearLayout.GONE);
                retryButton.setVisibility(LinearLayout.GONE);
                reloadWebUrls();
            }
            else
                showNoInternetState();
        });
    }

    /**
     * Swipe-to-refresh callback. When offline, it must clear the spinner itself because no page
     * load will follow. When online, the spinner is cleared later by onPageFinished, by
     * onProgressChanged at 100, or by the non-200 branch of reloadWebUrls.
     */
    void retryConnection() {
            if (isNetworkConnected()) {
                loadingLayout.setVisibility(LinearLayout.VISIBLE);
                noInternetText.setVisibility(LinearLayout.GONE);
                noInternetIV.setVisibility(LinearLayout.GONE);
                retryButton.setVisibility(LinearLayout.GONE);
                reloadWebUrls();
            }
            else {
                swipeLayout.setRefreshing(false);
                showNoInternetState();
            }
    }

    /**
     * Stores the address under "url", the key reloadWebUrls reads; a fragment created any other
     * way has no arguments and lands in showTryAgainState.
     */
    public static Fragment_Web newInstance(String url) {
        final Fragment_Web fragment = new Fragment_Web();
        final Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Declared as an inner class so its callbacks can reach the fragment's views and url field.
     */
    public class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Keeps every followed link inside this WebView; returning true tells WebView the host
            // has handled the navigation.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload runs for every failed resource; only a main page failure swaps in
            // the error page.
            if (!request.isForMainFrame()) return;
            // With no url parameter in this overload, this assigns the fragment's url field.
            url = myWebView.getUrl(); //get the current URL
            loadErrorPage(view);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every finished page, including the inline error page, so a pending swipe
            // spinner always stops.
            if(swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
        }

        public void loadErrorPage(WebView view) {
            // Navigates away from the failed page before the inline HTML is loaded below.
            view.loadUrl("about:blank");
            String errorHtml =
                    "<html><head>" +
                            "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
                            "  <style type=\"text/css\">" +
                            "       #btn{" +
                            "       color:white;" +
                            "       background-color:#4285f4;" +
                            "        border:none;" +
                            "        padding:5px 32px;" +
                            "        margin-top:10px;" +
                            "       text-decoration:none;" +
                            "        }" +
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
                            "    <img src=\"file:///android_res/drawable/error_img.png\" width=\"75px\" height=\"75px\" alt=\"this is image\"/><br>" +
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
                            "</body></html>";
            // Load the error page into the WebView
            view.loadDataWithBaseURL(null, errorHtml, "text/html", "UTF-8", null);
            // Requests a redraw of the WebView.
            view.invalidate();
        }
    }

    /**
     * Inner class so progress updates can drive the fragment's overlay views.
     */
    public class MyChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress can still arrive after the fragment has left its activity; such updates are
            // dropped.
            if (isAdded() && getActivity() != null) {
                circularProgressBar.setProgress(newProgress);
                // Locale.US keeps ASCII digits even when LocaleManager has changed the default
                // locale; for example, 42 becomes "42%".
                tvProgress.setText(String.format(Locale.US, "%d%%", newProgress));
                // Only completion hides the overlay, and it also re-shows the WebView, which an
                // earlier error state may have set to GONE.
                if(newProgress == 100) {
                    if(swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
                    loadingLayout.setVisibility(LinearLayout.GONE);
                    myWebView.setVisibility(LinearLayout.VISIBLE);
                }
            }
        }
    }

    /**
     * Swaps the WebView and loading overlay for the message, icon and a fully opaque retry button;
     * showTryAgainState and the non-200 branch of reloadWebUrls build the same panel.
     */
    private void showNoInternetState() {
        retryButton.setAlpha(1.0f);
        loadingLayout.setVisibility(LinearLayout.GONE);
        myWebView.setVisibility(LinearLayout.GONE);
        noInternetText.setVisibility(LinearLayout.VISIBLE);
        noInternetText.setText("ইন্টারনেট সংযোগ চালু নেই ! চালু করুন ।");
        noInternetIV.setVisibility(LinearLayout.VISIBLE);
        noInternetIV.setImageResource(R.drawable.ic_internet_connection);
        retryButton.setVisibility(LinearLayout.VISIBLE);
    }

    /**
     * Same layout as showNoInternetState but with the server-busy text and image; used when no URL
     * argument exists.
     */
    private void showTryAgainState() {
        retryButton.setAlpha(1.0f);
        loadingLayout.setVisibility(LinearLayout.GONE);
        myWebView.setVisibility(LinearLayout.GONE);
        noInternetText.setVisibility(LinearLayout.VISIBLE);
        noInternetText.setText("সার্ভার ব্যস্ত / ইন্টারনেট গতি কম ! পুনরায় চেষ্টা করুন ।");
        noInternetIV.setVisibility(LinearLayout.VISIBLE);
        noInternetIV.setImageResource(R.drawable.error_img);
        retryButton.setVisibility(LinearLayout.VISIBLE);
    }

    /**
     * Runs on every successful header check, so the settings, both clients and both listeners are
     * reapplied on each reload.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        myWebView.getSettings().setLoadsImagesAutomatically(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setDisplayZoomControls(false);
        // Clearing the cache and setting LOAD_NO_CACHE makes every load go to the network instead
        // of showing stored copies.
        myWebView.clearCache(true);
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        myWebView.getSettings().setDomStorageEnabled(true);
        // Together with built-in zoom and hidden zoom buttons, the wide viewport gives pinch zoom
        // without on-screen controls.
        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.getSettings().setSaveFormData(true);
        myWebView.setWebViewClient(new MyBrowser());
        myWebView.setWebChromeClient(new MyChromeClient());
        // Called when the page links to content the WebView cannot display itself; this handler
        // skips the download if the fragment is detached.
        myWebView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            Context context = getContext();
            if (context == null) return;
            // Write permission is requested only on API 33 and below when it is missing; otherwise
            // the download starts at once.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            else {
                // Start the download
                startFileDownload(url, userAgent, contentDisposition, mimeType);
            }
        });
        // Pull-to-refresh is allowed only at scroll position 0, so dragging down inside a scrolled
        // page scrolls it instead of reloading.
        myWebView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            swipeLayout.setEnabled(scrollY == 0);
        });
    }

    /**
     * Builds a DownloadManager request that saves the file into the public Downloads folder and
     * shows a notification that stays after completion.
     */
    private void startFileDownload( String url, String userAgent,  String contentDisposition, String mimeType) {
        final Context context = getContext();
        if (context == null) return;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        // Forwards the WebView's cookies for this URL and its user agent, so the download request
        // carries the same session as the page.
        final String cookies = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("cookie", cookies);
        request.addRequestHeader("User-Agent", userAgent);
        request.setDescription("Downloading File...");
        // The name is guessed from the URL, Content-Disposition and MIME type, and the same name
        // is used for the title and the saved file.
        request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS , URLUtil.guessFileName(url, contentDisposition, mimeType));
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The toast below is shown even when no DownloadManager service is returned.
        if (dm != null) dm.enqueue(request);
        Toast.makeText(context, "Downloading File", Toast.LENGTH_LONG).show();
    }

    /**
     * On API 29 and above, true requires the active network to have Wi-Fi or cellular transport,
     * so, for example, an Ethernet-only link returns false. Older versions accept any available
     * active network. requireContext throws if the fragment is detached.
     */
    private boolean isNetworkConnected() {
        final ConnectivityManager cm = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final Network network = cm.getActiveNetwork();
                final NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                return capabilities != null &&
                        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
            } else {
                final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isAvailable();
            }
        } else {
            return false;
        }
    }

    /**
     * A missing argument bundle or a missing "url" entry both lead to showTryAgainState.
     * Otherwise, the HEAD result is posted to the main looper because HttpHeaderGet calls back on
     * its worker thread and views may only be touched on the UI thread.
     */
    private void reloadWebUrls() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String url = arguments.getString("url");
            if (url != null) {
                Log.d(TAG, "PDF URL STRING: " + url);
                HttpHeaderGet.fetchHeaderStatus(url, statusCode -> {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Only an exact 200 loads the page; for example, 404, or -1 from a failed
                        // connection, goes to the error panel.
                        if (statusCode == HttpURLConnection.HTTP_OK) {
                            myWebView.loadUrl(url);
                            initWebView();
                            Log.d(TAG, "URL STATUS NEW: " + statusCode);
                        } else {
                            Log.d(TAG, "URL STATUS NEW: " + statusCode);
                            // Matches showTryAgainState but with a line break in the message, and
                            // also stops the swipe spinner, since this path ends without a page
                            // load.
                            if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
                            loadingLayout.setVisibility(LinearLayout.GONE);
                            myWebView.setVisibility(LinearLayout.GONE);
                            noInternetText.setVisibility(LinearLayout.VISIBLE);
                            noInternetText.setText("সার্ভার ব্যস্ত / ইন্টারনেট গতি কম !\n পুনরায় চেষ্টা করুন ।");
                            noInternetIV.setVisibility(LinearLayout.VISIBLE);
                            noInternetIV.setImageResource(R.drawable.error_img);
                            retryButton.setAlpha(1.0f);
                            retryButton.setVisibility(LinearLayout.VISIBLE);
                        }
                    });
                });
            }
            else showTryAgainState();
        }
        else showTryAgainState();
    }

    /**
     * Only reports the outcome as a toast; requireContext throws if the result arrives while the
     * fragment is detached.
     */
    void onPermissionResult(Boolean isGranted){
        final Context context = requireContext();
        final String message = isGranted ? "Permission Granted" : "Permission denied";
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
