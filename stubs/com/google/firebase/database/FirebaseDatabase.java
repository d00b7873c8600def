// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database is not served): a local JSON tree per
// database URL, kept in memory and written to <files dir>/firebase-database/<url>.json after every write. Values are
// stored the way the real database stores them (maps of children ordered by key, Long/Double/String/Boolean leaves,
// lists as index-keyed children, empty nodes removed); value listeners get the current value at once and again after
// every write that changes it, on the main thread as in the library.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final String DEFAULT_URL = "https://local-default-rtdb.firebaseio.com";
    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();
    private static FirebaseApp instancesApp;
    static final Gson GSON = new Gson();

    // Firebase orders children: keys that are 32-bit integers first, by value, then the other keys as strings.
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asIndex(a);
        Integer ib = asIndex(b);
        if (ia != null && ib != null) {
            return Integer.compare(ia, ib);
        } else if (ia != null) {
            return -1;
        } else if (ib != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private final String url;
    private final File file;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;

    private FirebaseDatabase(String url, File file) {
        this.url = url;
        this.file = file;
        this.root = load(file);
    }

    public static FirebaseDatabase getInstance() {
        return getInstance(DEFAULT_URL);
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instancesApp != app) {
            instances.clear();
            instancesApp = app;
        }
        FirebaseDatabase database = instances.get(url);
        if (database == null) {
            File dir = new File(app.getApplicationContext().getFilesDir(), "firebase-database");
            database = new FirebaseDatabase(url, new File(dir, url.replaceAll("[^A-Za-z0-9.-]", "_") + ".json"));
            instances.put(url, database);
        }
        return database;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, parsePath(path));
    }

    String getUrl() {
        return url;
    }

    static List<String> parsePath(String path) {
        List<String> segments = new ArrayList<>();
        if (path != null) {
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) {
                    segments.add(segment);
                }
            }
        }
        return segments;
    }

    // ---- reading ----

    synchronized Object read(List<String> path) {
        return copy(nodeAt(root, path));
    }

    static Object nodeAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    // ---- writing ----

    Task<Void> set(List<String> path, Object value) {
        Map<List<String>, Object> writes = new HashMap<>();
        writes.put(path, normalize(value));
        return apply(writes);
    }

    Task<Void> update(List<String> path, Map<String, Object> children) {
        Map<List<String>, Object> writes = new HashMap<>();
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            List<String> childPath = new ArrayList<>(path);
            childPath.addAll(parsePath(entry.getKey()));
            writes.put(childPath, normalize(entry.getValue()));
        }
        return apply(writes);
    }

    private Task<Void> apply(Map<List<String>, Object> writes) {
        List<Runnable> deliveries = new ArrayList<>();
        try {
            synchronized (this) {
                for (Map.Entry<List<String>, Object> write : writes.entrySet()) {
                    root = put(root, write.getKey(), 0, write.getValue());
                }
                save();
                for (Registration registration : new ArrayList<>(registrations)) {
                    if (!affects(writes.keySet(), registration.path)) {
                        continue;
                    }
                    Object value = nodeAt(root, registration.path);
                    if (!Objects.equals(value, registration.last)) {
                        registration.last = copy(value);
                        deliveries.add(delivery(registration, copy(value)));
                    }
                }
            }
        } catch (IOException e) {
            return Tasks.forException(new DatabaseException("Could not write the local database " + file, e));
        }
        for (Runnable runnable : deliveries) {
            mainHandler.post(runnable);
        }
        return Tasks.forResult(null);
    }

    private static boolean affects(Collection<List<String>> written, List<String> watched) {
        for (List<String> path : written) {
            int n = Math.min(path.size(), watched.size());
            if (path.subList(0, n).equals(watched.subList(0, n))) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>(KEY_ORDER);
        String key = path.get(depth);
        Object child = put(map.get(key), path, depth + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    // ---- listeners ----

    synchronized void addListener(DatabaseReference ref, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(ref, listener, once);
        registration.last = copy(nodeAt(root, ref.path));
        if (!once) {
            registrations.add(registration);
        }
        mainHandler.post(delivery(registration, copy(registration.last)));
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        Iterator<Registration> it = registrations.iterator();
        while (it.hasNext()) {
            Registration registration = it.next();
            if (registration.listener == listener && registration.path.equals(path)) {
                registration.active = false;
                it.remove();
            }
        }
    }

    private Runnable delivery(Registration registration, Object value) {
        return () -> {
            if (registration.active) {
                if (registration.once) {
                    registration.active = false;
                }
                registration.listener.onDataChange(new DataSnapshot(registration.ref, value));
            }
        };
    }

    private static final class Registration {
        final DatabaseReference ref;
        final List<String> path;
        final ValueEventListener listener;
        final boolean once;
        volatile boolean active = true;
        Object last;

        Registration(DatabaseReference ref, ValueEventListener listener, boolean once) {
            this.ref = ref;
            this.path = ref.path;
            this.listener = listener;
            this.once = once;
        }
    }

    // ---- values ----

    // Turns what the caller writes into the stored form (see the top of the file); null or empty means "no value".
    @SuppressWarnings("unchecked")
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        } else if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 9.007199254740992E15) {
                return (long) d;
            }
            return d;
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        } else if (value instanceof Character || value instanceof Enum) {
            return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
        } else if (value instanceof Map) {
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) {
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        } else if (value instanceof Collection) {
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            int i = 0;
            for (Object item : (Collection<Object>) value) {
                Object child = normalize(item);
                if (child != null) {
                    map.put(String.valueOf(i), child);
                }
                i++;
            }
            return map.isEmpty() ? null : map;
        } else if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(Array.get(value, i));
            }
            return normalize(list);
        }
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        } else if (element.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), fromJson(entry.getValue()));
            }
            return normalize(map);
        } else if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(fromJson(item));
            }
            return normalize(list);
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        } else if (primitive.isNumber()) {
            return normalize(primitive.getAsDouble());
        }
        return primitive.getAsString();
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
                map.put(entry.getKey(), copy(entry.getValue()));
            }
            return map;
        }
        return node;
    }

    static Integer asIndex(String key) {
        if (key.isEmpty() || key.length() > 11 || (key.length() > 1 && key.charAt(0) == '0')) {
            return null;
        }
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- file ----

    private static Object load(File file) {
        if (!file.exists()) {
            return null;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? null : normalize(fromOrgJson(new JSONTokener(text).nextValue()));
        } catch (IOException | JSONException e) {
            throw new DatabaseException("Could not read the local database " + file, e);
        }
    }

    private static Object fromOrgJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            JSONObject object = (JSONObject) json;
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, fromOrgJson(object.get(key)));
            }
            return map;
        } else if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(fromOrgJson(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }

    @SuppressWarnings("unchecked")
    private static Object toOrgJson(Object node) throws JSONException {
        if (node instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
                object.put(entry.getKey(), toOrgJson(entry.getValue()));
            }
            return object;
        }
        return node;
    }

    private void save() throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        String text;
        try {
            text = root == null ? "null" : toOrgJson(root).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        if (!tmp.renameTo(file)) {
            throw new IOException("Cannot replace " + file);
        }
    }
}
