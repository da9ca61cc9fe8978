/*
 * Stand-in backend, api.md §2.M: warnings, one row {wId, userId, name, updateTime, scoreTypeJSON,
 * qsId} each, seeded and raised by answers at a scale's highest level (Tests.save).
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Monitor {

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("warning/getWarningList", r -> {
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            for (JsonObject w : Store.newest(store.list("warnings"), "updateTime")) {
                JsonObject user = store.user(str(w, "userId"));
                latest.putIfAbsent(str(w, "userId"), Store.with(w, "displayName", Store.displayName(user),
                        "headUrl", str(user, "headUrl")));
            }
            return ok(new ArrayList<>(latest.values()));
        });
        server.route("warning/getWarnDetailsList", r -> ok(Store.newest(store.filter("warnings",
                w -> str(w, "userId").equals(r.param("userId"))), "updateTime")));
    }

    /** The time of the user's newest warning, or "". */
    static String latest(Store store, String userId) {
        List<JsonObject> rows = Store.newest(store.filter("warnings", w -> str(w, "userId").equals(userId)), "updateTime");
        return rows.isEmpty() ? "" : str(rows.get(0), "updateTime");
    }
}
