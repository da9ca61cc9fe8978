/*
 * The stand-in backend's data: one list of JSON objects a kind (patients, doctors, groups, ...),
 * seeded from the data file and changed by what the app posts; and the sessions, token to user.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Store {
    final Map<String, List<JsonObject>> kinds = new HashMap<>();
    final Map<String, JsonObject> sessions = new HashMap<>();
    final Map<String, String> verifyCodes = new HashMap<>();
    /** Uploaded and seeded files by their path under /file/. */
    final Map<String, Files.Upload> files = new HashMap<>();
    /** Getui pushes not yet fetched, by the client id they go to. */
    final Map<String, List<JsonObject>> pushes = new HashMap<>();
    private int nextId = 1000;

    Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> kind : seed.entrySet()) {
            List<JsonObject> rows = list(kind.getKey());
            for (JsonElement row : kind.getValue().getAsJsonArray()) {
                rows.add(dated(row.getAsJsonObject()));
            }
        }
    }

    /** Seed times relative to today: "@+3 09:00:00" is three days on, "@-1" yesterday. */
    private static JsonObject dated(JsonObject row) {
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
            Matcher m = Pattern.compile("^@([+-]\\d+)(.*)$").matcher(value);
            if (m.matches()) {
                e.setValue(new JsonPrimitive(LocalDate.now().plusDays(Integer.parseInt(m.group(1))) + m.group(2)));
            }
        }
        return row;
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

    /** The row whose field is the value, or errcode 4500. */
    JsonObject byId(String kind, String field, String value) {
        JsonObject row = find(kind, o -> str(o, field).equals(value));
        if (row == null) {
            throw new StandInServer.Failure(4500, "暂时没有相关数据哦~");
        }
        return row;
    }

    /** Adds the row with a new id under idField (and "id_") and the creation time; answers it. */
    JsonObject add(String kind, String idField, JsonObject row) {
        int id = newId();
        row.addProperty("id_", id);
        row.addProperty(idField, id);
        if (!row.has("createTime")) {
            row.addProperty("createTime", now());
        }
        list(kind).add(row);
        return row;
    }

    /** Adds the row that has the key's fields, or removes it where it is; answers whether it is there now. */
    boolean toggle(String kind, JsonObject key) {
        JsonObject row = find(kind, o -> matches(o, key));
        if (row != null) {
            list(kind).remove(row);
            return false;
        }
        JsonObject added = key.deepCopy();
        added.addProperty("createTime", now());
        list(kind).add(added);
        return true;
    }

    boolean has(String kind, JsonObject key) {
        return find(kind, o -> matches(o, key)) != null;
    }

    static boolean matches(JsonObject row, JsonObject key) {
        for (Map.Entry<String, JsonElement> e : key.entrySet()) {
            if (!str(row, e.getKey()).equals(e.getValue().getAsString())) {
                return false;
            }
        }
        return true;
    }

    boolean isDoctor(JsonObject user) {
        return list("doctors").contains(user);
    }

    /** A patient or doctor by id_. */
    JsonObject user(String id) {
        JsonObject u = find("patients", p -> str(p, "id_").equals(id));
        return u != null ? u : find("doctors", d -> str(d, "id_").equals(id));
    }

    static String id(JsonObject row) {
        return str(row, "id_");
    }

    static String displayName(JsonObject user) {
        if (user == null) {
            return "";
        }
        for (String f : new String[] {"nickName", "name", "loginName"}) {
            if (!str(user, f).isEmpty()) {
                return str(user, f);
            }
        }
        return "";
    }

    /** A JSON object of name, value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], StandInServer.GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    /** A copy of the row with the pairs set. */
    static JsonObject with(JsonObject row, Object... pairs) {
        JsonObject copy = row.deepCopy();
        obj(pairs).entrySet().forEach(e -> copy.add(e.getKey(), e.getValue()));
        return copy;
    }

    /** Sets each named field the request gives. */
    static void copy(JsonObject row, StandInServer.Request r, String... fields) {
        for (String f : fields) {
            if (r.params.containsKey(f)) {
                row.addProperty(f, r.params.get(f));
            }
        }
    }

    static int num(JsonObject row, String field) {
        try {
            return Integer.parseInt(str(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void add(JsonObject row, String field, int delta) {
        row.addProperty(field, num(row, field) + delta);
    }

    /** Newest first by the field (times sort as text). */
    static List<JsonObject> newest(List<JsonObject> rows, String field) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> str(b, field).compareTo(str(a, field)));
        return sorted;
    }

    static List<String> split(String commaList) {
        List<String> parts = new ArrayList<>();
        for (String p : commaList.split(",")) {
            if (!p.trim().isEmpty()) {
                parts.add(p.trim());
            }
        }
        return parts;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String today() {
        return now().substring(0, 10);
    }

    String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    static String str(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The row without the fields the app must not see. */
    static JsonObject visible(JsonObject row) {
        JsonObject copy = row.deepCopy();
        copy.remove("passWord");
        copy.remove("mien");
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
