/*
 * Receives the reply to the number-history request on an OkHttp thread, parses the JSON into
 * NumberHistoryModel rows stored on the activity, and posts the outcome to the main thread. On
 * success it calls showResults with the search number and found count. Connection errors and
 * broken-off bodies post HistoryTaskRunnable with 0, malformed JSON posts it with 1, and a
 * non-success status or a missing body posts it with 3.
 */
package com.galralia.sangbadlottery;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Number_Search_Results_History_Callback implements Callback {
    /**
     * Used both to store the parsed rows and to reach runOnUiThread.
     */
    final Number_Search_Results_History activity;

    public Number_Search_Results_History_Callback(Number_Search_Results_History activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("Number_Search_History", "Network request failed", e);
        this.activity.runOnUiThread(new HistoryTaskRunnable(this, 0));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Both checks must pass before parsing starts. A 404 reply, for example, skips the parsing
        // and reaches the close and code 3 below.
        if (response.isSuccessful() && response.body() != null) {
            try {
                ResponseBody responseBody = response.body();
                try {
                    String jsonData = responseBody.string();
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // A missing search_number shows as "N/A", and a missing found_count becomes 0.
                    // A missing "results" array makes getJSONArray throw a JSONException, which
                    // leads to code 1.
                    String searchNumber = jsonObject.optString("search_number", "N/A");
                    int foundCount = jsonObject.optInt("found_count", 0);
                    JSONArray resultsArray = jsonObject.getJSONArray("results");
                    // Every row is added on this thread before showResults is posted, so the main
                    // thread reads a complete list. A throw partway through leaves a partial list,
                    // but showResults is not posted in that case.
                    Number_Search_Results_History.setListData(this.activity, new ArrayList<>());
                    for (int i = 0; i < resultsArray.length(); i++) {
                        JSONObject resultItem = resultsArray.getJSONObject(i);
                        // A missing field becomes an empty string with its whitespace trimmed. An
                        // element of results that is not an object makes getJSONObject throw.
                        String number = resultItem.optString("number", "").trim();
                        String code = resultItem.optString("code", "").trim();
                        String time = resultItem.optString("time", "").trim();
                        String eventName = resultItem.optString("event_name", "").trim();
                        String date = resultItem.optString("date", "").trim();
                        String rewardAmount = resultItem.optString("prize", "").trim();
                        Number_Search_Results_History.getListData(this.activity).add(new NumberHistoryModel(number, code, time, eventName, date, rewardAmount));
                    }
                    this.activity.runOnUiThread(() -> Number_Search_Results_History.showResults(this.activity, searchNumber, foundCount));

                    // string() has already read the whole body, so the posted task does not depend
                    // on it staying open.
                    responseBody.close();
                    return;
                } catch (Throwable thrown) {
                    // The body is closed on any throw. A close failure is attached as suppressed
                    // so the original exception still propagates, and only a JSONException or an
                    // IOException becomes a failure state.
                    if (responseBody != null) {
                        try {
                            responseBody.close();
                        } catch (Throwable closeError) {
                            thrown.addSuppressed(closeError);
                        }
                    }
                    throw thrown;
                }
            } catch (JSONException e) {
                Log.e("Number_Search_History", "Failed to parse JSON", e);
                this.activity.runOnUiThread(new HistoryTaskRunnable(this, 1));
                return;
            } catch (IOException e) {
                // The body broke off while it was read, a network failure as in onFailure.
                Log.e("Number_Search_History", "Failed to read the response", e);
                this.activity.runOnUiThread(new HistoryTaskRunnable(this, 0));
                return;
            }
        }
        // Closing the response releases its connection and body.
        response.close();
        Log.e("Number_Search_History", "Unexpected response or null body: " + response.code());
        this.activity.runOnUiThread(new HistoryTaskRunnable(this, 3));
    }
}
