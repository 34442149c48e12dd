package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig. fetchAndActivate really fetches: on
 * a background thread it GETs a flat JSON object (key to value) from the backend stand-in at
 * System.getProperty("backend.url", "http://127.0.0.1:8089") + "/remote-config" and activates it;
 * the task fails with a FirebaseRemoteConfigException when the server cannot be reached. Values
 * are read from the active config, then from the defaults (setDefaultsAsync, an XML defaultsMap),
 * else "", 0 or 0.0 (also for a value that is not a number). Realtime updates: while a listener
 * is registered, a daemon thread re-reads the served values every few seconds; values that differ
 * from the active ones are kept as fetched (activate() applies them) and each listener's onUpdate
 * gets the changed keys on the main thread; a failed read calls onError there.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private static final long REALTIME_PERIOD_MS = 3000;

    private final Set<ConfigUpdateListener> updateListeners = new CopyOnWriteArraySet<>();
    private Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Thread realtime;

    private FirebaseRemoteConfig() {
    }

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            // The SDK's getInstance is built on the default FirebaseApp and throws when there is
            // none; this one needs no FirebaseApp until setDefaultsAsync reads resources.
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            // The settings are stored only: unlike the SDK, which throttles fetches by the minimum
            // fetch interval and applies the fetch timeout, nothing here reads them.
            this.settings = settings;
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    /** Reads the defaults from an XML resource: a defaultsMap of entry elements, each a key and a value. */
    @NonNull
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> values = new HashMap<>();
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) {
                        values.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseRemoteConfig", "Could not read the defaults XML.", e);
        }
        synchronized (this) {
            defaults = values;
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    @NonNull
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        Thread fetchThread = new Thread(() -> {
            try {
                Map<String, String> values = fetchValues();
                synchronized (this) {
                    fetched = values;
                }
                // A successful fetch always gives true here, since it has just set fetched; the
                // SDK gives false when the fetched config had already been activated.
                source.setResult(activateFetched());
            } catch (IOException | JSONException e) {
                source.setException(new FirebaseRemoteConfigException(
                        "The client had an error while calling the backend!", e,
                        FirebaseRemoteConfigException.Code.UNKNOWN));
            }
        }, "remote-config-fetch");
        fetchThread.setDaemon(true);
        fetchThread.start();
        return source.getTask();
    }

    /** Activates the last fetched values; the task's result is false when there were none to activate. */
    @NonNull
    public Task<Boolean> activate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        source.setResult(activateFetched());
        return source.getTask();
    }

    /**
     * The SDK also has getBoolean, getValue and getAll, plus fetch and setDefaultsAsync with a
     * Map; this stub reads values only as strings, longs and doubles.
     */
    @NonNull
    public synchronized String getString(@NonNull String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value != null ? value : "";
    }

    public synchronized long getLong(@NonNull String key) {
        Long value = asLong(active.get(key));
        if (value == null) {
            value = asLong(defaults.get(key));
        }
        return value != null ? value : 0L;
    }

    public synchronized double getDouble(@NonNull String key) {
        Double value = asDouble(active.get(key));
        if (value == null) {
            value = asDouble(defaults.get(key));
        }
        return value != null ? value : 0.0;
    }

    @NonNull
    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(@NonNull ConfigUpdateListener listener) {
        synchronized (this) {
            updateListeners.add(listener);
            if (realtime == null) {
                realtime = new Thread(this::pollForUpdates, "remote-config-realtime");
                realtime.setDaemon(true);
                realtime.start();
            }
        }
        return () -> updateListeners.remove(listener);
    }

    /** The realtime thread: runs until no listener is left. */
    private void pollForUpdates() {
        while (true) {
            try {
                Thread.sleep(REALTIME_PERIOD_MS);
            } catch (InterruptedException e) {
                return;
            }
            synchronized (this) {
                if (updateListeners.isEmpty()) {
                    realtime = null;
                    return;
                }
            }
            Handler main = new Handler(Looper.getMainLooper());
            try {
                Map<String, String> values = fetchValues();
                Set<String> changed = new HashSet<>();
                synchronized (this) {
                    for (String key : values.keySet()) {
                        if (!values.get(key).equals(active.get(key))) changed.add(key);
                    }
                    for (String key : active.keySet()) {
                        if (!values.containsKey(key)) changed.add(key);
                    }
                    if (changed.isEmpty()) continue;
                    fetched = values;
                }
                ConfigUpdate update = new ConfigUpdate() {
                    @NonNull
                    @Override
                    public Set<String> getUpdatedKeys() {
                        return changed;
                    }
                };
                for (ConfigUpdateListener listener : updateListeners) main.post(() -> listener.onUpdate(update));
            } catch (IOException | JSONException e) {
                FirebaseRemoteConfigException error = new FirebaseRemoteConfigException(
                        "The realtime update could not read the backend.", e, FirebaseRemoteConfigException.Code.UNKNOWN);
                for (ConfigUpdateListener listener : updateListeners) main.post(() -> listener.onError(error));
            }
        }
    }

    private synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    /** A missing value, or one that is not a whole number, gives null. */
    private static Long asLong(String value) {
        try {
            return value != null ? Long.valueOf(value) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A missing value, or one that is not a number, gives null. */
    private static Double asDouble(String value) {
        try {
            return value != null ? Double.valueOf(value) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> fetchValues() throws IOException, JSONException {
        URL url = new URL(System.getProperty("backend.url", "http://127.0.0.1:8089") + "/remote-config");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Remote config fetch answered HTTP " + status);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }
}
