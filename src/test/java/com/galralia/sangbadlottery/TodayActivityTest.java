/*
 * Robolectric tests that drive Today_Activity as the menu starts it and check what it shows and
 * starts. Each test first waits for Remote Config and marks the network online, so the expected
 * labels and URLs are read from the same config the activity uses. Taps are followed by reading
 * the started intents from the activity's shadow in order. The countdown test moves the apparent
 * local time by swapping the default time zone, and the @After hook puts the original zone back.
 * The broadcast test compares the main looper queue and the registered receivers with counts taken
 * before the activity existed.
 */
package com.galralia.sangbadlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

/** Labels, live first prizes, a session tile to the server pager, the search tile; the countdown. */
@RunWith(RobolectricTestRunner.class)
public class TodayActivityTest extends TestSupport {

    /**
     * Captured once, when the class loads, so it holds the zone in effect before any test here
     * replaced it with setLocalTime's fake zone.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();
    private FirebaseRemoteConfig rc;

    @Before
    public void config() {
        rc = TestSupport.awaitRemoteConfig();
        // The network state lives in the application's shadow ConnectivityManager, which outlives
        // a single activity, so each test sets it itself rather than relying on the order the
        // tests run in.
        WebScreensTest.setOnline(true);
    }

    @After
    public void restoreZone() {
        // Without this, the fixed-offset zone from the countdown test would stay the JVM default
        // and shift every later test's clock.
        TimeZone.setDefault(ZONE);
    }

    /** Started as Menu_Activity's todayResults tile starts it. */
    private static Today_Activity start() {
        // setup() runs create, start and resume, so the views exist and their click listeners are
        // attached before the test touches them.
        return Robolectric.buildActivity(Today_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Today_Activity.class)).setup().get();
    }

    private static String text(Today_Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void labelsLivePrizesASessionTileAndTheSearchTile() {
        Today_Activity a = start();
        assertEquals(rc.getString("morning_result_time_n"), text(a, R.id.morningN));
        assertEquals(rc.getString("night_state_text_e"), text(a, R.id.eveningStateT));
        assertEquals(rc.getString("bumper_name_text_e"), text(a, R.id.bumperName));
        // The live JSON carries today's first prizes (stubs/backend/draws.tsv, day 0).
        TestSupport.await(() -> a.findViewById(R.id.dayFirstRL).getVisibility() == View.VISIBLE);
        assertEquals("62A 61880", text(a, R.id.dayFirstNumber));
        assertEquals("84F 26938", text(a, R.id.bumperFirstNumber));

        a.findViewById(R.id.night).performClick();
        // The started activity is only checked after 3.5 s of looper time, so the tile's way to
        // the server screen must complete within that idle.
        TestSupport.idle(3_500);
        // getNextStartedActivity removes the intent it returns, so the search check further down
        // sees only the search tile's intent and not this one.
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(Multi_Web_Server_Activity.class.getName(), result.getComponent().getClassName());
        assertEquals(rc.getString("night_url"), result.getStringExtra("URL_WEB"));
        assertEquals(rc.getString("night_pdf_url_1"), result.getStringExtra("URL_PDF"));
        assertEquals(rc.getString("night_pdf_url_2"), result.getStringExtra("URL_PDF2"));
        assertEquals("আজকের ফলাফল", result.getStringExtra("title"));
        // The default of 0 means the key was never written, so any positive value proves the tap
        // went through the ad-timing path.
        assertTrue(a.getSharedPreferences("AdPrefs", 0).getLong("lastAdTime_TodayResults", 0) > 0);

        a.findViewById(R.id.searchDear).performClick();
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(Search_Results.class.getName(), search.getComponent().getClassName());
        assertEquals("রেজাল্ট সার্চিং", search.getStringExtra("activityName"));
    }

    /** Makes the device clock read h:m:s local time, through the default time zone's offset. */
    private static void setLocalTime(int h, int m, int s) {
        // floorMod brings (wanted time of day − now) into [0, one day), because epoch milliseconds
        // modulo a day are the UTC time of day. For example, at 20:00 UTC a wanted 12:58:30 gives
        // 46,710,000 − 72,000,000, which wraps to 61,110,000. That is over half a day, so it
        // becomes −25,290,000, a UTC−7:01:30 zone.
        long day = 86_400_000L, offset = Math.floorMod(((h * 60L + m) * 60 + s) * 1000 - System.currentTimeMillis(), day);
        // Folding into (−12 h, +12 h] keeps the value within ±43,200,000 ms, so the int cast
        // cannot overflow. SimpleTimeZone with no rules has no daylight saving to move the clock
        // again.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "test"));
    }

    @Test
    public void aCountdownRunsUntilItsDrawTimeThenHides() {
        // The morning draw is at 13:00 (RC morning_active_time_hh_mm 1300), the day draw at 18:00.
        setLocalTime(12, 58, 30);
        Today_Activity a = start();
        // 90 s before the draw, after about one more second, the text reads about 00:01:29. The
        // regex also accepts 00:00 because real time keeps passing between setting the zone and
        // reading the view.
        TestSupport.idle(1_000);
        TextView morning = a.findViewById(R.id.morningTimeTV);
        assertEquals(View.VISIBLE, morning.getVisibility());
        assertTrue(morning.getText().toString(), morning.getText().toString().matches("⏱️ 00:0[01]:\\d\\d"));

        // 13:00:05 is past the morning draw but before the 18:00 day draw. The offset is
        // recomputed against the current real time, so the seconds already spent do not matter.
        setLocalTime(13, 0, 5);
        TestSupport.idle(1_000);
        assertEquals(View.GONE, morning.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.dayTimeTV).getVisibility());
    }

    /** The loaded ad fails to show (it expired): the tapped session's results still open. */
    @Test
    public void aSessionTileOpensItsResultsWhenTheAdFailsToShow() {
        Today_Activity a = start();
        TestSupport.tapAndLetTheAdExpire(a.findViewById(R.id.night));
        // The same night URL reaching the started intent shows that the failed ad falls back to
        // the same navigation as a shown one.
        assertEquals(rc.getString("night_url"), shadowOf(a).getNextStartedActivity().getStringExtra("URL_WEB"));
    }

    /** Connectivity broadcasts restart the four loops without adding copies; destroy unregisters the receiver. */
    @Test
    public void broadcastsKeepOneCopyOfEachLoopAndDestroyUnregistersTheReceiver() {
        Intent connectivity = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receivers already registered for this action are counted first, so the final check
        // compares against this baseline rather than zero.
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(connectivity).size();
        ActivityController<Today_Activity> today = Robolectric.buildActivity(Today_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Today_Activity.class)).setup();
        // idle(0) runs only what is due now without moving the clock, so what stays queued are the
        // loops' future posts.
        TestSupport.idle(0);
        ShadowPausedMessageQueue queue = Shadow.extract(Looper.getMainLooper().getQueue());
        int queued = queue.internalGetSize();
        for (int i = 0; i < 3; i++) {
            today.get().sendBroadcast(connectivity);
            TestSupport.idle(0);
        }
        // Each broadcast that added the four loops again without dropping the old ones would grow
        // the queue by four, so a growth of at most three catches even one duplicated set.
        assertTrue(queue.internalGetSize() + " queued, " + queued + " before", queue.internalGetSize() < queued + 4);
        // The lifecycle is walked in order down to destroy, where the activity's receiver must be
        // gone again.
        today.pause().stop().destroy();
        assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(connectivity).size());
    }
}
