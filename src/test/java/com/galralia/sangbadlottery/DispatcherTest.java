/*
 * Drives Today_Web_Activity's swipe refresh and back handling under Robolectric. It fires the
 * listener the screen put on its SwipeRefreshLayout offline and then online, and finally invokes
 * the top back callback. Connectivity is set through WebScreensTest.setOnline, and online restores
 * it after every test, so no other test starts offline.
 */
package com.galralia.sangbadlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The dispatcher branches that Today_Web_Activity wires (swipe refresh through
 * CallbackDispatcher, back through BackInvokeDispatcher; its toolbar arrow through ClickDispatcher
 * is in WebScreensTest).
 */
@RunWith(RobolectricTestRunner.class)
public class DispatcherTest extends TestSupport {

    @After
    public void online() {
        WebScreensTest.setOnline(true);
    }

    @Test
    public void swipeRefreshRetriesAsTheScreenDoesAndBackClosesWithTheFade() throws Exception {
        String url = TestSupport.awaitRemoteConfig().getString("yesterday_url");
        WebScreensTest.setOnline(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Today_Web_Activity.class)
                .putExtra("url", url).putExtra("title", "t");
        Activity a = Robolectric.buildActivity(Today_Web_Activity.class, intent).setup().get();
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipe_container);
        // SwipeRefreshLayout offers no getter for its listener, so the private mListener field is
        // read by reflection; the test depends on that internal name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) listener.get(swipe);
        // The screen's listener must be a CallbackDispatcher.
        assertTrue(refresh instanceof CallbackDispatcher);

        // Refreshing is set by hand, as a swipe would set it, so the next check shows the handler
        // clears it even when offline.
        swipe.setRefreshing(true);
        refresh.onRefresh();
        assertFalse(swipe.isRefreshing());
        // Offline, the refresh shows the no-internet text.
        assertEquals(View.VISIBLE, a.findViewById(R.id.noInternetText).getVisibility());

        WebScreensTest.setOnline(true);
        // Online, the same listener hides that text and loads the url from the intent. The await
        // polls until the WebView's shadow records that url.
        refresh.onRefresh();
        assertEquals(View.GONE, a.findViewById(R.id.noInternetText).getVisibility());
        WebView web = a.findViewById(R.id.webView);
        TestSupport.await(() -> url.equals(shadowOf(web).getLastLoadedUrl()));

        // Invokes the top callback of the window's back dispatcher, as a system back would. The
        // screen must then finish with the fadein and fadeout transition.
        a.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher().getTopCallback().onBackInvoked();
        assertTrue(a.isFinishing());
        assertEquals(R.anim.fadein, shadowOf(a).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fadeout, shadowOf(a).getPendingTransitionExitAnimationResourceId());
    }
}
