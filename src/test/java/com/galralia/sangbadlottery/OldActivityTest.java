/*
 * Drives Old_Activity under Robolectric and checks the Intent each action starts: its target
 * class, its url and title extras, and the ad time stored in the AdPrefs preferences. config()
 * first waits for the Remote Config fetched at application start, because every expected url is
 * built from its values, and it sets the device online. pick() works the date picker the way a
 * user does. Clicks only post work to the paused main looper, so each test calls TestSupport.idle
 * or await before it reads any result.
 */
package com.galralia.sangbadlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The date picker, the old results of the picked date and the bumper old results. */
@RunWith(RobolectricTestRunner.class)
public class OldActivityTest extends TestSupport {

    /**
     * The fetched Remote Config, which supplies the expected url and title values.
     */
    private FirebaseRemoteConfig rc;

    @Before
    public void config() {
        rc = TestSupport.awaitRemoteConfig();
        // Each test starts online. The state is set through WebScreensTest and is not reset in
        // this class.
        WebScreensTest.setOnline(true);
    }

    /** Started as Menu_Activity's oldResults tile starts it. */
    private static Old_Activity start() {
        return Robolectric.buildActivity(Old_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Old_Activity.class)).setup().get();
    }

    /**
     * The calendar icon shows a DatePickerDialog; the test sets the date on it and taps the
     * positive button, then idle(0) runs what that confirmation posted. month is zero-based as in
     * Calendar, so 2 means March.
     */
    private static void pick(Old_Activity a, int year, int month, int day) {
        a.findViewById(R.id.IVcalendar).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle(0);
    }

    @Test
    public void aPickedDateOpensItsOldResultsAfterTheAdFlowAndTheBumperTileItsPage() {
        Old_Activity a = start();
        Calendar c = Calendar.getInstance();
        TextView date = a.findViewById(R.id.dateText);
        // The date text starts at today. Locale.US keeps the digits ASCII whatever the default
        // locale is.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(c.getTime()), date.getText().toString());
        // Going two days back makes the date differ from today, so the next assertion proves that
        // pick() changed the text.
        c.add(Calendar.DATE, -2);
        pick(a, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(c.getTime()), date.getText().toString());

        a.findViewById(R.id.oldResults).performClick();
        // The first tap shows a dialog and waits for the ad; idle(3_500) lets that wait finish so
        // the page starts.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.idle(3_500);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(Today_Web_Activity.class.getName(), page.getComponent().getClassName());
        // The url is search_old_url followed by the picked date as ddMMyyyy, e.g. 5 March 2025
        // gives "05032025".
        String url = rc.getString("search_old_url") + new SimpleDateFormat("ddMMyyyy", Locale.US).format(c.getTime());
        assertEquals(url, page.getStringExtra("url"));
        // A positive lastAdTime_OldSearch shows that the ad flow stored its time, and the bumper
        // tap below depends on it.
        assertTrue(a.getSharedPreferences("AdPrefs", 0).getLong("lastAdTime_OldSearch", 0) > 0);
        // Starting the page with the same Intent checks that its WebView loads exactly this url;
        // await polls because the load is asynchronous.
        WebView web = Robolectric.buildActivity(Today_Web_Activity.class, page).setup().get().findViewById(R.id.webView);
        TestSupport.await(() -> url.equals(shadowOf(web).getLastLoadedUrl()));

        // Inside the ad interval the page opens at once.
        a.findViewById(R.id.BumperOld).performClick();
        // No idle is needed: inside the ad interval the page starts during the click itself.
        page = shadowOf(a).getNextStartedActivity();
        assertEquals(rc.getString("bumper_old_url"), page.getStringExtra("url"));
        assertEquals(rc.getString("bumper_text_title"), page.getStringExtra("title"));
    }

    @Test
    public void theOldResultsUrlEndsInDdMMyyyyAndTheTitleShowsDdMmYyyy() {
        Old_Activity a = start();
        // Storing the current time as lastAdTime_OldSearch puts every tap in the loop inside the
        // ad interval, so each page starts at once.
        a.getSharedPreferences("AdPrefs", 0).edit().putLong("lastAdTime_OldSearch", System.currentTimeMillis()).apply();
        // Each row gives the url suffix and the title for the dates row at the same index; month
        // 10 is November.
        String[][] expected = {{"05032025", "DATE : 05-03-2025"}, {"23112024", "DATE : 23-11-2024"}};
        int[][] dates = {{2025, 2, 5}, {2024, 10, 23}};
        for (int i = 0; i < dates.length; i++) {
            pick(a, dates[i][0], dates[i][1], dates[i][2]);
            a.findViewById(R.id.oldResults).performClick();
            Intent page = shadowOf(a).getNextStartedActivity();
            assertEquals(rc.getString("search_old_url") + expected[i][0], page.getStringExtra("url"));
            assertEquals(expected[i][1], page.getStringExtra("title"));
        }
    }

    /** The loaded ad fails to show (it expired), or the screen's ads are served off: the results still open. */
    @Test
    public void resultsOpenWhenTheAdFailsToShowAndAtOnceWhenAdsAreOff() {
        Old_Activity a = start();
        // The clock jumps two hours during the 3 s wait, so the loaded ad cannot show, and the
        // page must still start.
        TestSupport.tapAndLetTheAdExpire(a.findViewById(R.id.BumperOld));
        assertEquals(rc.getString("bumper_old_url"), shadowOf(a).getNextStartedActivity().getStringExtra("url"));

        // The switch is served and fetched for every later screen as well, so the finally block
        // turns it back on even when an assertion fails.
        TestSupport.serveInterstitials(false);
        try {
            // This activity is built after the off switch was fetched, so the tap opens the page
            // with no wait.
            Old_Activity off = start();
            off.findViewById(R.id.BumperOld).performClick();
            assertEquals(rc.getString("bumper_old_url"), shadowOf(off).getNextStartedActivity().getStringExtra("url"));
        } finally {
            TestSupport.serveInterstitials(true);
        }
    }
}
