package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

/**
 * The park-server stand-in's data: one JSON object of named records and lists, seeded from
 * seed.json and each part's seed-*.json beside it, then changed by the handlers (a save adds a
 * record that a later list returns). reset() goes back to the seed.
 */
public final class Store {
    private final File dir;
    private JsonObject data;

    Store(File dir) throws IOException {
        this.dir = dir;
        reset();
    }

    public synchronized void reset() throws IOException {
        JsonObject seed = new JsonObject();
        File[] files = dir.listFiles((d, name) -> name.startsWith("seed") && name.endsWith(".json"));
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    seed.add(e.getKey(), e.getValue());
                }
            }
        }
        data = seed;
    }

    /** A copy of the named record (or list), or null. */
    public synchronized JsonElement get(String name) {
        JsonElement value = data.get(name);
        return value == null ? null : value.deepCopy();
    }

    public synchronized JsonObject object(String name) {
        JsonElement value = get(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    public synchronized void put(String name, JsonElement value) {
        data.add(name, value.deepCopy());
    }

    /** A copy of the named list (empty when there is none). */
    public synchronized JsonArray list(String name) {
        JsonElement value = get(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    /** Adds a record to the named list, creating the list. */
    public synchronized void add(String name, JsonElement record) {
        JsonElement value = data.get(name);
        if (value == null || !value.isJsonArray()) {
            value = new JsonArray();
            data.add(name, value);
        }
        value.getAsJsonArray().add(record.deepCopy());
    }

    /** A copy of the first record of the list whose field has this value, or null. */
    public synchronized JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonElement f = e.isJsonObject() ? e.getAsJsonObject().get(field) : null;
            if (f != null && !f.isJsonNull() && f.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Sets a field on every record of the list whose key field has this value; returns how many. */
    public synchronized int update(String list, String field, String value, String key, JsonElement newValue) {
        int count = 0;
        JsonElement items = data.get(list);
        if (items == null || !items.isJsonArray()) return 0;
        for (JsonElement e : items.getAsJsonArray()) {
            JsonElement f = e.isJsonObject() ? e.getAsJsonObject().get(field) : null;
            if (f != null && !f.isJsonNull() && f.getAsString().equals(value)) {
                e.getAsJsonObject().add(key, newValue.deepCopy());
                count++;
            }
        }
        return count;
    }
}
