/*
 * Robolectric tests, under native graphics, of Multi_Web_Server_Activity's two tabs. The first tab
 * loads URL_WEB in a WebView. The second tab's Fragment_Pdf downloads URL_PDF, falls back to
 * URL_PDF2, and renders the first page into a PhotoView. startOnPdfTab builds the screen the way
 * the session tile does, waits for the web page, selects the second tab and returns the PDF
 * fragment's view; awaitPdfShown then checks that real pixels were drawn and that the loading and
 * failure views are hidden. The failure cases use local servers that return a small page, a 404 or
 * a large non-PDF page, then check that the failure view shows and no temp.pdf is left in the
 * cache directory.
 */
package com.galralia.sangbadlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Server 1" shows the result page, "Server 2" the dated PDF; the PDF's fallback and size check.
 * Native graphics, so that a rendered page keeps its pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiWebServerActivityTest extends TestSupport {

    private FirebaseRemoteConfig rc;

    @Before
    public void config() {
        rc = TestSupport.awaitRemoteConfig();
        // Each test starts with the device reported online, through a WebScreensTest helper shared
        // with other test classes.
        WebScreensTest.setOnline(true);
    }

    /** Started as Today_Activity's session tile starts it; selects the PDF tab and returns its view. */
    private static View startOnPdfTab(String web, String pdf, String pdf2) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Multi_Web_Server_Activity.class)
                .putExtra("URL_WEB", web).putExtra("URL_PDF", pdf).putExtra("URL_PDF2", pdf2).putExtra("title", "আজকের ফলাফল");
        Multi_Web_Server_Activity a = Robolectric.buildActivity(Multi_Web_Server_Activity.class, intent).setup().get();
        WebView page = a.findViewById(R.id.webView);
        // The first tab must already have loaded exactly URL_WEB before the PDF tab is selected.
        TestSupport.await(() -> web.equals(shadowOf(page).getLastLoadedUrl()));
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        assertEquals("সার্ভার ১", tabs.getTabAt(0).getText().toString());
        assertEquals("সার্ভার ২", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // The PDF views exist only once the selected tab's fragment has been created.
        TestSupport.await(() -> a.findViewById(R.id.photoView) != null);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Found by type, because the fragment manager also holds the web tab's fragment and
            // the test does not rely on their order.
            if (f instanceof Fragment_Pdf) return f.requireView();
        }
        throw new AssertionError("no PDF tab");
    }

    /** Waits for the page and checks that it was drawn: a blank render leaves every pixel transparent. */
    private static void awaitPdfShown(View pdfTab) {
        PhotoView photo = pdfTab.findViewById(R.id.photoView);
        TestSupport.await(() -> photo.getDrawable() != null);
        Drawable shown = photo.getDrawable();
        if (shown instanceof TransitionDrawable) shown = ((TransitionDrawable) shown).getDrawable(1); // Glide's cross-fade
        Bitmap page = ((BitmapDrawable) shown).getBitmap();
        // One int per pixel; getPixels fills the array row by row, using the width as the stride.
        int[] pixels = new int[page.getWidth() * page.getHeight()];
        page.getPixels(pixels, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
        // At least one pixel with non-zero alpha proves the page was actually drawn rather than
        // left blank.
        assertTrue(Arrays.stream(pixels).anyMatch(p -> Color.alpha(p) != 0));
        assertEquals(View.VISIBLE, photo.getVisibility());
        assertEquals(View.GONE, pdfTab.findViewById(R.id.loadingLayout).getVisibility());
        assertEquals(View.GONE, pdfTab.findViewById(R.id.failedText).getVisibility());
    }

    @Test
    public void webTabLoadsTheResultPageAndPdfTabShowsTheDatedPdfsFirstPage() {
        awaitPdfShown(startOnPdfTab(rc.getString("morning_url"), rc.getString("morning_pdf_url_1"), rc.getString("morning_pdf_url_2")));
    }

    @Test
    public void aFailedImageKeepsTheResultPageAndOnlyAFailedPageShowsTheErrorPage() {
        String web = rc.getString("night_url");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Multi_Web_Server_Activity.class).putExtra("URL_WEB", web)
                .putExtra("URL_PDF", rc.getString("night_pdf_url_1")).putExtra("URL_PDF2", rc.getString("night_pdf_url_2"));
        WebView page = Robolectric.buildActivity(Multi_Web_Server_Activity.class, intent).setup().get().findViewById(R.id.webView);
        TestSupport.await(() -> web.equals(shadowOf(page).getLastLoadedUrl()));
        WebScreensTest.onlyAFailedMainFrameShowsTheErrorPage(page, web);
    }

    @Test
    public void pdfFallsBackToTheSecondUrlAndRejectsAFileOf10KbOrLess() {
        // On the local backend /pdf/XX answers 404, so the first URL fails and the fragment has to
        // render URL_PDF2.
        String base = TestSupport.startBackend(), none = base + "/pdf/XX";
        awaitPdfShown(startOnPdfTab(rc.getString("day_url"), none, rc.getString("day_pdf_url_2")));

        // The first answers 200 with a page of under 1 KB, the second 404: no PDF is shown.
        View pdfTab = startOnPdfTab(rc.getString("day_url"), base + "/page/terms?", none);
        View failed = pdfTab.findViewById(R.id.failedText);
        TestSupport.await(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, pdfTab.findViewById(R.id.noFileIV).getVisibility());
        assertNull(((PhotoView) pdfTab.findViewById(R.id.photoView)).getDrawable());
        // The rejected download must not stay behind as temp.pdf in the cache directory.
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "temp.pdf").exists());
    }

    @Test
    public void aFileThatIsNotAPdfFallsBackToTheSecondUrlAndTwoSuchShowTheFailure() throws Exception {
        // 200 with an HTML page of over 10 KB: past the size check, but no PDF to render.
        byte[] page = ("<html><body>" + "<p>Result not published yet.</p>".repeat(600) + "</body></html>").getBytes(StandardCharsets.UTF_8);
        // Guards the fixture size: a 32-byte paragraph repeated 600 times, plus 26 bytes of
        // wrapper tags, is 19226 bytes, which is over the 10240-byte limit.
        assertTrue(page.length > 10 * 1024);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The declared length matches the body, so the client gets the whole HTML and it
            // passes the size check, leaving only the render to fail.
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            String html = "http://127.0.0.1:" + server.getAddress().getPort() + "/pdf/DN";
            // HTML at the first URL and a real PDF at the second: the fallback must render the
            // second one.
            awaitPdfShown(startOnPdfTab(rc.getString("day_url"), html, rc.getString("day_pdf_url_2")));

            // HTML at both URLs: no fallback is left, so the failure view must show.
            View pdfTab = startOnPdfTab(rc.getString("day_url"), html, html);
            View failed = pdfTab.findViewById(R.id.failedText);
            TestSupport.await(() -> failed.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, pdfTab.findViewById(R.id.noFileIV).getVisibility());
            assertEquals(View.GONE, pdfTab.findViewById(R.id.photoView).getVisibility());
            assertNull(((PhotoView) pdfTab.findViewById(R.id.photoView)).getDrawable());
            assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "temp.pdf").exists());
        } finally {
            // Stopped in finally so the server's port is released even when an assertion fails.
            server.stop(0);
        }
    }
}
