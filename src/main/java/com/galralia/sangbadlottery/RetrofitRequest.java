package com.galralia.sangbadlottery;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one shared client, built on first call and reused for every later call.
 */
class RetrofitRequest {
    // The backend's host. The "backend.url" setting points it at another server; Retrofit wants
    // a base URL that ends in "/".
    private static final String BASE_URL = System.getProperty("backend.url", "https://app-backend.example").replaceFirst("/?$", "/");
    private static Retrofit retrofit; // Retrofit instance

    public static Retrofit getRetrofitInstance() {

        if (retrofit == null) {
            // Callbacks run on the main thread, as Retrofit does by default on Android, also on
            // hosts that it does not detect as Android.
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        }
        return retrofit;
    }

    public RetrofitRequest() {}
}
