/*
 * Covers the repeat screens. Repeat_Number_Activity's tiles open web pages with a configured url
 * and title. Repeat_Number_Graph_Main's session tiles open Repeat_Number_Graph with two JSON urls,
 * an option and a title. The graph fetches an old list and a new list and draws one bar per
 * repeated number; bars() reads these back as "label=count" strings in x order. One test serves
 * its own JSON from a local HttpServer, which fixes the expected counts and exercises the views
 * for a missing key and a failed request.
 */
package com.galralia.sangbadlottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The repeat pages, and the repeat graph computed from the two JSON lists. */
@RunWith(RobolectricTestRunner.class)
public class RepeatNumberTest extends TestSupport {

    private FirebaseRemoteConfig rc;

    @Before
    public void config() {
        rc = TestSupport.awaitRemoteConfig();
    }

    /**
     * Taps a tile, lets the 3 s ad wait pass, and returns the Intent the tap started.
     */
    private static Intent opened(Activity from, int tile) {
        from.findViewById(tile).performClick();
        TestSupport.idle(3_500);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void secondAndThirdRepeatPagesOpenThroughTheAdFlow() {
        Activity activity = Robolectric.buildActivity(Repeat_Number_Activity.class).setup().get();
        Intent second = opened(activity, R.id.SecondRepeat);
        assertEquals(Today_Web_Activity.class.getName(), second.getComponent().getClassName());
        assertEquals(rc.getString("second_repeat_url"), second.getStringExtra("url"));
        assertEquals(rc.getString("second_repeat_text_b"), second.getStringExtra("title"));
        Intent third = opened(activity, R.id.ThirdRepeat);
        assertEquals(rc.getString("third_repeat_url"), third.getStringExtra("url"));
        assertEquals(rc.getString("third_repeat_text_b"), third.getStringExtra("title"));
    }

    @Test
    public void aSessionTileOpensTheGraphWhichShowsTheRepeatedNumbersAsBars() {
        Activity main = Robolectric.buildActivity(Repeat_Number_Graph_Main.class).setup().get();
        assertEquals(rc.getString("day_check_e"), ((TextView) main.findViewById(R.id.dayTimeT)).getText().toString());
        Intent graph = opened(main, R.id.dayGraph);
        assertEquals(rc.getString("graph_dl_numbers_url"), graph.getStringExtra("NEW_JSON_URL"));
        assertEquals(rc.getString("repeat_old_numbers_url"), graph.getStringExtra("OLD_JSON_URL"));
        // The day tile passes option "2". The served lists below show that this option takes the
        // new numbers from day_repeat.
        assertEquals("2", graph.getStringExtra("option"));
        assertEquals(rc.getString("day_check_e") + " রিপিট সংখ্যা গ্রাফ", graph.getStringExtra("title"));

        List<String> bars = bars(Robolectric.buildActivity(Repeat_Number_Graph.class, graph).setup().get());
        assertTrue(bars.size() > 0);
        for (int i = 0; i < bars.size(); i++) {
            // Every bar must be a 4-digit label with a count above 1, since only repeated numbers
            // get a bar. substring(5) skips the four digits and the "=".
            assertTrue(bars.get(i), bars.get(i).matches("\\d{4}=\\d+") && Integer.parseInt(bars.get(i).substring(5)) > 1);
            // For labels of equal length, string order matches numeric order, so this checks that
            // the bars ascend with no label repeated.
            assertTrue(i == 0 || bars.get(i - 1).compareTo(bars.get(i)) < 0);
        }
    }

    @Test
    public void barsCountOldRepeatsStillInTheNewListInNumericOrder() throws Exception {
        // The old list is served at /old and the new list at every other path. In the old list,
        // 0123 appears three times; 0042, 0777, 9999, 10000 and 77 appear twice; 0500 appears
        // once.
        HttpServer server = serve("{\"repeat_numbers\":[\"10000\",\"0123\",\"9999\",\"0123\",\"0777\",\"10000\",\"0123\","
                + "\"0042\",\"0777\",\"0042\",\"9999\",\"0500\",\"77\",\"77\"]}",
                "{\"morning_repeat\":[\"0500\"],\"day_repeat\":[\"0042\",\"9999\",\"10000\",\"0123\",\"0500\",\"0123\",\"77\"]}");
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // Bars appear only for day_repeat numbers that occur more than once in the old list,
            // in numeric order, so 9999 comes before 10000 even though string order would reverse
            // them.
            List<String> bars = bars(graph(base + "/old", base + "/new", "2"));
            // 0777 is not in the new list, 0500 is not repeated, "77" is not in the %04d form.
            assertEquals(List.of("0042=2", "0123=3", "9999=2", "10000=2"), bars);

            // Serving the new JSON as the old list leaves out repeat_numbers, so the graph shows
            // failedText and hides the chart.
            Activity missing = graph(base + "/new", base + "/new", "2");
            TestSupport.await(() -> missing.findViewById(R.id.failedText).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, missing.findViewById(R.id.barChart).getVisibility());

            // /absent answers with a 404, which brings up the retry button and the busy-server
            // message.
            Activity failing = graph(base + "/absent", base + "/new", "2");
            TestSupport.await(() -> failing.findViewById(R.id.retryButton).getVisibility() == View.VISIBLE);
            assertEquals("সার্ভার ব্যস্ত / ইন্টারনেট গতি কম ! পুনরায় চেষ্টা করুন ।",
                    ((TextView) failing.findViewById(R.id.noInternetText)).getText().toString());
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges.
            server.stop(0);
        }
    }

    /**
     * Builds the graph screen directly with the four extras a session tile passes, so the urls can
     * point at the local server.
     */
    private static Activity graph(String oldUrl, String newUrl, String option) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Repeat_Number_Graph.class)
                .putExtra("OLD_JSON_URL", oldUrl).putExtra("NEW_JSON_URL", newUrl)
                .putExtra("option", option).putExtra("title", "graph");
        return Robolectric.buildActivity(Repeat_Number_Graph.class, intent).setup().get();
    }

    /** Waits for the chart's data and returns each bar as "label=count", in x order. */
    private static List<String> bars(Activity graph) {
        BarChart chart = graph.findViewById(R.id.barChart);
        // The chart has no data until both lists are fetched and the bars are computed.
        TestSupport.await(() -> chart.getData() != null);
        IBarDataSet set = chart.getData().getDataSets().get(0);
        List<String> bars = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry entry = set.getEntryForIndex(i);
            // The label is the x-axis formatter's text for the entry's x value, and the y value is
            // cut to an int count.
            bars.add(chart.getXAxis().getValueFormatter().getFormattedValue(entry.getX()) + "=" + (int) entry.getY());
        }
        return bars;
    }

    private static HttpServer serve(String oldJson, String newJson) throws Exception {
        // Port 0 lets the system choose a free port, which the test reads back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = (path.equals("/old") ? oldJson : newJson).getBytes(StandardCharsets.UTF_8);
            // The 404 still carries the body, and its length is given up front as body.length.
            exchange.sendResponseHeaders(path.equals("/absent") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The loaded ad fails to show (it expired): a repeat page and a graph still open. */
    @Test
    public void aRepeatPageAndAGraphOpenWhenTheAdFailsToShow() {
        Activity repeat = Robolectric.buildActivity(Repeat_Number_Activity.class).setup().get();
        TestSupport.tapAndLetTheAdExpire(repeat.findViewById(R.id.SecondRepeat));
        assertEquals(rc.getString("second_repeat_url"), shadowOf(repeat).getNextStartedActivity().getStringExtra("url"));

        Activity main = Robolectric.buildActivity(Repeat_Number_Graph_Main.class).setup().get();
        TestSupport.tapAndLetTheAdExpire(main.findViewById(R.id.dayGraph));
        assertEquals(rc.getString("graph_dl_numbers_url"), shadowOf(main).getNextStartedActivity().getStringExtra("NEW_JSON_URL"));
    }
}
