/*
 * Robolectric tests of Notice_Board_Activity, which fetches the notice list through
 * RetrofitRequest and shows it in a RecyclerView, with one Picasso-loaded image per row. start()
 * builds the screen the way the notice tile does and waits until the loading layout is gone, which
 * happens on success and on failure alike. The failure test uses reflection to swap
 * RetrofitRequest's private static retrofit field for a client aimed at a local server that always
 * answers 500, and sets the field back to null afterwards.
 */
package com.galralia.sangbadlottery;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The notice list from the backend through Retrofit, one image a notice, and its error state. */
@RunWith(RobolectricTestRunner.class)
public class NoticeBoardTest extends TestSupport {

    /** Started as Menu_Activity's noticeR tile starts it. */
    private static Notice_Board_Activity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Notice_Board_Activity.class)
                .putExtra("title", "নোটিশ বোর্ড").putExtra("url", "");
        Notice_Board_Activity activity = Robolectric.buildActivity(Notice_Board_Activity.class, intent).setup().get();
        // The loading layout is hidden once the request ends, whatever the outcome, so both tests
        // can wait on it.
        TestSupport.await(() -> activity.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void theBackendsNoticesAreListedOneImageEach() {
        TestSupport.awaitRemoteConfig();
        Notice_Board_Activity activity = start();
        assertEquals("নোটিশ বোর্ড", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.resultsList);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(5, list.getAdapter().getItemCount()); // the stand-in's five days of notices

        // Rows are laid out only after the adapter has been filled, so the test waits for a first
        // child before reading its image.
        TestSupport.await(() -> list.getChildCount() > 0);
        ImageView first = list.getChildAt(0).findViewById(R.id.ivResults);
        TestSupport.idle(2_000); // Picasso hands its results over in delayed batches
        assertEquals(360, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth()); // the stand-in's image
    }

    @Test
    public void aFailedReplyShowsTryAgain() throws Exception {
        TestSupport.awaitRemoteConfig();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        // The field is static, so it is read and written with a null target; setAccessible lets
        // the test reach the private field.
        Field shared = RetrofitRequest.class.getDeclaredField("retrofit");
        shared.setAccessible(true);
        shared.set(null, new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create()).callbackExecutor(new Handler(Looper.getMainLooper())::post).build());
        try {
            Notice_Board_Activity activity = start();
            assertEquals(View.GONE, activity.findViewById(R.id.resultsList).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.retryButton).getVisibility());
            assertEquals(NumberHistoryTest.TRY_AGAIN, ((TextView) activity.findViewById(R.id.noInternetText)).getText().toString());
        } finally {
            // Resetting the field in finally keeps the swapped client, aimed at a stopped server,
            // from leaking into later tests.
            shared.set(null, null);
            server.stop(0);
        }
    }
}
