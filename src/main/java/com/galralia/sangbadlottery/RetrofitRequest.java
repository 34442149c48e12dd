package com.galralia.sangbadlottery;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import uc.a0_2;
import uc.d_2;
import uc.m_2;
import uc.n0_2;
import uc.u0_2;

/**
 * Holds one shared client, built on first call and reused for every later call.
 */
class RetrofitRequest {
    private static final String BASE_URL = "https://app-backend.example";
    private static u0_2 retrofit; // Retrofit instance

    public static u0_2 getRetrofitInstance() {

        if (retrofit == null) {

            n0_2 platform = n0_2.c;

            List converterFactories = new ArrayList<>();
            List<d_2> callAdapterFactories = new ArrayList<>();

            HttpUrl baseUrl = HttpUrl.get(BASE_URL);

            Objects.requireNonNull(baseUrl, "baseUrl == null");

            List<String> pathSegments = baseUrl.pathSegments();

            // A host-only URL is normalised to path "/", whose single segment is empty, so it
            // passes. A base like ".../api" fails here.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }

            Gson gson = new Gson();
            converterFactories.add(new vc.a_2(gson));

            OkHttpClient okClient = new OkHttpClient();

            Executor callbackExecutor = platform.a();

            List<d_2> callAdapterFactories_2 = new ArrayList<>(callAdapterFactories);
            m_2 someCustomCallAdapterFactory = new m_2(callbackExecutor);
            // When the platform flag is set, uc.i_2.a is placed ahead of the factory built from
            // the callback executor.
            callAdapterFactories_2.addAll(platform.a ? Arrays.asList(new d_2[]{uc.i_2.a, someCustomCallAdapterFactory}) : Collections.singletonList(someCustomCallAdapterFactory));

            // Capacity matches exactly what is added: 1 + 1 Gson converter + 0 or 1, so 2 or 3.
            List converterFactories_2 = new ArrayList<>(1 + converterFactories.size() + (platform.a ? 1 : 0));

            converterFactories_2.add(new uc.b_2());
            converterFactories_2.addAll(converterFactories);

            converterFactories_2.addAll(platform.a ? Collections.singletonList(a0_2.a) : Collections.emptyList());

            // Lists are wrapped unmodifiable so the factory order fixed above cannot change later.
            retrofit = new u0_2(okClient, baseUrl, Collections.unmodifiableList(converterFactories_2), Collections.unmodifiableList(callAdapterFactories_2));

        }
        return retrofit;
    }

    public RetrofitRequest() {}
}
