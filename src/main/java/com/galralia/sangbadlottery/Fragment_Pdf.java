/*
 * Downloads a PDF whose name is built from today's date, trying one base URL and then a second. It
 * renders the PDF's first page to a bitmap and shows it in a zoomable PhotoView, with loading,
 * offline, try-again and failure screens. After the views are bound, a network check leads to
 * fetchPdfUrls, which starts DownloadPdfRunnable on a new thread. The runnable streams the file
 * into the cache as temp.pdf, reporting progress, and checks and renders it, posting every view
 * change back through runOnUiThread. The retry button and pull-to-refresh repeat the network check
 * and the download, and onDestroy removes the cached file.
 */
package com.galralia.sangbadlottery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Holds the views bound in onViewCreated; fetchPdfUrls hands them to the runnable, which changes
 * them only through posts to the UI thread.
 */
public class Fragment_Pdf extends Fragment {
    /**
     * Argument keys for the two base URLs; the runnable appends the date and ".PDF" to each value.
     */
    private static final String ARG_PDF_URL = "url";
    private static final String ARG_PDF_URL2 = "url2";
    private PhotoView photoView;
    private Button retryButton;
    private ProgressBar circularProgressBar;
    private TextView tvProgress;
    private SwipeRefreshLayout swipeLayout;
    private Context mContext;
    private TextView noInternetText;
    private TextView failedText;
    private ImageView noFileIV;
    private ImageView noInternetIV;
    /**
     * Points at the cache file temp.pdf, the same path every download attempt writes, so onDestroy
     * can remove whatever is left there.
     */
    private File temporaryFile;
    private RelativeLayout loadingLayout;

    // Entry points used by the shared dispatcher classes.
    static void retryPdfLoad(Fragment_Pdf fragment) {
        fragment.retryPdfLoad();
    }

    /**
     * Both URLs go into the arguments bundle rather than fields, so they are still available after
     * the system recreates the fragment.
     */
    public static Fragment_Pdf newInstance(String url, String url2) {
        Fragment_Pdf fragment = new Fragment_Pdf();
        Bundle args = new Bundle();
        args.putString(ARG_PDF_URL, url);
        args.putString(ARG_PDF_URL2, url2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for CheckNetwork; requireContext throws if the fragment is not yet attached.
        this.mContext = requireContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__pdf, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The file may be absent if no download started or a failed attempt already deleted it.
        if (temporaryFile != null && temporaryFile.exists()) {
            boolean deleted = temporaryFile.delete();
            Log.d("ContentValues", deleted ? "Temporary File Deleted" : "Temporary File Delete Failed");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        failedText = view.findViewById(R.id.failedText);
        noFileIV = view.findViewById(R.id.noFileIV);
        noInternetText = view.findViewById(R.id.noInternetText);
        noInternetIV = view.findViewById(R.id.noInternetIV);
        swipeLayout = view.findViewById(R.id.swipe_refresh);
        photoView = view.findViewById(R.id.photoView);
        retryButton = view.findViewById(R.id.retryButton);
        circularProgressBar = view.findViewById(R.id.circularProgressBar);
        tvProgress = view.findViewById(R.id.tvProgress);
        loadingLayout = view.findViewById(R.id.loadingLayout);

        // The loader is shown at 0% before the network check, so a later offline screen must hide
        // it again.
        loadingLayout.setVisibility(View.VISIBLE);
        circularProgressBar.setProgress(0);
        tvProgress.setText("0%");

        swipeLayout.setOnRefreshListener(this::retryPdfLoad);

        // Pull-to-refresh is only allowed while the page is scrolled to the top
        photoView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> swipeLayout.setEnabled(scrollY == 0));
        // With no live activity, no download starts and the retry listener below is never
        // attached.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }

        if (CheckNetwork()) {
            fetchPdfUrls();
        } else {
            showNoInternetState();
        }

        // Resets the loader and restarts the download, much as retryPdfLoad does, but it leaves
        // the failure text and icon untouched.
        retryButton.setOnClickListener(view1 -> {
            if (CheckNetwork()) {
                noInternetText.setVisibility(View.GONE);
                noInternetIV.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                circularProgressBar.setProgress(0);
                tvProgress.setText("0%");
                fetchPdfUrls();
            } else {
                showNoInternetState();
            }
        });
    }

    /**
     * Shared by pull-to-refresh and the static entry point. When offline it stops the refresh
     * spinner itself, because no runnable will start; when online, the runnable's run stops it
     * once both attempts are over.
     */
    private void retryPdfLoad() {
        failedText.setVisibility(View.GONE);
        noFileIV.setVisibility(View.GONE);

        if (CheckNetwork()) {
            noInternetText.setVisibility(View.GONE);
            noInternetIV.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            circularProgressBar.setProgress(0);
            tvProgress.setText("0%");
            fetchPdfUrls();
        } else {
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
            showNoInternetState();
        }
    }

    /**
     * Offline screen; it shares its text and image views with showTryAgainState and differs only
     * in the message and drawable.
     */
    private void showNoInternetState() {
        retryButton.setAlpha(1f);
        loadingLayout.setVisibility(View.GONE);
        photoView.setVisibility(View.GONE);

        noInternetText.setVisibility(View.VISIBLE);
        noInternetText.setText("\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u099a\u09be\u09b2\u09c1 \u09a8\u09c7\u0987 ! \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09c1\u09a8 \u0964");
        noInternetIV.setVisibility(View.VISIBLE);
        noInternetIV.setImageResource(R.drawable.ic_internet_connection);
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Shown by fetchPdfUrls when the fragment has no arguments bundle.
     */
    private void showTryAgainState() {
        retryButton.setAlpha(1f);
        loadingLayout.setVisibility(View.GONE);
        photoView.setVisibility(View.GONE);

        noInternetText.setVisibility(View.VISIBLE);
        noInternetText.setText("\u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u09ac\u09cd\u09af\u09b8\u09cd\u09a4 / \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0997\u09a4\u09bf \u0995\u09ae ! \u09aa\u09c1\u09a8\u09b0\u09be\u09df \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8 \u0964");
        noInternetIV.setVisibility(View.VISIBLE);
        noInternetIV.setImageResource(R.drawable.error_img);
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * On Android Q and later, only an active network with Wi-Fi or cellular transport counts as
     * connected, and any other transport reads as offline. Older versions accept any available
     * active network. A missing ConnectivityManager gives false.
     */
    private boolean CheckNetwork() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Network network = cm.getActiveNetwork();
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                return capabilities != null &&
                        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
            } else {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isAvailable();
            }
        }
        return false;
    }

    /**
     * If both URL strings are null, no thread starts and the loader stays on screen.
     */
    private void fetchPdfUrls() {
        Bundle args = getArguments();
        if (args != null) {
            String url = args.getString(ARG_PDF_URL);
            String url2 = args.getString(ARG_PDF_URL2);
            // The non-short-circuit | evaluates both operands, but the result is the same as ||.
            if (url != null | url2 != null) {
                // The file every download writes, which onDestroy removes.
                temporaryFile = new File(requireContext().getCacheDir(), "temp.pdf");
                // getContext() is passed in, and the runnable casts it to AppCompatActivity for
                // every UI post, so the host activity must be one.
                DownloadPdfRunnable runnable = new DownloadPdfRunnable(getContext(), photoView, circularProgressBar, tvProgress, loadingLayout, failedText, noFileIV, noInternetText, noInternetIV, swipeLayout, url, url2);
                // The download runs off the main thread because Android refuses network access on
                // the main thread.
                new Thread(runnable).start();
                Log.d("ContentValues", "PDF URL STRING: " + url);
                Log.d("ContentValues", "PDF URL STRING: " + url2);
            }
        } else {
            showTryAgainState();
        }
    }

    /**
     * Keeps the context weakly and the views strongly; run tries both URLs in order and reports
     * the outcome through the show* methods.
     */
    public static class DownloadPdfRunnable implements Runnable {
        private final WeakReference<Context> contextRef;
        private final PhotoView photoView;
        private final ProgressBar circularProgressBar;
        private final TextView tvProgress;
        private final SwipeRefreshLayout swipeLayout;
        private final RelativeLayout loadingLayout;
        private final String url;
        private final String url2;
        private final TextView failedText;
        private final ImageView noFileIV;
        private final TextView noInternetText;
        private final ImageView noInternetIV;
        /**
         * Set only after a successful display; showLoadFailure deletes it if set.
         */
        private File temporaryFile;

        public DownloadPdfRunnable(Context context, PhotoView photoView, ProgressBar circularProgressBar, TextView tvProgress, RelativeLayout loadingLayout, TextView failedText, ImageView noFileIV, TextView noInternetText, ImageView noInternetIV, SwipeRefreshLayout swipeLayout, String url, String url2) {
            this.contextRef = new WeakReference<>(context);
            this.photoView = photoView;
            this.failedText = failedText;
            this.noFileIV = noFileIV;
            this.noInternetText = noInternetText;
            this.noInternetIV = noInternetIV;
            this.circularProgressBar = circularProgressBar;
            this.tvProgress = tvProgress;
            this.loadingLayout = loadingLayout;
            this.swipeLayout = swipeLayout;
            this.url = url;
            this.url2 = url2;
        }

        @Override
        public void run() {
            // If the context has already been collected, the runnable returns without touching any
            // view.
            Context context = contextRef.get();
            if (context == null) return;
            // The PDF file name is the current date (India time) in ddMMyy form
            Date today = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("ddMMyy", Locale.US);
            formatter.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            String todayDate = formatter.format(today);
            // With base B, the request goes to B followed by six date digits and ".PDF".
            String pdfUrl = url + todayDate + ".PDF";
            String pdfUrl2 = url2 + todayDate + ".PDF";
            // The second URL is tried only when the first attempt returns false for any reason: a
            // bad status, an I/O error, a file that is too small or one that won't render.
            boolean success = downloadAndDisplayPdf(context, pdfUrl);
            if (!success) {
                success = downloadAndDisplayPdf(context, pdfUrl2);
            }
            // The failure screen is posted before the spinner reset, and both run on the UI thread
            // in that order.
            if (!success) {
                ((AppCompatActivity) context).runOnUiThread(this::showLoadFailure);
            }
            ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                public void run() {
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                    }
                }
            });
        }

        /**
         * Downloads pdfUrl into cache/temp.pdf, posting progress as it goes, then accepts the file
         * only if it exceeds 10240 bytes and displayPdf succeeds. It returns true only on that
         * path, and every exception becomes false after logging.
         */
        private boolean downloadAndDisplayPdf(Context context, String pdfUrl) {
            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                urlConnection = (HttpURLConnection) new URL(pdfUrl).openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();
                // Any status other than 200 counts as failure, and no file is written.
                if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e("ContentValues", "Server returned HTTP " + urlConnection.getResponseCode());
                    return false;
                }
                // getContentLength gives -1 when the server sends no length, which the check below
                // replaces.
                int pdfSize = urlConnection.getContentLength();
                // Assumed size for progress when the server sends no content length
                if (pdfSize <= 0) {
                    pdfSize = 1_000_000;
                }
                // Each attempt overwrites the same cache file, so the second URL replaces whatever
                // the first left behind.
                File pdfFile = new File(context.getCacheDir(), "temp.pdf");
                outputStream = new FileOutputStream(pdfFile);
                inputStream = urlConnection.getInputStream();
                byte[] buffer = new byte[4096];
                int byteDownloaded = 0;
                int read;
                int progress;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                    byteDownloaded += read;
                    // Widening to long avoids int overflow once byteDownloaded passes about 21.4
                    // MB. Example: 409600 bytes of 1638400 gives 40960000 / 1638400 = 25%.
                    progress = (int) (((long) byteDownloaded * 100) / pdfSize);
                    progress = Math.max(0, progress);
                    int finalProgress = progress;
                    ((AppCompatActivity) context).runOnUiThread(() -> {
                            circularProgressBar.setProgress(finalProgress);
                            tvProgress.setText(String.format(Locale.US, "%d%%", finalProgress));
                    });
                }
                outputStream.flush();
                // Anything of 10 * 1024 = 10240 bytes or less, or a file that cannot be shown as a
                // PDF, counts as a failed download. It is deleted and false is returned, so run()
                // falls through to the second URL.
                if (pdfFile.exists() && pdfFile.length() > 10 * 1024 && displayPdf(pdfFile, context)) {
                    // Records the file that showLoadFailure deletes if it is set.
                    temporaryFile = pdfFile;
                    ((AppCompatActivity) context).runOnUiThread(this::showLoadedPdf);
                    return true;
                } else {
                    Log.e("ContentValues", "Downloaded file is too small or corrupted.");
                    if (pdfFile.exists() && !pdfFile.delete()) {
                        Log.e("ContentValues", "Failed to delete corrupted file.");
                    }
                    return false;
                }
            } catch (FileNotFoundException e) {
                Log.e("ContentValues", "File not found: " + e.getMessage());
                return false;
            } catch (IOException e) {
                Log.e("ContentValues", "Error downloading file: " + e.getMessage());
                return false;
            } finally {
                try {
                    if (inputStream != null) inputStream.close();
                    if (outputStream != null) outputStream.close();
                    if (urlConnection != null) urlConnection.disconnect();
                } catch (IOException e) {
                    Log.e("ContentValues", "Error closing streams: " + e.getMessage());
                }
            }
        }

        /** False when the file cannot be rendered as a PDF. */
        private boolean displayPdf(File pdfFile, Context context) {
            if (!(context instanceof AppCompatActivity) || ((AppCompatActivity) context).isDestroyed()) {
                Log.w("Fragment_Pdfview", "Context is invalid or activity is destroyed, skipping image load");
                return true;
            }
            ((Activity) context).runOnUiThread(this::showPdfView);
            // The descriptor is closed also when the renderer cannot open the file.
            try (ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)) {
                // The PdfRenderer constructor throws IOException for a file that is not a valid
                // PDF, giving false, and the caller then deletes the file.
                PdfRenderer pdfRenderer = new PdfRenderer(fileDescriptor);
                PdfRenderer.Page page = pdfRenderer.openPage(0);
                // Scales the page by 2.2 for sharper zoom. Example: a 612x792 page becomes a
                // 1346x1742 ARGB_8888 bitmap of about 9.4 MB at 4 bytes per pixel.
                int width = (int) (page.getWidth() * 2.2);
                int height = (int) (page.getHeight() * 2.2);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                ((AppCompatActivity) context).runOnUiThread(() -> {
                    // No disk caching, and the size is fixed to the view's size when the post
                    // runs.
                    RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                            .override(photoView.getWidth(), photoView.getHeight());
                    // The activity can be destroyed between posting and running, so this is
                    // checked again before Glide is given the context.
                    if (((AppCompatActivity) context).isDestroyed()) {
                        Log.w("Fragment_Pdfview", "Activity destroyed, skipping image load");
                        return;
                    }
                    Glide.with(context).asBitmap().load(bitmap).transition(BitmapTransitionOptions.withCrossFade(300))
                            .apply(requestOptions).into(photoView);
                });
                // The bitmap is fully drawn before this point, so closing the page, then the
                // renderer, does not affect the posted load.
                page.close();
                pdfRenderer.close();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Also hides failure items left from an earlier attempt before the image appears.
         */
        void showPdfView() {
            failedText.setVisibility(View.GONE);
            noFileIV.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
        }

        /**
         * Posted after a full success, repeating the visibility set by showPdfView.
         */
        void showLoadedPdf() {
            photoView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }

        /**
         * Failure screen for both URLs failing; unlike the fragment's offline and try-again
         * screens, it uses failedText and noFileIV and shows no retry button.
         */
        void showLoadFailure() {
            if (temporaryFile != null && temporaryFile.exists()) {
                boolean deleted = temporaryFile.delete();
                Log.d("ContentValues", deleted ? "Temporary File Deleted" : "Temporary File Delete Failed");
            }
            loadingLayout.setVisibility(View.GONE);
            photoView.setVisibility(View.GONE);
            failedText.setVisibility(View.VISIBLE);
            noFileIV.setVisibility(View.VISIBLE);
        }
    }
}
