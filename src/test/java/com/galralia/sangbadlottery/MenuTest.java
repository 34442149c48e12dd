/*
 * Robolectric tests of the home screen built by HomeTest.home(). Plain tiles start their screen at
 * once. Ad-gated tiles first show a wait dialog and open their page only after the interstitial
 * flow, stamping lastAdTime_Home in the "AdPrefs" preferences when an ad was shown. The tests also
 * cover an ad that fails to show, home ads switched off, home being destroyed during the wait, the
 * promo card's store intent, the disclaimer's proceed button and a banner screen. TestSupport
 * helpers advance the main looper's clock and supply the fetched remote config.
 */
package com.galralia.sangbadlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The home menu, the disclaimer and a banner screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends TestSupport {

    /**
     * Pops the next queued start intent and returns its target class. If nothing was started,
     * getComponent on null throws, which fails the calling test.
     */
    private static String started(MainActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity a = HomeTest.home();
        // The two arrays are parallel: tiles[i] must start screens[i], so a new tile needs its
        // screen class at the same index.
        int[] tiles = {R.id.NumSearch, R.id.todayResults, R.id.oldResults, R.id.predictNum, R.id.numberHistory,
                R.id.middleResearch, R.id.repeatNum, R.id.repeatPart, R.id.GraphRL, R.id.privacyApp, R.id.disclaimerRL};
        Class<?>[] screens = {Search_Results.class, Today_Activity.class, Old_Activity.class, Target_Prediction_Activity.class,
                Search_Number_History.class, Middle_Research_Activity.class, Repeat_Number_Activity.class,
                Part_Number_Activity.class, Repeat_Number_Graph_Main.class, Others_Web_Activity.class, Disclaimer_Dialog.class};
        for (int i = 0; i < tiles.length; i++) {
            // started() consumes each intent, so every check sees only the start caused by that
            // one click.
            a.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), started(a));
        }
    }

    @Test
    public void adFlowTileOpensAfterTheAdThenTheCooldownOpensAtOnce() {
        MainActivity a = HomeTest.home();
        FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
        // Drops intents queued while home was being set up, so the null check below reflects only
        // this tile's click.
        shadowOf(a).clearNextStartedActivities();
        a.findViewById(R.id.yesterdayResults).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Moves the looper clock 3.1 s ahead, far enough for the ad flow to finish and start the
        // page.
        TestSupport.idle(3100);
        Intent yesterday = shadowOf(a).getNextStartedActivity();
        assertEquals(Today_Web_Activity.class.getName(), yesterday.getComponent().getClassName());
        assertEquals(rc.getString("yesterday_url"), yesterday.getStringExtra("url"));
        // A positive stamp shows that a shown ad was recorded, which opens the cooldown.
        assertTrue(a.getSharedPreferences("AdPrefs", 0).getLong("lastAdTime_Home", 0) > 0);

        // Inside the cooldown the next gated tile opens its page with no dialog and no wait, so
        // its intent is already there right after the click.
        a.findViewById(R.id.noticeR).performClick();
        Intent notice = shadowOf(a).getNextStartedActivity();
        assertEquals(Notice_Board_Activity.class.getName(), notice.getComponent().getClassName());
        assertEquals("নোটিশ বোর্ড", notice.getStringExtra("title"));
    }

    /** An ad that fails to show (it expired) or home ads served off: the tile's page still opens. */
    @Test
    public void tileOpensItsPageWhenTheAdFailsToShowOrHomeAdsAreOff() {
        MainActivity a = HomeTest.home();
        TestSupport.tapAndLetTheAdExpire(a.findViewById(R.id.yesterdayResults));
        assertEquals(Today_Web_Activity.class.getName(), started(a));
        // The stamp stays 0: an ad that failed to show does not start the cooldown.
        assertEquals(0, a.getSharedPreferences("AdPrefs", 0).getLong("lastAdTime_Home", 0));

        // serveInterstitials changes state shared with later tests, so the finally block switches
        // it back even when an assertion fails.
        TestSupport.serveInterstitials(false);
        try {
            MainActivity off = HomeTest.home();
            shadowOf(off).clearNextStartedActivities();
            off.findViewById(R.id.noticeR).performClick();
            assertEquals(Notice_Board_Activity.class.getName(), started(off));
        } finally {
            TestSupport.serveInterstitials(true);
        }
    }

    /** Home is destroyed (e.g. turned) during a tile's ad wait: the wait and its dialog go with it. */
    @Test
    public void destroyingHomeDuringTheAdWaitDropsTheWaitAndItsDialog() {
        TestSupport.awaitRemoteConfig();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // idle(0) runs only the tasks already due on the main looper, without moving the clock.
        TestSupport.idle(0);
        shadowOf(home.get()).clearNextStartedActivities();
        home.get().findViewById(R.id.yesterdayResults).performClick();
        TestSupport.idle(0);
        Dialog wait = ShadowDialog.getLatestDialog();
        // Pause, stop, destroy runs the lifecycle in the order a rotation would.
        home.pause().stop().destroy();
        assertFalse(wait.isShowing());
        // Moves the clock past the point where the wait would have started the page. No intent
        // means the destroyed screen's pending wait was dropped.
        TestSupport.idle(3_500);
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void promoCardAsksThenOpensTheStore() {
        MainActivity a = HomeTest.home();
        assertEquals(View.VISIBLE, a.findViewById(R.id.promoLayout).getVisibility());
        a.findViewById(R.id.promoLayout).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks posted by the positive button, so the store intent is queued before it is
        // read.
        TestSupport.idle(0);
        Intent store = shadowOf(a).getNextStartedActivity();
        // The market link uses the promo_app_url value as the package id, and the intent is pinned
        // to a single store package.
        assertEquals("market://details?id=" + FirebaseRemoteConfig.getInstance().getString("promo_app_url"), store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void disclaimerProceedCloses() {
        Disclaimer_Dialog d = Robolectric.buildActivity(Disclaimer_Dialog.class).setup().get();
        d.findViewById(R.id.proceed).performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void bannerShownWhenItsFlagIsOne() {
        // The banner flag comes from remote config, so the config must be loaded before the screen
        // builds its ad container.
        TestSupport.awaitRemoteConfig();
        Search_Results s = Robolectric.buildActivity(Search_Results.class).setup().get();
        ViewGroup container = s.findViewById(R.id.ad_view_container);
        // The banner is added as the container's first child.
        assertTrue(container.getChildAt(0) instanceof AdView);
    }
}
