/*
 * Checks a URL's HTTP status with a HEAD request on a new thread and reports the code to the
 * listener on that same background thread, so callers must switch threads before touching UI. Any
 * IOException, including a malformed URL, is reported as -1, and a null listener simply receives
 * nothing.
 */
package com.galralia.sangbadlottery;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpHeaderGet {
    public interface HttpHeaderListener {
        void onHeaderReceived(int statusCode);
    }

    public static void fetchHeaderStatus(String urlString, HttpHeaderListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(urlString);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("HEAD");
                    connection.connect();
                    // Once the request has been sent, getResponseCode returns the first status
                    // line's code, for example 200 or 404.
                    int statusCode = connection.getResponseCode();
                    if (listener != null) {
                        listener.onHeaderReceived(statusCode);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onHeaderReceived(-1); // Return -1 if an error occurred
                    }
                }
            }
        }).start();
    }
}
