/*
 * Robolectric tests of the middle-number screens, each checked against values from the fetched
 * remote config. A session tile on Middle_Research_Activity starts Multi_Server_Middle with today
 * and 30-day URLs, and the first tab's fragment loads the today URL in a WebView. The search
 * screen accepts exactly two digits, typed or spoken, and builds its result URL from those digits
 * and the checked radio button's tag. The opened helper taps a view, then runs 3.5 s of looper
 * time so that any ad wait ends before the started intent is read.
 */
package com.galralia.sangbadlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

/** The middle research screen, its two-tab pages and the middle number search. */
@RunWith(RobolectricTestRunner.class)
public class MiddleNumberTest extends TestSupport {

    private FirebaseRemoteConfig rc;
    private Activity research;

    @Before
    public void start() {
        rc = TestSupport.awaitRemoteConfig();
        // Every test starts from a freshly built research screen.
        research = Robolectric.buildActivity(Middle_Research_Activity.class).setup().get();
    }

    /**
     * Returns null when the tap started nothing; the search checks rely on this to prove an input
     * was rejected.
     */
    private static Intent opened(Activity from, int view) {
        from.findViewById(view).performClick();
        TestSupport.idle(3_500);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void aSessionTileOpensTodayAndThirtyDayTabsWithTheirPages() {
        assertEquals(rc.getString("middle_number_report_night_text_b"),
                ((TextView) research.findViewById(R.id.nightMiddleT)).getText().toString());
        Intent tabs = opened(research, R.id.night);
        assertEquals(rc.getString("today_night_middle_url"), tabs.getStringExtra("URL_WEB_TODAY"));
        assertEquals(rc.getString("thirty_day_night_middle_url"), tabs.getStringExtra("URL_WEB_30DAY"));

        // Builds the screen from the exact intent the tile produced, so it reads the same extras
        // it would get in the app.
        Multi_Server_Middle middle = Robolectric.buildActivity(Multi_Server_Middle.class, tabs).setup().get();
        assertEquals(rc.getString("middle_number_report_night_text_b"),
                ((TextView) middle.findViewById(R.id.title)).getText().toString());
        TabLayout tabLayout = middle.findViewById(R.id.tabLayout);
        assertEquals("TODAY", tabLayout.getTabAt(0).getText().toString());
        assertEquals("30 DAYS", tabLayout.getTabAt(1).getText().toString());

        // Fragments attach after setup, so the test polls until the pager has created one, then
        // treats index 0 as the TODAY tab.
        TestSupport.await(() -> !middle.getSupportFragmentManager().getFragments().isEmpty());
        Fragment today = middle.getSupportFragmentManager().getFragments().get(0);
        WebView page = today.requireView().findViewById(R.id.webView);
        TestSupport.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(rc.getString("today_night_middle_url"), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aFailedImageKeepsTheTodayPageAndOnlyAFailedPageShowsTheErrorPage() {
        Multi_Server_Middle middle = Robolectric.buildActivity(Multi_Server_Middle.class, opened(research, R.id.night)).setup().get();
        TestSupport.await(() -> !middle.getSupportFragmentManager().getFragments().isEmpty());
        WebView page = middle.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.webView);
        TestSupport.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        // A shared check: failed sub-resources leave the loaded page in place, and only a
        // main-frame failure replaces it with the error page.
        WebScreensTest.onlyAFailedMainFrameShowsTheErrorPage(page, rc.getString("today_night_middle_url"));
    }

    @Test
    public void searchSendsExactlyTwoDigitsWithTheCheckedRadiosTag() {
        assertEquals(rc.getString("all_middle_number_url"), opened(research, R.id.AllDayMiddle).getStringExtra("url"));
        Intent searchIntent = opened(research, R.id.searchMiddle);
        Middle_Number_Search search = Robolectric.buildActivity(Middle_Number_Search.class, searchIntent).setup().get();
        EditText field = search.findViewById(R.id.send_text_id);
        // One digit, three digits and a non-digit all fail: no screen starts and the field shows
        // the two-digit error.
        for (String bad : new String[]{"7", "123", "4a"}) {
            field.setText(bad);
            assertNull(opened(search, R.id.send_button_id));
            assertEquals("Enter 2 Digit Number.", field.getError().toString());
        }

        // Granting RECORD_AUDIO lets the mic click create a speech recognizer, which the shadow
        // then exposes as the latest one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        search.findViewById(R.id.btnMic).performClick();
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // Three heard digits are rejected with a toast rather than filled in.
        recognizer.triggerOnResults(TargetPredictionActivityTest.heard("4 2 1"));
        assertEquals("Please say a 2 digit middle number", ShadowToast.getTextOfLatestToast());
        // "four 2 and 9" fills "29": only the two spoken numerals count, and the spelled-out word
        // adds nothing.
        recognizer.triggerOnResults(TargetPredictionActivityTest.heard("four 2 and 9"));
        assertEquals("29", field.getText().toString());

        RadioButton high = search.findViewById(R.id.highButton);
        assertEquals(rc.getString("middle_radio_text_high"), high.getText().toString());
        high.setChecked(true);
        // "07" keeps its leading zero in the URL, because the field's text is sent as typed.
        field.setText("07");
        Intent page = opened(search, R.id.send_button_id);
        assertEquals(Today_Web_Activity.class.getName(), page.getComponent().getClassName());
        // The URL has the form ?search=<digits>&filter=<tag of the checked radio>, so checking
        // another radio changes only the filter value.
        assertEquals(rc.getString("middle_search_url") + "?search=07&filter=" + high.getTag(), page.getStringExtra("url"));
        assertEquals(rc.getString("middle_search_result"), page.getStringExtra("title"));
    }

    /** The loaded ad fails to show (it expired): a session tile and a search still open their pages. */
    @Test
    public void aTileAndASearchOpenTheirPagesWhenTheAdFailsToShow() {
        // The helper taps and then lets the loaded ad fail to show; the tabs screen must start
        // anyway.
        TestSupport.tapAndLetTheAdExpire(research.findViewById(R.id.night));
        assertEquals(rc.getString("today_night_middle_url"), shadowOf(research).getNextStartedActivity().getStringExtra("URL_WEB_TODAY"));

        // Built without an intent, unlike the search screen reached through the research tile.
        Middle_Number_Search search = Robolectric.buildActivity(Middle_Number_Search.class).setup().get();
        ((EditText) search.findViewById(R.id.send_text_id)).setText("07");
        TestSupport.tapAndLetTheAdExpire(search.findViewById(R.id.send_button_id));
        // Only the prefix is compared, because the filter part depends on whichever radio is
        // checked by default.
        assertTrue(shadowOf(search).getNextStartedActivity().getStringExtra("url").startsWith(rc.getString("middle_search_url") + "?search=07"));
    }
}
