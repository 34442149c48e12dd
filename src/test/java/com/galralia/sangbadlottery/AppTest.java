/*
 * Robolectric tests of app-wide behaviour. They cover the ad unit ids MyApplication takes from
 * Remote Config, the app-open ad on a return to the foreground, and the notification built from an
 * FCM message. They also cover the launch_count and dontshowagain values in the rateus
 * preferences, which drive the rating dialog on home and the Rate_Us screen.
 */
package com.galralia.sangbadlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The application start, the app-open ad, notifications and the rating prompts. */
@RunWith(RobolectricTestRunner.class)
public class AppTest extends TestSupport {

    @Test
    public void startTakesTheAdIdsFromRemoteConfig() {
        // The config must be fetched before the ids are compared. The prefix check also rules out
        // an empty id, which the equality checks alone would accept if both sides were empty.
        FirebaseRemoteConfig rc = TestSupport.awaitRemoteConfig();
        assertEquals(rc.getString("interstitial_ad_id"), MyApplication.getInterstitialAdId());
        assertEquals(rc.getString("banner_ad_id"), MyApplication.getBannerAdId());
        assertEquals(rc.getString("app_open_ad_id"), MyApplication.getAppOpenAdId());
        assertTrue(MyApplication.getBannerAdId().startsWith("ca-app-pub-"));
    }

    /**
     * From home: the app goes to the background (Home pressed) and comes back, and the app-open ad
     * shows. A device starts the app in a new process; Robolectric shares one class loader between
     * tests of the same configuration, keeping the ads SDK's one-time init flag and
     * ProcessLifecycleOwner's activity counts. A configuration of its own gives this test a new one.
     */
    @Test
    @Config(instrumentedPackages = "androidx.lifecycle")
    public void appOpenAdShowsWhenTheAppReturnsToTheForeground() {
        TestSupport.awaitRemoteConfig();
        // setup() runs create, start and resume. Loading is not immediate, so the log is polled
        // until the load message appears; without a loaded ad there would be nothing to show on
        // return.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.await(() -> ShadowLog.getLogsForTag("AppOpenAd").stream().anyMatch(l -> l.msg.equals("App Open Ad Loaded Successfully.")));
        // Pause then stop mimics pressing Home: the activity is stopped but not destroyed.
        home.pause().stop();
        TestSupport.idle(1_000); // ProcessLifecycleOwner reports the stop after 700 ms
        // restart, start and resume is the order a stopped activity comes back in. After that the
        // AppOpenAdManager log must show the ad on screen.
        home.restart().start().resume();
        TestSupport.idle(100);
        assertTrue(ShadowLog.getLogsForTag("AppOpenAdManager").stream().anyMatch(l -> l.msg.equals("onAdShowedFullScreenContent.")));
    }

    @Test
    public void notificationMessagePostsANotificationThatOpensHome() {
        // setupService attaches a context, so getSystemService works on the service.
        MyFirebaseMessaging service = Robolectric.setupService(MyFirebaseMessaging.class);
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // A message with an empty bundle has no notification part, so nothing is posted and the
        // count stays 0.
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        assertEquals(0, shadowOf(nm).size());
        Bundle data = new Bundle();
        // RemoteMessage reads the notification title and body from the gcm.n.title and gcm.n.body
        // keys, so this bundle arrives as a notification message.
        data.putString("gcm.n.title", "Result out");
        data.putString("gcm.n.body", "Morning draw");
        service.onMessageReceived(new RemoteMessage(data));
        // Index 0 is this message's notification, since the empty message posted none.
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("Result out", shadowOf(n).getContentTitle());
        assertEquals("Morning draw", shadowOf(n).getContentText());
        // Tapping the notification must open home: the pending intent's saved intent names
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * One home launch, each raising the launch count. idle(0) lets the tasks posted during launch
     * run, so a rating dialog is up before the caller checks.
     */
    private static MainActivity launchHome() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(0);
        return a;
    }

    /** The home screen counts launches: it asks from the fifth, "later" starts again, "Rate now" ends it. */
    @Test
    public void ratingIsAskedFromTheFifthHomeLaunchUntilRated() {
        TestSupport.awaitRemoteConfig();
        // Four launches bring the count to 4 without a prompt, and no dialog exists yet.
        for (int i = 0; i < 4; i++) launchHome();
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity a = launchHome();
        // The fifth launch shows the dialog. Its negative button is "later", which must put
        // launch_count back to 0.
        SharedPreferences prefs = a.getSharedPreferences("rateus", 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle(0);
        assertEquals(0, prefs.getLong("launch_count", -1));
        // After the reset, four more launches ask nothing: the latest dialog is still the
        // dismissed one.
        for (int i = 0; i < 4; i++) launchHome();
        AlertDialog asked = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(asked.isShowing());
        a = launchHome();
        // The fifth launch after the reset asks again. "Rate now" opens a page whose data ends
        // with the package_name string as its id.
        asked = (AlertDialog) ShadowDialog.getLatestDialog();
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle(0);
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().endsWith("id=" + a.getString(R.string.package_name)));
        // Once rated, a further launch no longer raises the count, which stays at 5, and creates
        // no new dialog.
        launchHome();
        assertEquals(5, prefs.getLong("launch_count", -1));
        assertEquals(asked, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateUsScreenRatesOrPostpones() {
        // rateNow and later are called directly with a null view.
        Rate_Us r = Robolectric.buildActivity(Rate_Us.class).setup().get();
        r.rateNow(null);
        assertTrue(shadowOf(r).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        // Rating stores dontshowagain as true, opens the Play Store details page and finishes the
        // screen.
        assertTrue(r.getSharedPreferences("rateus", 0).getBoolean("dontshowagain", false));
        assertTrue(r.isFinishing());
        Rate_Us later = Robolectric.buildActivity(Rate_Us.class).setup().get();
        // commit writes synchronously, so the count of 3 is stored before later() runs and its
        // reset to 0 can be seen.
        later.getSharedPreferences("rateus", 0).edit().putLong("launch_count", 3).commit();
        later.later(null);
        assertEquals(0, later.getSharedPreferences("rateus", 0).getLong("launch_count", -1));
        assertTrue(later.isFinishing());
    }
}
