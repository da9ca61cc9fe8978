/*
 * Stand-in backend, api.md §2.L: the reminders a user receives. Other modules write them through
 * send(): questions asked ("1-2" to the doctor) and answered ("0-3" to the patient, old remind type
 * "1-2"), questionnaires sent ("0-1", old "1-1") and answered ("1-3" to the doctor), advice ("0-1"),
 * forwarded questions ("1-2" with a colon in the content), activity sign-ups ("0-2" / "1-1") and
 * EAP talks ("1-4" to the team's doctors, "0-4" to the patient). msgDetailId names the item.
 * A reminder for a user who signed in with a Getui client id is also pushed to it, as a
 * notification and as a pass-through message; getui/pull hands them to the client.
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.obj;
import static standin.backend.Store.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class Messages {

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("user/getRemindCenterPoint", r -> {
            Set<String> types = new LinkedHashSet<>();
            for (JsonObject m : mine(store, r.user())) {
                if (str(m, "isRead").equals("0")) {
                    types.add(str(m, "remindType"));
                    types.add(str(m, "type"));
                }
            }
            List<JsonObject> answer = new ArrayList<>();
            types.forEach(t -> answer.add(obj("type", t)));
            return ok(answer);
        });
        server.route("user/getRemindCenter", r -> {
            String type = r.param("remindType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : mine(store, r.user())) {
                if (type.isEmpty() || str(m, "remindType").equals(type) || str(m, "type").equals(type)) {
                    rows.add(m.deepCopy());
                    m.addProperty("isRead", "1");
                }
            }
            return ok(rows);
        });
        // Getui's side, played here: a client fetches the pushes waiting for it (unencoded)
        server.route("getui/pull", r -> {
            List<JsonObject> waiting = store.pushes.remove(r.param("cid"));
            return new StandInServer.Raw("application/json", StandInServer.GSON.toJson(waiting == null ? List.of() : waiting));
        });
        server.route("user/getRemindCenterPage", r -> {
            String category = r.param("msgCategory");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : mine(store, r.user())) {
                if (category.isEmpty() || str(m, "type").equals(category)) {
                    rows.add(m);
                }
            }
            JsonObject answer = StandInServer.pageOf(rows, r);
            rows.forEach(m -> m.addProperty("isRead", "1"));
            return answer;
        });
    }

    static List<JsonObject> mine(Store store, JsonObject user) {
        String me = Store.id(user);
        return Store.newest(store.filter("messages", m -> str(m, "toUserId").equals(me)), "createTime");
    }

    /** A reminder for the user toId from the user from (may be null) about the item detailId. */
    static JsonObject send(Store store, String toId, JsonObject from, String type, String remindType,
                           Object detailId, String remindMsg, String content) {
        JsonObject m = obj("toUserId", toId, "type", type, "remindType", remindType, "msgDetailId", detailId,
                "remindMsg", remindMsg, "content", content, "isRead", "0", "num", 1, "scaleWeigh", 0,
                "isConsume", 0, "isFeedBack", 0, "expertId", 0,
                "displayName", Store.displayName(from), "loginName", from == null ? "" : str(from, "loginName"),
                "headUrl", from == null ? "" : str(from, "headUrl"));
        if (from != null && store.isDoctor(from)) {
            m.addProperty("expertId", Store.num(from, "id_"));
        }
        String clientId = str(store.user(toId), "gtToken");
        if (!clientId.isEmpty()) {  // Getui brings the notification, and the message passed through
            List<JsonObject> queue = store.pushes.computeIfAbsent(clientId, id -> new ArrayList<>());
            queue.add(obj("notification", true));
            queue.add(obj("payload", obj("content", remindMsg, "msgType", type, "msgDetailId", detailId).toString()));
        }
        return store.add("messages", "msgId", m);
    }
}
