// Stand-in for Firebase Remote Config (firebase-config is not served here and its service cannot be had).
// The values come from the stub server: GET <system property rajmargyatra.remoteconfig.url> answers a JSON
// object of key -> string value. fetchAndActivate()/activate() work as the real ones do: fetched values
// become active on activate. The real-time channel is the fetches themselves: when a fetch brings values
// that differ from the previous fetch, every ConfigUpdateListener gets the changed keys (on the main
// looper); a failed fetch fails its Task and tells the listeners' onError. Every fetch asks the server.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;
import standins.StubHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FirebaseRemoteConfig {
    private static final String URL_PROPERTY = "rajmargyatra.remoteconfig.url";
    private static FirebaseRemoteConfig instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<ConfigUpdateListener> listeners = new ArrayList<>();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {}

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Fetches from the stub server, then activates: true when the active values changed. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                fetch();
                source.setResult(activateFetched());
            } catch (FirebaseRemoteConfigException e) {
                source.setException(e);
            }
        }, "remote-config-fetch").start();
        return source.getTask();
    }

    /** Makes the last fetched values active: true when they differ from the active ones. */
    public Task<Boolean> activate() {
        return Tasks.forResult(activateFetched());
    }

    /** The active value, or "" when the key has none. */
    public synchronized String getString(String key) {
        String value = active.get(key);
        return value != null ? value : "";
    }

    public synchronized void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
    }

    private synchronized boolean activateFetched() {
        if (fetched == null || fetched.equals(active)) return false;
        active = new HashMap<>(fetched);
        return true;
    }

    private void fetch() throws FirebaseRemoteConfigException {
        Map<String, String> values = new HashMap<>();
        try {
            String url = System.getProperty(URL_PROPERTY);
            if (url == null) throw new IllegalStateException("no Remote Config server set (" + URL_PROPERTY + ")");
            JSONObject json = new JSONObject(StubHttp.get(url));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
        } catch (Exception e) {
            FirebaseRemoteConfigException error = new FirebaseRemoteConfigException(
                    "Remote Config fetch failed: " + e, e, FirebaseRemoteConfigException.Code.CONFIG_UPDATE_STREAM_ERROR);
            for (ConfigUpdateListener listener : listenersNow()) main.post(() -> listener.onError(error));
            throw error;
        }
        Set<String> changed = new HashSet<>();
        synchronized (this) {
            if (fetched != null) {
                Set<String> keys = new HashSet<>(fetched.keySet());
                keys.addAll(values.keySet());
                for (String key : keys) {
                    if (!String.valueOf(fetched.get(key)).equals(String.valueOf(values.get(key)))) changed.add(key);
                }
            }
            fetched = values;
        }
        if (!changed.isEmpty()) {
            ConfigUpdate update = new ConfigUpdate(changed);
            for (ConfigUpdateListener listener : listenersNow()) main.post(() -> listener.onUpdate(update));
        }
    }

    private synchronized List<ConfigUpdateListener> listenersNow() {
        return new ArrayList<>(listeners);
    }
}
