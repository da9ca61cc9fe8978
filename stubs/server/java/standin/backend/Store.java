/*
 * The stand-in backend's data: one list of JSON objects a kind (patients, doctors, groups, ...),
 * seeded from the data file and changed by what the app posts; and the sessions, token to user.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

class Store {
    final Map<String, List<JsonObject>> kinds = new HashMap<>();
    final Map<String, JsonObject> sessions = new HashMap<>();
    final Map<String, String> verifyCodes = new HashMap<>();
    private int nextId = 1000;

    Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> kind : seed.entrySet()) {
            List<JsonObject> rows = list(kind.getKey());
            for (JsonElement row : kind.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
    }

    List<JsonObject> list(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    JsonObject find(String kind, Predicate<JsonObject> test) {
        for (JsonObject row : list(kind)) {
            if (test.test(row)) {
                return row;
            }
        }
        return null;
    }

    List<JsonObject> filter(String kind, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : list(kind)) {
            if (test.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    int newId() {
        return nextId++;
    }

    String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The row without the fields the app must not see. */
    static JsonObject visible(JsonObject row) {
        JsonObject copy = row.deepCopy();
        copy.remove("passWord");
        return copy;
    }

    static JsonArray visible(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(visible(row));
        }
        return array;
    }
}
