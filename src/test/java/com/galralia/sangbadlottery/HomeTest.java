/*
 * Exercises the launch path and MainActivity under Robolectric. It covers the splash timer, the
 * header's marquee, clock and two dates and their reaction to lost connectivity, and the update
 * banner driven by Remote Config's update_version. It also covers the drawer's pages, share and
 * rate items, the language menu, back handling and the notification permission request. home() is
 * the common entry; it returns only once the marquee has text. Tests steer the served config
 * through the backend.update_version and backend.url system properties and clear or restore them
 * in finally blocks.
 */
package com.galralia.sangbadlottery;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;
import android.window.WindowOnBackInvokedDispatcher;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** The launch, the home screen and the rules its header and update check follow. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends TestSupport {

    /**
     * Package-private so other test classes can reuse it. It returns only after the marquee shows
     * text, so callers can check config-driven views at once.
     */
    static MainActivity home() {
        TestSupport.awaitRemoteConfig();
        setOnline(true);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView marquee = a.findViewById(R.id.marqueeText);
        TestSupport.await(() -> marquee.getText().length() > 0);
        return a;
    }

    /**
     * Replaces the active network's capabilities. Online adds the Wi-Fi transport; offline leaves
     * an empty set, which home shows as no internet once a CONNECTIVITY_ACTION broadcast arrives.
     */
    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static int visibility(MainActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void splashOpensHomeAfterFourSecondsAndCloses() {
        // create() only: the timer starts there, and a shown looping animation would advance the clock
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).create().get();
        // At 3.8 s, just short of the four-second delay, nothing has started; 400 ms more passes
        // it, so MainActivity must be started and the splash finishing.
        TestSupport.idle(3800);
        assertNull(shadowOf(splash).getNextStartedActivity());
        TestSupport.idle(400);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void headerShowsClockDatesMarqueeAndFollowsConnectivity() throws InterruptedException {
        MainActivity a = home();
        FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
        TextView marquee = a.findViewById(R.id.marqueeText);
        // The marquee shows marquee_text. Its colour comes from marquee_txt_color through
        // Color.parseColor, so that value must be a string parseColor accepts.
        assertEquals(rc.getString("marquee_text"), marquee.getText().toString());
        assertEquals(Color.parseColor(rc.getString("marquee_txt_color")), marquee.getCurrentTextColor());
        TextView clock = a.findViewById(R.id.clock_text);
        // The clock text starts with the watch sign and a space. After a real second and a second
        // of idle time it must differ, which shows the clock keeps updating and is not set only
        // once.
        String before = clock.getText().toString();
        assertTrue(before.startsWith("⌚ "));
        Thread.sleep(1000); // the clock reads the wall time
        TestSupport.idle(1000);
        assertFalse(before.equals(clock.getText().toString()));
        // Locale.ENGLISH keeps the weekday and month names in English whatever the default locale.
        assertEquals(new SimpleDateFormat("EEEE, dd MMMM, yyyy", Locale.ENGLISH).format(new Date()),
                ((TextView) a.findViewById(R.id.eng_date_text)).getText().toString());
        // Only the end of the Bengali line is pinned: it must close with the month name, a comma
        // and the year from BanglaDate with day start 0.
        String[] bangla = new BanglaDate((int) (System.currentTimeMillis() / 1000), 0).getDate();
        assertTrue(((TextView) a.findViewById(R.id.beng_date_text)).getText().toString().endsWith(bangla[1] + ", " + bangla[2]));
        assertEquals(View.VISIBLE, visibility(a, R.id.beng_date_text));
        // update_version 26 is the installed versionCode: no update
        assertEquals(View.GONE, visibility(a, R.id.isUpdate));
        // Drains every intent home started; none may be the update screen. An intent without a
        // component yields "null" through String.valueOf instead of failing the check.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            assertNotEquals(Activity_Update.class.getName(), String.valueOf(i.getComponent() == null ? null : i.getComponent().getClassName()));
        }

        // Going offline and broadcasting CONNECTIVITY_ACTION must hide both dates and show the
        // no-internet title and text; idle(100) lets the receiver run first.
        setOnline(false);
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idle(100);
        assertEquals(View.GONE, visibility(a, R.id.beng_date_text));
        assertEquals(View.GONE, visibility(a, R.id.eng_date_text));
        assertEquals(View.VISIBLE, visibility(a, R.id.no_int_text));
        assertEquals(View.VISIBLE, visibility(a, R.id.no_int_title_text));
    }

    @Test
    public void newerRcVersionShowsTheUpdateBannerAndScreen() {
        // Set before home(), so the config the screen first reads already serves update_version
        // 27, one above the installed 26.
        System.setProperty("backend.update_version", "27");
        try {
            MainActivity a = home();
            // The banner appears, and home also starts the update screen on its own.
            TestSupport.await(() -> visibility(a, R.id.isUpdate) == View.VISIBLE);
            Intent update = shadowOf(a).getNextStartedActivity();
            assertEquals(Activity_Update.class.getName(), update.getComponent().getClassName());

            // Built from the intent home started. It shows the new version name, and with this
            // config its Later button is visible.
            Activity_Update u = Robolectric.buildActivity(Activity_Update.class, update).setup().get();
            assertEquals("New Version : 1.4.5", ((TextView) u.findViewById(R.id.newVersion)).getText().toString());
            assertEquals(View.VISIBLE, u.findViewById(R.id.later).getVisibility());
            // The store cannot be opened here, so "Update now" shows the "App is not installed"
            // toast and the screen still finishes.
            u.findViewById(R.id.now).performClick();
            assertEquals("App is not installed", ShadowToast.getTextOfLatestToast());
            assertTrue(u.isFinishing());
        } finally {
            // Cleared even on failure, so update_version 27 does not leak into later tests in the
            // same JVM.
            System.clearProperty("backend.update_version");
        }
    }

    /** The served update_version changes while home is open; the realtime update re-applies the config. */
    @Test
    public void aRealtimeUpdateWhileHomeIsOpenShowsTheUpdate() {
        // Home opens with the default version first, and only then is the served value raised. The
        // update must therefore arrive through the realtime update, not the first fetch.
        MainActivity a = home();
        System.setProperty("backend.update_version", "27");
        try {
            // Polls until the banner shows, with no new launch in between.
            TestSupport.await(() -> visibility(a, R.id.isUpdate) == View.VISIBLE);
            assertEquals(Activity_Update.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.clearProperty("backend.update_version");
        }
    }

    /** Serves its own Remote Config values, fetches them, then lets the app's code read them. */
    @Test
    public void bengaliDateShowsOnlyForANonZeroIntegerAndForceUpdateHidesLater() throws Exception {
        MainActivity a = home();
        // backend.url is saved to be restored. json is a one-element array so the handler lambda
        // can read a body the loop changes, since a captured local must be effectively final.
        String saved = System.getProperty("backend.url");
        String[] json = {""};
        // Port 0 takes any free port; the real port is read back for backend.url.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request to /remote-config gets the current JSON with status 200 and its exact
        // length.
        server.createContext("/remote-config", ex -> {
            byte[] body = json[0].getBytes(UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            // today_date_active_value rules the Bengali date: 1 and -3 are non-zero integers and
            // show it, while empty, 0, abc and 1.0 hide it. force_update_value takes the loop
            // index, so the last round serves 5.
            String[] values = {"1", "-3", "", "0", "abc", "1.0"};
            int[] expected = {View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE};
            for (int i = 0; i < values.length; i++) {
                json[0] = "{\"today_date_active_value\":\"" + values[i] + "\",\"force_update_value\":\"" + i + "\"}";
                // Each round fetches the new values, and a connectivity broadcast makes home apply
                // them. The assertion message names the value being tried.
                TestSupport.fetchRemoteConfig();
                a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                TestSupport.idle(100);
                assertEquals(values[i], expected[i], visibility(a, R.id.beng_date_text));
            }
            // With force_update_value left at 5, the update screen hides its Later button.
            Activity_Update u = Robolectric.buildActivity(Activity_Update.class).setup().get();
            assertEquals(View.GONE, u.findViewById(R.id.later).getVisibility());
        } finally {
            // Restoring backend.url and fetching again brings the usual config back for the tests
            // that follow.
            System.setProperty("backend.url", saved);
            server.stop(0);
            TestSupport.fetchRemoteConfig();
        }
    }

    @Test
    public void drawerOpensPagesShareAndStoreLink() {
        MainActivity a = home();
        FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
        NavigationView nav = a.findViewById(R.id.nav_view);
        // Terms, policy and contact each open Others_Web_Activity with the config's <key>_url and
        // <key>_text_title. The two arrays pair item and key by index.
        int[] ids = {R.id.nav_terms, R.id.nav_policy, R.id.nav_contact};
        String[] keys = {"terms", "privacy", "contact"};
        for (int i = 0; i < ids.length; i++) {
            nav.getMenu().performIdentifierAction(ids[i], 0);
            Intent page = shadowOf(a).getNextStartedActivity();
            assertEquals(Others_Web_Activity.class.getName(), page.getComponent().getClassName());
            assertEquals(rc.getString(keys[i] + "_url"), page.getStringExtra("url"));
            assertEquals(rc.getString(keys[i] + "_text_title"), page.getStringExtra("title"));
        }
        // Share wraps an ACTION_SEND in a chooser; its text must end with the store link for the
        // package_name string.
        nav.getMenu().performIdentifierAction(R.id.share, 0);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + a.getString(R.string.package_name)));
        // Rate us cannot open the store here, so it shows the "App is not installed" toast.
        nav.getMenu().performIdentifierAction(R.id.rate_us, 0);
        assertEquals("App is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageItemStoresTheLanguageAndReopensHome() {
        MainActivity a = home();
        // Choosing Hindi stores "hi" through LocaleManager and starts MainActivity again.
        shadowOf(a).clickMenuItem(R.id.local_hindi);
        assertEquals("hi", LocaleManager.getLanguagePref(a));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheDrawerThenAsksToExit() {
        MainActivity a = home();
        DrawerLayout drawer = a.findViewById(R.id.drawerLayout);
        // Opened without animation so it is open at once; the first back must close it and show no
        // exit dialog.
        drawer.openDrawer(GravityCompat.START, false);
        back(a);
        drawer.computeScroll(); // ends the closing slide, which a device does while drawing
        TestSupport.idle(0);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());
        // With the drawer closed, the second back shows the exit dialog, and its negative button
        // dismisses it.
        back(a);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.id_exit_neg_btm).performClick();
        assertFalse(exit.isShowing());
    }

    /**
     * Invokes the top back callback on the window, as a back gesture would. It then gives 500 ms
     * of idle time to what the callback posts.
     */
    private static void back(MainActivity a) {
        WindowOnBackInvokedDispatcher d = a.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher();
        d.getTopCallback().onBackInvoked();
        TestSupport.idle(500);
    }

    @Test
    public void asksForTheNotificationPermission() {
        MainActivity a = home();
        // Opening home must request POST_NOTIFICATIONS alone, with request code 1.
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
    }
}
