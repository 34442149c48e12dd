/*
 * Robolectric tests that run the same checks over the three web screens in SCREENS, each started
 * with url and title extras as the menu and search screens pass them. A page counts as loaded when
 * the shadow WebView's last loaded URL equals it; because the screens check the URL with a HEAD
 * request first, the tests wait for that rather than asserting at once. Progress and frame errors
 * are simulated by calling the WebChromeClient and WebViewClient the screen registered on the
 * shadow. setOnline swaps the active network's capabilities; it is package-visible so
 * TodayActivityTest reuses it, and @After always restores online.
 * onlyAFailedMainFrameShowsTheErrorPage is static so it can be applied to any loaded WebView.
 */
package com.galralia.sangbadlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The three web screens load a page only after its HEAD check answers 200; offline; back. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest extends TestSupport {

    /**
     * Compared with startsWith, so the busy panel may add more text after these words.
     */
    private static final String BUSY = "সার্ভার ব্যস্ত";
    private static final String OFFLINE = "ইন্টারনেট সংযোগ চালু নেই ! চালু করুন ।";
    /**
     * The first test pairs each entry by index with its row of pages, so this order and that table
     * must change together.
     */
    private static final List<Class<? extends Activity>> SCREENS = List.of(Today_Web_Activity.class, Common_Web_Activity.class, Others_Web_Activity.class);
    private FirebaseRemoteConfig rc;

    @Before
    public void config() {
        rc = TestSupport.awaitRemoteConfig();
        setOnline(true);
    }

    @After
    public void online() {
        // An offline test that fails midway would otherwise leave the network off for every test
        // after it.
        setOnline(true);
    }

    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A capabilities object with no transport type stands for offline; adding
        // TRANSPORT_CELLULAR makes the same active network count as online.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Started as Menu_Activity and the search screens start them: extras url and title. */
    private static Activity start(Class<? extends Activity> screen, String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // A null url puts no extras at all, title included, which is how the missing-URL case
        // reaches the screens.
        if (url != null) intent.putExtra("url", url).putExtra("title", title);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void eachScreenLoadsThePageThatPassedTheHeadCheckShowsProgressAndClosesWithTheFade() {
        // Rows follow SCREENS: yesterday's results, the horoscope with a fixed title, and the
        // terms page.
        String[][] pages = {{rc.getString("yesterday_url"), rc.getString("yesterday_text_title")},
                {rc.getString("today_horoscope_url"), "আজকের শুভ রাশি"}, {rc.getString("terms_url"), rc.getString("terms_text_title")}};
        for (int i = 0; i < SCREENS.size(); i++) {
            String url = pages[i][0], title = pages[i][1];
            Activity a = start(SCREENS.get(i), url, title);
            WebView web = a.findViewById(R.id.webView);
            // The load happens only after the asynchronous HEAD check answers, so the test polls
            // instead of asserting right after start.
            TestSupport.await(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
            assertEquals(title, text(a, R.id.title));

            // The shadow WebView loads nothing, so progress is driven by calling the screen's own
            // chrome client with 42 and then 100.
            shadowOf(web).getWebChromeClient().onProgressChanged(web, 42);
            assertEquals("42%", text(a, R.id.tvProgress));
            assertEquals(View.VISIBLE, a.findViewById(R.id.loadingLayout).getVisibility());
            shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
            assertEquals(View.GONE, a.findViewById(R.id.loadingLayout).getVisibility());
            assertEquals(View.VISIBLE, web.getVisibility());

            Toolbar toolbar = a.findViewById(R.id.toolbar);
            // The toolbar's navigation icon is an ImageButton child without a known id, so every
            // ImageButton child is clicked to press it.
            for (int c = 0; c < toolbar.getChildCount(); c++) {
                if (toolbar.getChildAt(c) instanceof ImageButton) toolbar.getChildAt(c).performClick();
            }
            assertTrue(a.isFinishing());
            assertEquals(R.anim.fadein, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.fadeout, shadowOf(a).getPendingTransitionExitAnimationResourceId());
        }
        Activity a = start(Others_Web_Activity.class, rc.getString("privacy_url"), "");
        // Back is sent through the top OnBackInvokedCallback, the dispatcher path the window uses
        // for back, and it must finish with the fade-out exit.
        a.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher().getTopCallback().onBackInvoked();
        assertTrue(a.isFinishing());
        assertEquals(R.anim.fadeout, shadowOf(a).getPendingTransitionExitAnimationResourceId());
    }

    /** An image of a loaded page fails: the page stays; the page itself fails: the error page. */
    static void onlyAFailedMainFrameShowsTheErrorPage(WebView web, String url) {
        // A failed sub-resource (not the main frame) must leave the last loaded URL as the page
        // and must not load any error HTML.
        shadowOf(web).getWebViewClient().onReceivedError(web, request(url + "/logo.png", false), null);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(web).getLastLoadDataWithBaseURL());
        // The error object is null, so the outcome here depends only on the request's main-frame
        // flag.
        shadowOf(web).getWebViewClient().onReceivedError(web, request(url, true), null);
        // A failed main frame ends with about:blank as the last URL, and the busy message is
        // loaded as data.
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Server Busy / Slow Internet!"));
    }

    private static WebResourceRequest request(String url, boolean mainFrame) {
        // Only getUrl and isForMainFrame vary; the other members return fixed values that the
        // screens' error handling is not expected to read.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void aFailedImageKeepsTheLoadedPageAndOnlyAFailedPageShowsTheErrorPage() {
        String url = rc.getString("yesterday_url");
        for (Class<? extends Activity> screen : SCREENS) {
            WebView web = start(screen, url, "t").findViewById(R.id.webView);
            TestSupport.await(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
            onlyAFailedMainFrameShowsTheErrorPage(web, url);
        }
    }

    @Test
    public void anythingButAnExact200OrAMissingUrlShowsTheErrorPanel() {
        // A path with no such draw, which must not answer 200 from the backend, is tested
        // alongside a missing URL.
        String missing = TestSupport.startBackend() + "/result/no-such-draw";
        for (Class<? extends Activity> screen : SCREENS) {
            for (String url : new String[]{missing, null}) {
                Activity a = start(screen, url, "t");
                TestSupport.await(() -> a.findViewById(R.id.retryButton).getVisibility() == View.VISIBLE);
                assertTrue(text(a, R.id.noInternetText).startsWith(BUSY));
                assertEquals(View.GONE, a.findViewById(R.id.webView).getVisibility());
                // A null last URL proves loadUrl was never called, not only that the WebView is
                // hidden.
                assertNull(shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void offlineShowsTheOfflinePanelAndRetryLoadsOnceOnline() {
        String url = rc.getString("contact_url");
        for (Class<? extends Activity> screen : SCREENS) {
            // The network is set offline before start, so the screen's first check already finds
            // no network.
            setOnline(false);
            Activity a = start(screen, url, "t");
            assertEquals(OFFLINE, text(a, R.id.noInternetText));
            assertEquals(View.VISIBLE, a.findViewById(R.id.noInternetIV).getVisibility());
            View retry = a.findViewById(R.id.retryButton);
            retry.performClick();
            // A retry while still offline must leave the panel and its button in place.
            assertEquals(View.VISIBLE, retry.getVisibility());

            setOnline(true);
            retry.performClick();
            // Once online, retry hides the button and shows the loading layout at once. The page
            // itself is awaited separately because it follows the HEAD check.
            assertEquals(View.GONE, retry.getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.loadingLayout).getVisibility());
            WebView web = a.findViewById(R.id.webView);
            TestSupport.await(() -> url.equals(shadowOf(web).getLastLoadedUrl()));
        }
    }
}
