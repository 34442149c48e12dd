/*
 * Robolectric tests of the number-history flow. Search_Number_History accepts a 4 or 5 digit
 * number and starts Number_Search_Results_History with number_search_history_url plus "?q=" and
 * that number. The results screen loads the JSON reply, fills its headers and a RecyclerView, and
 * opens Today_Web_Activity for a tapped row. A bad status, a body that is not the expected JSON,
 * or a body cut short all show TRY_AGAIN and the retry button, while zero finds show the empty
 * state. BACKEND is started once when the class loads and is shared by every test.
 */
package com.galralia.sangbadlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A number's history list from the backend, its row pages, the checks and the reply's error paths. */
@RunWith(RobolectricTestRunner.class)
public class NumberHistoryTest {
    private static final String BACKEND = TestSupport.startBackend();
    /**
     * Package-private so NoticeBoardTest can compare its error text against the same string.
     */
    static final String TRY_AGAIN = "\u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u09ac\u09cd\u09af\u09b8\u09cd\u09a4 / \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0997\u09a4\u09bf \u0995\u09ae ! \u09aa\u09c1\u09a8\u09b0\u09be\u09df \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8 \u0964";

    private FirebaseRemoteConfig rc;

    @Before
    public void config() {
        rc = TestSupport.awaitRemoteConfig();
    }

    /**
     * setClass points the intent at the given screen, so callers need to supply only the extras.
     */
    private static <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static Number_Search_Results_History history(String url) {
        Number_Search_Results_History activity = start(Number_Search_Results_History.class,
                new Intent().putExtra("url", url).putExtra("title", "Number History Results"));
        // The loading layout goes away when the request ends, whatever the outcome, so every
        // history check waits on it.
        TestSupport.await(() -> activity.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        return activity;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aNumbersHistoryListsItsDrawsAndARowOpensThatDraw() {
        Search_Number_History search = start(Search_Number_History.class, new Intent());
        ((EditText) search.findViewById(R.id.send_text_id)).setText("9551");
        search.findViewById(R.id.send_button_id).performClick();
        // Lets any ad wait run out before the started intent is read.
        TestSupport.idle(3_500);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(Number_Search_Results_History.class.getName(), results.getComponent().getClassName());
        // For "9551" the URL is number_search_history_url followed by "?q=9551".
        assertEquals(rc.getString("number_search_history_url") + "?q=9551", results.getStringExtra("url"));

        Number_Search_Results_History activity = history(results.getStringExtra("url"));
        View screen = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.resultsList);
        int found = list.getAdapter().getItemCount();
        assertTrue(found > 0);
        assertEquals("Number History Results", text(screen, R.id.title));
        assertEquals("\uD83D\uDD0D 9551", text(screen, R.id.searchNumberHeader));
        // The found-count header shows the same number as the adapter's item count.
        assertEquals("\uD83C\uDFC6 " + found, text(screen, R.id.foundCountHeader));

        // Gives the RecyclerView time to lay out its first row before that row is used.
        TestSupport.idle(500);
        View row = list.getChildAt(0);
        row.findViewById(R.id.buttonRL).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Today_Web_Activity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith(rc.getString("number_search_history_details")));
        // The row's date text is the title handed to the detail page, with the calendar prefix.
        assertEquals("\uD83D\uDCC5 " + page.getStringExtra("title"), text(row, R.id.dateTextView));
    }

    @Test
    public void onlyFourOrFiveDigitsAreSearched() {
        Search_Number_History search = start(Search_Number_History.class, new Intent());
        EditText field = search.findViewById(R.id.send_text_id);
        // An empty field gives the first message and "123" the second; neither starts a screen,
        // even after 3.5 s.
        search.findViewById(R.id.send_button_id).performClick();
        assertEquals("Enter 4 or 5 digit number.", field.getError().toString());
        field.setText("123");
        search.findViewById(R.id.send_button_id).performClick();
        assertEquals("Invalid number. Must be 4 or 5 digits.", field.getError().toString());
        TestSupport.idle(3_500);
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void aBadStatusOrBadJsonShowsTryAgainAndNoFindsShowTheEmptyState() {
        // Each URL returns a reply the screen can't use, either a bad status or a page that is not
        // the history JSON; both must end in the try-again state.
        for (String bad : new String[]{BACKEND + "/api/history?q=12", BACKEND + "/page/terms"}) {
            View screen = history(bad).getWindow().getDecorView();
            assertEquals(TRY_AGAIN, text(screen, R.id.noInternetText));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.retryButton).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.resultsList).getVisibility());
        }

        // q=0000 returns zero finds: the count shows 0 and the empty-state image and text replace
        // the list.
        View screen = history(BACKEND + "/api/history?q=0000").getWindow().getDecorView();
        assertEquals("\uD83C\uDFC6 0", text(screen, R.id.foundCountHeader));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noFileIV).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.failedText).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.resultsList).getVisibility());
    }

    /** The loaded ad fails to show (it expired): the searched number's history still opens. */
    @Test
    public void aSearchOpensItsHistoryWhenTheAdFailsToShow() {
        Search_Number_History search = start(Search_Number_History.class, new Intent());
        ((EditText) search.findViewById(R.id.send_text_id)).setText("9551");
        // Even with the ad failing, the started intent carries the same ?q=9551 URL as the normal
        // path.
        TestSupport.tapAndLetTheAdExpire(search.findViewById(R.id.send_button_id));
        assertEquals(rc.getString("number_search_history_url") + "?q=9551", shadowOf(search).getNextStartedActivity().getStringExtra("url"));
    }

    /** The reply breaks off in its body: the try-again state, as for a failed request. */
    @Test
    public void aReplyCutOffMidBodyShowsTryAgain() throws Exception {
        // Announces 4 KB and sends the start of the JSON only, then drops the connection.
        byte[] start = "{\"search_number\":\"9551\",\"found_count\":3,\"results\":[{\"number\":".getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Flushing pushes the partial JSON out before close, so the client is already reading
            // when the stream ends short of the announced 4096 bytes.
            exchange.sendResponseHeaders(200, 4096);
            exchange.getResponseBody().write(start);
            exchange.getResponseBody().flush();
            exchange.close();
        });
        server.start();
        try {
            View screen = history("http://127.0.0.1:" + server.getAddress().getPort() + "/api/history?q=9551").getWindow().getDecorView();
            assertEquals(TRY_AGAIN, text(screen, R.id.noInternetText));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.retryButton).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.resultsList).getVisibility());
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            server.stop(0);
        }
    }
}
