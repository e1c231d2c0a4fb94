// Stand-in for the Firebase Remote Config SDK (not served here): hands back the defaults the app sets, and on activate the
// values the service's console publishes, which stubs/remote-config.json holds (a JSON object: key to value).
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private final Set<ConfigUpdateListener> updateListeners = new CopyOnWriteArraySet<>();
    // The console's published values, those a test has the "server" hand out instead (serve), and those the last activate
    // made current.
    private final Map<String, String> published = readPublished();
    private final Map<String, String> served = new ConcurrentHashMap<>();
    private final Map<String, String> activated = new ConcurrentHashMap<>();

    /**
     * Test hook: the server hands out [value] for [key] from the next fetch and activate; null takes it back at once, to
     * the published value, if any.
     */
    public void serve(String key, String value) {
        if (value == null) {
            served.remove(key);
            String publishedValue = published.get(key);
            if (publishedValue == null || !activated.containsKey(key)) activated.remove(key);
            else activated.put(key, publishedValue);
        } else {
            served.put(key, value);
        }
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public static FirebaseRemoteConfig getInstance(FirebaseApp app) {
        // The app is ignored and the one shared instance comes back, whereas the SDK keeps a
        // separate instance for each FirebaseApp.
        return INSTANCE;
    }

    public Task<Boolean> ensureInitialized() {
        return Tasks.forResult(true);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            String text = value instanceof byte[] ? new String((byte[]) value, StandardCharsets.UTF_8) : String.valueOf(value);
            this.defaults.put(entry.getKey(), text);
        }
        return Tasks.forResult(null);
    }

    /** Reads an XML resource of the form {@code <defaultsMap><entry><key/><value/></entry>...}. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, Object> parsed = new HashMap<>();
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        parsed.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlResourceParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return setDefaultsAsync(parsed);
    }

    /** No server is asked: the fetch succeeds, and activate hands out the published and served values. */
    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return fetch();
    }

    /** Makes the published and served values current; true when there were any. */
    public Task<Boolean> activate() {
        Map<String, String> fetched = new HashMap<>(published);
        fetched.putAll(served);
        // Keys from earlier activations that are no longer published or served stay current here,
        // while the SDK replaces the activated config as a whole.
        activated.putAll(fetched);
        // True whenever published or served values exist, even when they were already activated;
        // the SDK answers false when the fetched config was already activated.
        return Tasks.forResult(!fetched.isEmpty());
    }

    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String remote = activated.get(key);
        if (remote != null) return new Value(remote, VALUE_SOURCE_REMOTE);
        String value = defaults.get(key);
        if (value != null) return new Value(value, VALUE_SOURCE_DEFAULT);
        return new Value(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        FirebaseRemoteConfigValue value = getValue(key);
        // An activated value that reads as no boolean gives false here without falling back, while
        // the SDK then tries the default value before answering false; for example, activated
        // "maybe" with default "true" gives false here but true in the SDK.
        return value.getSource() != VALUE_SOURCE_STATIC && TRUE_REGEX.matcher(value.asString()).matches();
    }

    public long getLong(String key) {
        try {
            // An activated value that is no long gives 0 here, and getDouble likewise gives 0,
            // without trying the default; the SDK reads the default value before falling back to
            // 0.
            return getValue(key).asLong();
        } catch (IllegalArgumentException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double getDouble(String key) {
        try {
            return getValue(key).asDouble();
        } catch (IllegalArgumentException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    public Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        String start = prefix == null ? "" : prefix;
        for (String key : defaults.keySet()) if (key.startsWith(start)) keys.add(key);
        for (String key : activated.keySet()) if (key.startsWith(start)) keys.add(key);
        return keys;
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : getKeysByPrefix("")) all.put(key, getValue(key));
        return all;
    }

    /** There is no real-time server here, so a listener is kept until removed but never told of an update. */
    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        updateListeners.add(listener);
        return () -> updateListeners.remove(listener);
    }

    public Task<Void> reset() {
        // Only the defaults are cleared, while the SDK's reset also deletes the activated and
        // fetched configs and resets the settings.
        defaults.clear();
        return Tasks.forResult(null);
    }

    /** The console's values: stubs/remote-config.json on the class path; a JSON value that is no string is its JSON text. */
    private static Map<String, String> readPublished() {
        Map<String, String> values = new HashMap<>();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/remote-config.json")) {
            if (in == null) return values;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                JsonElement value = entry.getValue();
                values.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } catch (IOException e) {
            throw new IllegalStateException("remote-config.json unreadable", e);
        }
        return values;
    }

    static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public long asLong() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_LONG;
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
            }
        }

        @Override
        public double asDouble() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_DOUBLE;
            try {
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
            }
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public byte[] asByteArray() {
            return value.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_BOOLEAN;
            if (TRUE_REGEX.matcher(value).matches()) return true;
            if (FALSE_REGEX.matcher(value).matches()) return false;
            throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
        }

        @Override
        public int getSource() {
            return source;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Value && ((Value) other).value.equals(value) && ((Value) other).source == source;
        }

        @Override
        public int hashCode() {
            return value.hashCode() * 31 + source;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
