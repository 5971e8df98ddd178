/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), whose backend can't be had here.
 * Only the members the app calls. fetch() reads the values from the stub backend (GET <backend>/remoteconfig,
 * a JSON object of key -> value), the backend being the system property "soldavex.backend"; a missing key reads
 * as Firebase's defaults ("" / false / 0).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
            try {
                instance.load();
            } catch (Exception ignored) {
                // no backend: defaults stand until a fetch succeeds
            }
        }
        return instance;
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.call(EXECUTOR, () -> {
            load();
            return null;
        });
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(EXECUTOR, () -> {
            load();
            return true;
        });
    }

    public String getString(String key) {
        String v = values.get(key);
        return v == null ? "" : v;
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key).trim());
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private void load() throws Exception {
        String backend = System.getProperty("soldavex.backend");
        if (backend == null || backend.isEmpty()) {
            throw new IllegalStateException("no remote config backend");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.replaceAll("/+$", "") + "/remoteconfig").openConnection();
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject object = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                JsonElement v = e.getValue();
                values.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } finally {
            connection.disconnect();
        }
    }
}
